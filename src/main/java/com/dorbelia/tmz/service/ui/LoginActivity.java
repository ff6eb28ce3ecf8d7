/*
 * Shows the login screen, checks the input and signs the user in through ApiService.login.
 * initView fills in the stored user name, starts an automatic login when both a stored name and a
 * stored password exist, and displays the app version. A successful reply saves the credentials
 * and ids, sets operatorId, and replaces this screen with MainActivity. The first back press only
 * shows a warning, and a second press within two seconds sends the user to the home screen.
 */
package com.dorbelia.tmz.service.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.commonlib.base.BaseActivity;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.ToastUitl;
import com.dorbelia.tmz.service.MainActivity;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.RxSubscriber;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.LoginRequest;
import com.dorbelia.tmz.service.bean.responsebean.LoginResponse;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.bt_login)
    Button btButton;
    @Bind(R.id.driver_app_version)
    TextView driver_app_version;
    private long exitTime = 0;

    @Override
    public void initView() {
        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard; the
        // layout is not resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        etUsername.setText(userName);
        // Runs after the name field is filled, and may finish this activity once the reply
        // arrives.
        autoLogin();
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        driver_app_version.setText(info.versionName);
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        // The non-short-circuit | evaluates both checks, and either field being empty blocks the
        // request.
        if (TextUtils.isEmpty(etUsername.getText()) | TextUtils.isEmpty(etPassword.getText())) {
            CommentUtil.showSingleToast(mContext, "请输入完整的用户名或密码");
            return;
        }
        if (!checkBox.isChecked()) {
            CommentUtil.showSingleToast(mContext, "请勾选同意框");
            return;
        }
        login(etUsername.getText().toString(), etPassword.getText().toString());

    }

    private void login(final String name, final String passWord) {
        // The request body is serialized from a LoginRequest that holds the two strings.
        Api.getDefault().login(CommentUtil.getRequestBody
                (new LoginRequest(name, passWord)))
                .compose(RxSchedulers.<LoginResponse>io_main())
                .subscribe(new RxSubscriber<LoginResponse>(mContext, true) {
                    @Override
                    protected void _onNext(LoginResponse response) {
                        // Saves the name and password with the user id and merchant id, and the ""
                        // + prefix turns each id into a string.
                        saveUserInfo(name, passWord, "" + response.getData().getId(), "" + response.getData().getMerchantId());
                        CommentUtil.showSingleToast(LoginActivity.this.mContext, "登录成功");
                        Intent intent = new Intent(LoginActivity.this.mContext, MainActivity.class);
                        operatorId = response.getData().getId();
                        startActivity(intent);
                        // finish removes the login screen, so pressing back in MainActivity does
                        // not return here.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void autoLogin() {
        if (!(TextUtils.isEmpty(getPassWord()) | TextUtils.isEmpty(getUserName()))) {
            login(getUserName(), getPassWord());
        }


    }

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast and stores the time; a
        // press within 2000 ms of it goes home.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUitl.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Launching the home screen sends the app to the background without finishing this
            // activity.
            Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
            mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mHomeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(mHomeIntent);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

    }
}
