/*
 * Shows a short single toast through the application context, so callers need no Context.
 */
package com.commonlib.util;

import com.commonlib.baseapp.BaseApplication;

public class ToastUitl {
    public static void showShort(String text) {
        CommentUtil.showSingleToast(BaseApplication.getAppContext(), text);
    }
}
