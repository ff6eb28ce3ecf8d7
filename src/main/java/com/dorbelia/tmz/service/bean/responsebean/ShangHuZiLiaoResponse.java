/*
 * Merchant profile answer: the envelope plus data holding the merchant's id, name and tax field,
 * and the station's name, address and phone.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

public class ShangHuZiLiaoResponse extends BaseResposeBean {
    /**
     * Gson leaves this null when the answer has no data object, and getData then returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String tax;
        private String stationName;
        private String stationAddress;
        private String stationPhone;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTax() {
            return tax;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public String getStationPhone() {
            return stationPhone;
        }
    }
}
