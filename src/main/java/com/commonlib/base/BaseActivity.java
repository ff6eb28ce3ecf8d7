package com.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.commonlib.util.SPUtils;
import com.commonlib.util.ToastUitl;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.constant.SPConstant;

/**
 * Sets the layout, binds its views, then calls initPresenter and initView. Holds the saved sign-in.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    /**
     * The saved user name, read before initView.
     */
    public String userName;
    /**
     * The signed-in operator's id, one value for all activities.
     */
    public static int operatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        userName = getUserName();
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public String getUserName() {
        return (String) SPUtils.get(SPConstant.USER_NAME, "");
    }

    public String getPassWord() {
        return (String) SPUtils.get(SPConstant.PASSWORD, "");
    }

    public void saveUserInfo(String name, String password, String id, String merchantId) {
        SPUtils.put(SPConstant.USER_NAME, name);
        SPUtils.put(SPConstant.PASSWORD, password);
        SPUtils.put(SPConstant.OPERATOR_ID, id);
        SPUtils.put(SPConstant.MerchantId, merchantId);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    /**
     * Shows the title in the layout's title bar, whose back arrow closes the screen.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
