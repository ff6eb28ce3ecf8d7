/*
 * Shows the service line passed in by the caller and, on confirm, asks the server for a QR payment
 * code and then polls for its payment. initView copies the intent extras into the views and keeps
 * the business type and both unit texts. The confirm button sends the business type, quantity,
 * unit price, total, stored merchant id and operator id. A successful reply opens EncodeActivity
 * with the consume identifier and starts checkIsPay, whose one-second ticks each call check. A
 * reply with a non-zero status closes EncodeActivity and this screen.
 */
package com.dorbelia.tmz.service.ui.qrcode.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.commonlib.base.BaseActivity;
import com.commonlib.baseapp.AppManager;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.RxSubscriber;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.ChekIsPay;
import com.dorbelia.tmz.service.bean.requestbean.GetQrCodeRequest;
import com.dorbelia.tmz.service.bean.responsebean.IsPayResponse;
import com.dorbelia.tmz.service.bean.responsebean.QrCodeResponse;
import com.dorbelia.tmz.service.constant.SPConstant;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * des:底部按钮添加服务列表
 */
public class AddSelectListActivity extends BaseActivity {

    public FrameLayout backView;
    public TextView orderNumView;
    public FrameLayout backAddView;
    public ImageView backs;
    private Button affirmSever;
    /**
     * Holds the latest subscription: first the QR code request, then, once that succeeds, the
     * polling ticker from checkIsPay; onDestroy cancels only whichever one it holds at that
     * moment.
     */
    private Subscription subscribe;
    private TextView quantity, univalence, extendedPrice, serverName, extendedPrices;
    private String businesstype, numUnit, unit;

    /**
     * Filled by the generated view binder, not by findViewById, so binding must have run before
     * initView sets its text; it is package-private so the binder can assign it.
     */
    @Bind(R.id.tv_a)
    TextView tv_a;
    @Bind(R.id.tv_b)
    TextView tv_b;
    private Double zj = 0.0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_select_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        backView = findViewById(R.id.staff_info_back_button);

        orderNumView = findViewById(R.id.order_num);
        backAddView = findViewById(R.id.staff_info_add_button);
        extendedPrice = findViewById(R.id.extended_price);
        affirmSever = findViewById(R.id.affirm_sever);
        backs = findViewById(R.id.backs);
        serverName = findViewById(R.id.server_name);
        quantity = findViewById(R.id.quantity);
        univalence = findViewById(R.id.univalence);
        extendedPrices = findViewById(R.id.extended_prices);
        Intent intent = getIntent();
        serverName.setText(intent.getStringExtra("spinnerStr"));
        quantity.setText(intent.getStringExtra("quantity"));
        univalence.setText(intent.getStringExtra("univalence"));
        extendedPrice.setText(intent.getStringExtra("extendedPrice"));
        //总价
        extendedPrice.setText(intent.getStringExtra("extendedPrice"));
        businesstype = intent.getStringExtra("businesstypeId");
        numUnit = intent.getStringExtra("tv_a");
        unit = intent.getStringExtra("tv_b");
        tv_a.setText(numUnit);
        tv_b.setText(unit);
        backAddView = findViewById(R.id.staff_info_add_button);
        backAddView.setVisibility(View.VISIBLE);
        orderNumView.setText("维护服务/产品");

        backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //生成二维码的按钮
        affirmSever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity, unit price and total are read back from the views at click time, not
                // from the extras, and the merchant id falls back to an empty string when none is
                // stored.
                subscribe = Api.getDefault().qrCode(CommentUtil.getRequestBody(new GetQrCodeRequest(businesstype, quantity.getText().toString(), univalence.getText().toString(), extendedPrice.getText().toString(), (String) SPUtils.get(SPConstant.MerchantId, ""),operatorId)))
                        .compose(RxSchedulers.<QrCodeResponse>io_main())
                        .subscribe(new RxSubscriber<QrCodeResponse>(mContext, true) {
                            @Override
                            protected void _onNext(QrCodeResponse qrCodeResponse) {
                                Intent intent = new Intent(AddSelectListActivity.this, EncodeActivity.class);
                                // The empty-string prefix turns the identifier into a String
                                // whatever its type; the same value goes out as both s1 and s2,
                                // and EncodeActivity draws only s1.
                                intent.putExtra("s1", "" + qrCodeResponse.getData().getConsumeIdentify());
                                intent.putExtra("s2", "" + qrCodeResponse.getData().getConsumeIdentify());
                                startActivity(intent);

                                // Polling starts only after EncodeActivity is launched, and from
                                // here the subscribe field refers to the ticker instead of this
                                // request.
                                checkIsPay("" + qrCodeResponse.getData().getConsumeIdentify());
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    /**
     * Asks for the payment state every second until the screen closes.
     */
    private void checkIsPay(final String identify) {
        // interval emits 0, 1, 2 and so on, the first one second after subscribing; the tick
        // number is ignored and each tick just fires a fresh request.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>io_main())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        check(identify);
                    }
                });
    }

    private void check(String consumeIdentify) {
        // The subscription for each request is not kept, so replies from earlier ticks can still
        // arrive while later requests are in flight.
        Api.getDefault().checkIsPay(CommentUtil.getRequestBody(new ChekIsPay(consumeIdentify)))
                .compose(RxSchedulers.<IsPayResponse>io_main())
                .subscribe(new RxSubscriber<IsPayResponse>(mContext, false) {
                    @Override
                    protected void _onNext(IsPayResponse isPayResponse) {
                        int payStatus = isPayResponse.getData().getConsumeStatus();
                        // Status 0 means not paid yet, so polling simply continues; any other
                        // value is treated as paid.
                        if (payStatus == 0) {
                            return;
                        }

                        CommentUtil.showSingleToast(mContext, "收款成功");
                        // EncodeActivity is closed through the app's activity manager because this
                        // screen holds no reference to it; finishing here then runs onDestroy,
                        // which stops the ticker.
                        AppManager.getAppManager().finishActivity(EncodeActivity.class);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
