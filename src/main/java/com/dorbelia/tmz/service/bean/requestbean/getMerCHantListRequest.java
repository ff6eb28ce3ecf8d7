/*
 * Paged request body for getMerChantList: the merchant, page size and page number come from the
 * constructor, while detailSource is always 1.
 */
package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

public class getMerCHantListRequest extends BaseRequestBean {

    String merchantId;
    int detailSource = 1;
    /**
     * Only merchantId has accessors, so the paging values cannot change after construction.
     */
    int sizePerPage;
    int page;

    public getMerCHantListRequest(String merchantId, int sizePerPage, int page) {
        this.merchantId = merchantId;
        this.sizePerPage = sizePerPage;
        this.page = page;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
