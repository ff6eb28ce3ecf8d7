/*
 * Request body for saveShangHuZiLiao carrying a record id and a station phone, both strings set
 * through setters; there is no constructor, so any field left unset stays null.
 */
package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

public class SaveShangHuZiLiaoRequest extends BaseRequestBean {

    /**
     * id : 1
     */

    private String id;
    private String stationPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationPhone() {
        return stationPhone;
    }

    public void setStationPhone(String stationPhone) {
        this.stationPhone = stationPhone;
    }
}
