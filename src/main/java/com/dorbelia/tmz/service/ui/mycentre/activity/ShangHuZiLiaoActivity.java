/*
 * Shows the merchant profile screen. initView sets the title and calls query, which posts an empty
 * base request. On success, query copies the returned record's name, tax number, station name,
 * address and phone into the bound text views and keeps the record's id. Tapping the phone text or
 * its row opens a ChangePhoneDialog; the phone entered there is sent with the stored id in a save
 * request. A successful save shows a toast and runs query again, so the screen shows the phone as
 * the server now holds it.
 */
package com.dorbelia.tmz.service.ui.mycentre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.commonlib.base.BaseActivity;
import com.commonlib.basebean.BaseRequestBean;
import com.commonlib.basebean.BaseResposeBean;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.RxSubscriber;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.SaveShangHuZiLiaoRequest;
import com.dorbelia.tmz.service.bean.responsebean.ShangHuZiLiaoResponse;
import com.dorbelia.tmz.service.widget.dialog.ChangePhoneDialog;

public class ShangHuZiLiaoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_name_shanghu)
    TextView tvNameShanghu;
    @Bind(R.id.tv_shuihao)
    TextView tvShuihao;
    @Bind(R.id.tv_name_zhandian)
    TextView tvNameZhandian;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Record id from the last successful query, kept as text for the save request; null until a
     * query succeeds.
     */
    private String id;


    @Override
    public void initView() {
        setTitle("商户资料");
        query();
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread through
     * io_main, which is why _onNext can set views directly.
     */
    private void query() {
        Api.getDefault().shangHuZiLiao(CommentUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShangHuZiLiaoResponse>(mContext, true) {

                    @Override
                    protected void _onNext(ShangHuZiLiaoResponse response) {
                        ShangHuZiLiaoResponse.DataBean dataBean = response.getData();
                        // Concatenating with an empty string yields the id's text form, for
                        // example 42 becomes "42", to fit the String field.
                        ShangHuZiLiaoActivity.this.id = dataBean.getId() + "";
                        tvNameShanghu.setText(dataBean.getName());
                        tvShuihao.setText(dataBean.getTax());
                        tvNameZhandian.setText(dataBean.getStationName());
                        tvAddress.setText(dataBean.getStationAddress());
                        tvPhone.setText(dataBean.getStationPhone());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shanghuziliao;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * The ll_phone case has no break, so it falls through to tv_phone and both ids open the same
     * dialog; any other id does nothing.
     */
    @OnClick({R.id.ll_phone, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:

            case R.id.tv_phone:
                showChangePhoneDialog();
                break;
        }
    }

    /**
     * A new dialog is created on every click. The save request is built only when agreeClick
     * delivers the entered phone.
     */
    private void showChangePhoneDialog() {
        ChangePhoneDialog changePhoneDialog = new ChangePhoneDialog();
        changePhoneDialog.show(mContext);
        changePhoneDialog.setListener(new ChangePhoneDialog.AgreeClickListener() {
            @Override
            public void agreeClick(String phone) {
                SaveShangHuZiLiaoRequest request = new SaveShangHuZiLiaoRequest();
                // Sends the id kept by the last query; the phone is the only value taken from the
                // dialog.
                request.setId(id);
                request.setStationPhone(phone);
                Api.getDefault().saveShangHuZiLiao(CommentUtil.getRequestBody(request))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext, true) {

                            @Override
                            protected void _onNext(BaseResposeBean response) {
                                showShortToast("修改成功！");
                                // Re-querying after the save reloads all five fields from the
                                // server, rather than writing the entered phone straight into
                                // tvPhone.
                                query();
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });



            }

        });
    }
}
