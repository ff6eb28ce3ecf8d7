package com.commonlib.baserx;

/**
 * An error that carries the server's message.
 */
public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
