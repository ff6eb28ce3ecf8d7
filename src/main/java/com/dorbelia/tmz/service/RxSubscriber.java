/*
 * Serves as the base subscriber for requests. On start it checks connectivity and may show a
 * loading dialog; onNext then unwraps BaseResposeBean replies by code. Only code 1 is passed to
 * _onNext, and the listed failure codes go to _onError along with a toast. Thrown errors close the
 * dialog and hand _onError a message chosen by connectivity and exception type. The showDialog
 * flag decides whether onStart opens the dialog and whether onCompleted and onError close it.
 */
package com.dorbelia.tmz.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.commonlib.baseapp.BaseApplication;
import com.commonlib.basebean.BaseResposeBean;
import com.commonlib.baserx.ServerException;
import com.commonlib.commonwidget.LoadingDialog;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.NetUtils;
import com.commonlib.util.NetWorkUtils;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 加载框可自己定义
     */
    private String msg;
    /**
     * 是否显示加载框
     */
    private boolean showDialog = true;

    /**
     * The flag is read in onStart, onCompleted and onError, so a change applies to whichever of
     * those runs next.
     */
    public void showDialog() {
        showDialog = true;
    }

    public void hideDialog() {
        showDialog = false;
    }

    /**
     * 默认初始化
     *
     * @param context 上下文
     */
    public RxSubscriber(Context context) {
        // Uses the app's loading string as the dialog text and shows the dialog.
        this(context, BaseApplication.getAppContext().getString(R.string.loading), true);
    }

    /**
     * 默认初始化
     * @param context 上下文
     * @param showDialog 是否显示加载框
     */
    public RxSubscriber(Context context, boolean showDialog) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), showDialog);
    }

    /**
     * @param context 上下文
     * @param msg     加载信息
     */
    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    @Override
    public void onCompleted() {
        if (showDialog)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onStart() {
        //显示进度条
        if (!NetUtils.isConnected(mContext)) {
            CommentUtil.showSingleToast(mContext, "当前网络不可用，请检查网络情况");
            onCompleted();
            return;
        }
        super.onStart();
        if (showDialog)
            try {
                // The cast requires mContext to be an Activity; any exception, including a failed
                // cast, is printed, and the subscriber carries on without a dialog.
                LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    @Override
    public void onNext(T t) {
        // Values that are not a BaseResposeBean reach neither _onNext nor _onError.
        if (t instanceof BaseResposeBean) {
            BaseResposeBean baseResposeBean = (BaseResposeBean) t;
            // Code 1 means success. Codes 0, 15, 999, 120, 130, 140, 150 and 160 toast the server
            // message and call _onError. Any other code only toasts, so code 2 calls neither
            // callback.
            if (baseResposeBean.getCode() == 0) {
                _onError(baseResposeBean.getMsg());
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
            } else if (baseResposeBean.getCode() == 1) {
                _onNext(t);
            } else if (baseResposeBean.getCode() == 15) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else if (baseResposeBean.getCode() == 999) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else if (baseResposeBean.getCode() == 120) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else if (baseResposeBean.getCode() == 130) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else if (baseResposeBean.getCode() == 140) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else if (baseResposeBean.getCode() == 150) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else if (baseResposeBean.getCode() == 160) {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
                _onError(baseResposeBean.getMsg());

            } else {
                CommentUtil.showSingleToast(mContext, baseResposeBean.getMsg());
            }


        }

    }

    @Override
    public void onError(Throwable e) {
        Log.e("Rxjava错误：", e.toString());
        if (showDialog)
            LoadingDialog.cancelDialogForLoading();

        e.printStackTrace();
        //网络,500,解析
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            _onError(BaseApplication.getAppContext().getString(R.string.no_net));
        } else if (e instanceof ServerException | e instanceof SocketTimeoutException) {
            _onError(e.getMessage());
        } else {
            _onError(BaseApplication.getAppContext().getString(R.string.net_error));
        }
    }

    /**
     * 返回异常
     * @param message
     */
    protected abstract void _onError(String message);

    /**
     * 返回成功数据
     * @param t
     */
    protected abstract void _onNext(T t);
}
