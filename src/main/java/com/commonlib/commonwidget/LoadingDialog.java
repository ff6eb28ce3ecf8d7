/*
 * Static holder for a single ProgressDialog. Showing a new dialog first cancels the previous one,
 * and cancelDialogForLoading closes whichever one is current.
 */
package com.commonlib.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * The one loading dialog shown while a request runs.
 */
public class LoadingDialog {
    private static Dialog loadingDialog;

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Any dialog still shown is cancelled first, so overlapping requests never stack dialogs.
        cancelDialogForLoading();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.show();
        loadingDialog = dialog;
        return dialog;
    }

    public static void cancelDialogForLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
