/*
 * Shows a page with four clickable views and handles all of them in one click handler. Logout asks
 * for confirmation, overwrites the saved user name and password, opens LoginActivity and finishes
 * the host activity. Two rows open ShangHuZiLiaoActivity and ZhanDianShangPinActivity. The
 * customer-service row places a phone call once the CALL_PHONE permission is held. Views and
 * clicks are wired by the matching ViewBinder.
 */
package com.dorbelia.tmz.service.ui.mycentre.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.commonlib.base.BaseFragment;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.constant.SPConstant;
import com.dorbelia.tmz.service.ui.LoginActivity;
import com.dorbelia.tmz.service.ui.mycentre.activity.ShangHuZiLiaoActivity;
import com.dorbelia.tmz.service.ui.mycentre.activity.ZhanDianShangPinActivity;

public class MyCentreragment extends BaseFragment {


    @Bind(R.id.btn_login_out)
    Button btnLoginOut;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {

        // BaseFragment inflates this layout, and it must contain all four ids handled in
        // onViewClicked.
        return R.layout.activity_my_info_new;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_login_out, R.id.my_info_customerservice,R.id.ll_shanghuziliao,R.id.ll_zhandianshangpin})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list.
        switch (view.getId()) {
            case R.id.btn_login_out:
                Dialog loginOutDialog = new AlertDialog.Builder(mContext)
                        .setTitle("确认退出登陆").setMessage("您确认确定登陆吗").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The credentials are overwritten before LoginActivity starts.
                                SPUtils.put(SPConstant.USER_NAME, "");
                                SPUtils.put(SPConstant.PASSWORD, "");
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                                // Finishing the host activity keeps Back from returning to this
                                // page after logout.
                                getActivity().finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                // A touch outside does not dismiss the dialog, so only its buttons or Back close
                // it.
                loginOutDialog.setCanceledOnTouchOutside(false);
                loginOutDialog.show();
                break;
            case R.id.ll_shanghuziliao:
                startActivity(new Intent(mContext, ShangHuZiLiaoActivity.class));
                break;
            case R.id.my_info_customerservice://拨打客服电话
                // mContext must be an Activity here, otherwise both casts throw
                // ClassCastException.
                if (!CommentUtil.jurisductionPhone((Activity) mContext)) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    // Without the permission, this tap only requests it, with request code 1, and
                    // the user has to tap again to place the call.
                    break;
                }
                // ACTION_CALL dials at once with no dialer confirmation, which is why CALL_PHONE
                // is checked first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.ll_zhandianshangpin:
                startActivity(new Intent(mContext,ZhanDianShangPinActivity.class));
                break;
        }
    }



}
