/*
 * Request body for ApiService.qrCode that describes one sale: the product type, the quantity, the
 * unit price and total price as strings, the merchant, and the operator. Every value arrives
 * through the constructor. Getters and setters exist for every field except operatorId, so
 * operatorId can be set only at construction.
 */
package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

public class GetQrCodeRequest extends BaseRequestBean {
    String productType;
    String number;
    String unitPrice;
    /**
     * The caller supplies totalPrice; it is not computed here from number and unitPrice.
     */
    String totalPrice;
    String merchantId;
    /**
     * This is the only field that is not a String. QrCodeResponse.DataBean holds operatorId as a
     * String.
     */
    int operatorId;

    /**
     * Nothing is checked here, so null or non-numeric strings go into the request as given.
     */
    public GetQrCodeRequest(String productType, String number, String unitPrice, String totalPrice, String merchantId, int operatorId) {
        this.productType = productType;
        this.number = number;
        this.unitPrice = unitPrice;
        this.totalPrice = totalPrice;
        this.merchantId = merchantId;
        this.operatorId = operatorId;
    }

    public String getProductType() {
        return productType;
    }

    public String getNumber() {
        return number;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
