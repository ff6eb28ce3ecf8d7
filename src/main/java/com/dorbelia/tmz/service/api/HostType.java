/*
 * Holds the number of host types that ApiHostFact.getHost tells apart.
 */
package com.dorbelia.tmz.service.api;

public class HostType {

    /**
     * host种类的最大值
     */
    public static final int TYPE_COUNT = 1;

}
