/*
 * Sign-in answer: the envelope plus data holding the operator's numeric id and the merchant id as
 * text.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

public class LoginResponse extends BaseResposeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read as a whole, so both fields come from the same answer.
     */
    public static class DataBean {
        private int id;
        private String merchantId;

        public int getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }
    }
}
