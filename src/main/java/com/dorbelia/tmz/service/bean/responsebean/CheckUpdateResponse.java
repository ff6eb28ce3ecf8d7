/*
 * Update-check answer that carries only the base code and message.
 */
package com.dorbelia.tmz.service.bean.responsebean;

import com.commonlib.basebean.BaseResposeBean;

public class CheckUpdateResponse extends BaseResposeBean {
}
