/*
 * Sign-in request body: the typed name and password, plus the saved user name from the base class.
 */
package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

public class LoginRequest extends BaseRequestBean {
    String name;
    String passWord;

    public LoginRequest(String name, String passWord) {
        this.name = name;
        this.passWord = passWord;
    }
}
