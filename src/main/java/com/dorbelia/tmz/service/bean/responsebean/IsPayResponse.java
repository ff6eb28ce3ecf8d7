/*
 * Payment-status answer: the envelope plus a data object holding the consume status.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

public class IsPayResponse extends BaseResposeBean {
    /**
     * Gson leaves this null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 while unpaid, 1 once paid.
         */
        private int consumeStatus;

        public int getConsumeStatus() {
            return consumeStatus;
        }
    }
}
