/*
 * Request body for checkIsPay that carries one consumeIdentify value, set once in the constructor
 * and never exposed through an accessor.
 */
package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

public class ChekIsPay  extends BaseRequestBean {
    String consumeIdentify;

    public ChekIsPay(String consumeIdentify) {
        this.consumeIdentify = consumeIdentify;
    }
}
