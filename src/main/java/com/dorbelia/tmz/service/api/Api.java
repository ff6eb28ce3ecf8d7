/*
 * Builds the Retrofit ApiService with Gson conversion and RxJava call adaptation, and caches it
 * together with the host it was built for.
 */
package com.dorbelia.tmz.service.api;

import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.constant.SPConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApiService for the host in the API_HOST setting, else the formal host; built again when the
 * setting changes.
 */
public class Api {
    private static String host;
    private static ApiService apiService;

    public static synchronized ApiService getDefault() {
        // The host is read on every call, so a changed setting takes effect on the next request.
        String current = (String) SPUtils.get(SPConstant.API_HOST, ApiHostFact.getHost(HostType.TYPE_COUNT));
        // The service is rebuilt when none is cached yet or the saved host differs from the cached
        // one. synchronized keeps two threads from building at once.
        if (apiService == null || !current.equals(host)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(current)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            host = current;
        }
        return apiService;
    }
}
