/*
 * Names the string keys for the auto-login flag, token, API host, credentials and merchant and
 * operator ids; each key string is identical to its constant's name.
 */
package com.dorbelia.tmz.service.constant;

public interface SPConstant {
    String AUTO_LOGIN = "AUTO_LOGIN";
    String TOKEN_NUMBER = "TOKEN_NUMBER";
    String API_HOST = "API_HOST";
    String USER_NAME = "USER_NAME";
    String PASSWORD = "PASSWORD";
    String MerchantId = "MerchantId";
    String OPERATOR_ID = "OPERATOR_ID";

}
