package com.commonlib.basebean;

import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.constant.SPConstant;

/**
 * Every request names the signed-in user, as saved at sign-in.
 */
public class BaseRequestBean {
    String userName = (String) SPUtils.get(SPConstant.USER_NAME, "");
}
