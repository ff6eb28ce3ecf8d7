/*
 * Paged answer of a merchant's paid trade records. data holds one page of records in content,
 * together with the total count over all pages, so the two can be compared to tell whether more
 * pages remain.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

import java.util.List;

public class MerChantListResponse extends BaseResposeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Holds only the current page, so its size can be smaller than totalElements.
         */
        private List<ContentBean> content;
        /**
         * The number of the merchant's records over all pages.
         */
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        /**
         * One paid trade: the payer's name and phone, the trade's key, its total price and its
         * creation time.
         */
        public static class ContentBean {
            private String userName;
            private String phone;
            private String businessKey;
            /**
             * Held as a double, so a total of 15 turned into text with plain conversion reads
             * 15.0.
             */
            private double totalPrice;
            /**
             * yyyy-MM-dd'T'HH:mm:ss.SSS
             */
            private String createTime;

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public String getBusinessKey() {
                return businessKey;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
