/*
 * Alternative entry point that asks NetUtils whether a network is connected.
 */
package com.commonlib.util;

import android.content.Context;

public class NetWorkUtils {
    public static boolean isNetConnected(Context context) {
        return NetUtils.isConnected(context);
    }
}
