/*
 * Product-type answer: the envelope plus a list of types. Each type has an id, a name, a unit
 * price, a unit and a number unit, all held as text except the id.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

import java.util.List;

public class ProductTypeResponse extends BaseResposeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed Integer, so a type without an id stays null rather than becoming 0.
         */
        private Integer id;
        private String productType;
        private String unitPrice;
        private String unit;
        private String numUnit;

        public Integer getId() {
            return id;
        }

        public String getProductType() {
            return productType;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getNumUnit() {
            return numUnit;
        }
    }
}
