/*
 * Declares the API endpoints as Retrofit POST calls relative to the base URL, each returning an
 * RxJava Observable of a response bean. The HTTP request runs only when the Observable is
 * subscribed. All but the last method take a ready-made okhttp RequestBody, so callers serialize a
 * request bean first, as LoginActivity does with CommentUtil.getRequestBody. The declared response
 * type decides how each reply is parsed.
 */
package com.dorbelia.tmz.service.api;

import com.commonlib.basebean.BaseResposeBean;
import com.dorbelia.tmz.service.bean.responsebean.CheckUpdateResponse;
import com.dorbelia.tmz.service.bean.responsebean.IsPayResponse;
import com.dorbelia.tmz.service.bean.responsebean.LoginResponse;
import com.dorbelia.tmz.service.bean.responsebean.MerChantListResponse;
import com.dorbelia.tmz.service.bean.responsebean.ProductTypeResponse;
import com.dorbelia.tmz.service.bean.responsebean.QrCodeResponse;
import com.dorbelia.tmz.service.bean.responsebean.ShangHuZiLiaoResponse;
import com.dorbelia.tmz.service.bean.responsebean.ZhanDianShangPinResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    @POST("merchantUser/login/")
    Observable<LoginResponse> login(@Body RequestBody body);

    @POST("app/")
    Observable<CheckUpdateResponse> checkUpdate(@Body RequestBody body);

    @POST("merchant/get")
    Observable<ShangHuZiLiaoResponse> shangHuZiLiao(@Body RequestBody body);
    @POST("productType/")
    Observable<ZhanDianShangPinResponse> zhanDianShangPin(@Body RequestBody body);
    @POST("merchant/save")
    Observable<BaseResposeBean> saveShangHuZiLiao(@Body RequestBody body);
    @POST("point/merchant/detail")
    Observable<MerChantListResponse> getMerChantList(@Body RequestBody body);
    @POST("trade/qrCode/")
    Observable<QrCodeResponse> qrCode(@Body RequestBody body);
    @POST("trade/consumeStatus/")
    Observable<IsPayResponse> checkIsPay(@Body RequestBody body);
    /**
     * Uses the same path as zhanDianShangPin but sends no body, and the reply is parsed into
     * ProductTypeResponse.
     */
    @POST("productType/")
    Observable<ProductTypeResponse> getSpinnerType();
}
