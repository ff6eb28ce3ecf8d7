package com.commonlib.basebean;

/**
 * The envelope of every answer: a code (1 is success) and a message.
 */
public class BaseResposeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
