package com.dorbelia.tmz.service.bean.requestbean;

import com.commonlib.basebean.BaseRequestBean;

/**
 * A page of the station's goods: toRow of them from the offset fromRow.
 */
public class ZhanDianShangPinRequest extends BaseRequestBean {
    int fromRow;
    int toRow;

    public ZhanDianShangPinRequest(int fromRow, int toRow) {
        this.fromRow = fromRow;
        this.toRow = toRow;
    }
}
