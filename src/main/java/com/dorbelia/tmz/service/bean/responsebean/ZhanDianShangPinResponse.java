package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

import java.util.List;

public class ZhanDianShangPinResponse extends BaseResposeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productType;
        private String unitPrice;
        private String unit;

        public String getProductType() {
            return productType;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnit() {
            return unit;
        }
    }
}
