/*
 * Maps a host type number to a base URL; every value, including 1, yields AppConstant.FORMAL_HOST.
 */
package com.dorbelia.tmz.service.api;

public class ApiHostFact {
    public static String getHost(int hostType) {
        switch (hostType) {
            case 1:
                 return AppConstant.FORMAL_HOST;
            default:
                return AppConstant.FORMAL_HOST;
        }
    }
}
