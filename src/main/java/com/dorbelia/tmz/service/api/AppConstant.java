/*
 * Holds the candidate base URLs for the API client, of which ApiHostFact returns FORMAL_HOST;
 * interface fields are implicitly public static final.
 */
package com.dorbelia.tmz.service.api;

public interface AppConstant {

   //正式环境
    String FORMAL_HOST = "https://api.tmz-service.example/app/";
    //测试环境
    String TEST_FORMAL_HOST = "http://203.0.113.10:80/";
    //接口测试
    String TEST_HOST = "http://203.0.113.20:9003/app/";
    String RECOVERY_HOST = "http://recovery.tmz-service.example:8080/logisticdevtest/";
}
