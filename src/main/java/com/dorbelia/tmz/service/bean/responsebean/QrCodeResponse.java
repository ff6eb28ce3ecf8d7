/*
 * Parses the reply of ApiService.qrCode into the status envelope from BaseResposeBean plus a
 * DataBean that describes the created trade record. Callers call getData() and then read the
 * record's fields. The record's consumeIdentify has the same name as the only field that ChekIsPay
 * sends to checkIsPay. In the sample reply above the data field, the consumer, status, scan time
 * and update time are still null.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

public class QrCodeResponse extends BaseResposeBean  {

    /**
     * id : 47
     * productType : 45
     * number : 0.02
     * unitPrice :     15.618
     * totalPrice : 0.31
     * merchantId : 51
     * consumeIdentify : 139504020190612605058112
     * consumerId : null
     * consumeStatus : null
     * scanTime : null
     * updateTime : null
     * createTime : 2019-06-12 17:43:10:026
     */

    private DataBean data;

    /**
     * Returns null unless setData or the parser has filled the field, so callers should check it
     * before reading the record.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one trade record. Most fields are Strings even where the sample shows numbers, so
     * callers must parse them before doing arithmetic.
     */
    public static class DataBean {
        private String id;
        private String merchantId;
        /**
         * This is a String here, while GetQrCodeRequest sends operatorId as an int.
         */
        private String operatorId;
        private String productType;
        private String number;
        private String unitPrice;
        /**
         * Unlike number and unitPrice, this is a double, so the sample's 0.31 is stored as the
         * nearest binary double and can show rounding in later arithmetic.
         */
        private double totalPrice;
        private String consumeIdentify;
        /**
         * The fields from consumerId through updateTime are typed Object because the sample shows
         * them only as null; their runtime type is whatever the parser produces.
         */
        private Object consumerId;
        private Object consumeStatus;
        private Object scanTime;
        private Object updateTime;
        private String createTime;

        public void setId(String id) {
            this.id = id;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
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

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setConsumeIdentify(String consumeIdentify) {
            this.consumeIdentify = consumeIdentify;
        }

        public void setConsumerId(Object consumerId) {
            this.consumerId = consumerId;
        }

        public void setConsumeStatus(Object consumeStatus) {
            this.consumeStatus = consumeStatus;
        }

        public void setScanTime(Object scanTime) {
            this.scanTime = scanTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getOperatorId() {
            return operatorId;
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

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getConsumeIdentify() {
            return consumeIdentify;
        }

        public Object getConsumerId() {
            return consumerId;
        }

        public Object getConsumeStatus() {
            return consumeStatus;
        }

        public Object getScanTime() {
            return scanTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
