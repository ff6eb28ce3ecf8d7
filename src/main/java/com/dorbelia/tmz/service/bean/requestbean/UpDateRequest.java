/*
 * Request body for checkUpdate whose only field names the client platform, fixed at "android".
 */
package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

public class UpDateRequest extends BaseRequestBean {

    String operatingSystem = "android";
}
