/*
 * Tests how RxSubscriber routes answers and failures, using a subscriber whose two hooks only
 * record their calls in calls. The first test passes answers with various codes straight to
 * onNext. The second makes real login requests, first to a closed port and then with no active
 * network, and checks the error text that each case produces.
 */
package com.dorbelia.tmz.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.commonlib.basebean.BaseResposeBean;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.requestbean.LoginRequest;
import com.dorbelia.tmz.service.bean.responsebean.LoginResponse;
import com.dorbelia.tmz.service.constant.SPConstant;
import com.dorbelia.tmz.service.ui.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RequestPlumbingTest extends ScreenTest {
    /**
     * Both hooks append to this list in call order; JUnit creates a new instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> RxSubscriber<T> recording() {
        return new RxSubscriber<T>(RuntimeEnvironment.getApplication(), false) {
            @Override
            protected void _onError(String message) {
                calls.add("error " + message);
            }

            @Override
            protected void _onNext(T t) {
                calls.add("next");
            }
        };
    }

    @Test
    public void answersAreRoutedByTheirCode() {
        RxSubscriber<BaseResposeBean> subscriber = recording();
        // Code 1 is expected to reach _onNext, and the other codes to show msg as a toast.
        for (int code : new int[]{1, 0, 15, 999, 120, 130, 140, 150, 160, 7}) {
            subscriber.onNext(new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"m" + code + "\"}", BaseResposeBean.class));
            if (code != 1) {
                // toast reads only the latest toast, so the check has to run inside the loop, once
                // per code.
                assertEquals("m" + code, toast());
            }
        }
        // Nine entries for ten codes: code 7 gives neither next nor error, although the loop still
        // expects its toast.
        assertEquals(Arrays.asList("next", "error m0", "error m15", "error m999", "error m120", "error m130",
                "error m140", "error m150", "error m160"), calls);
    }

    @Test
    public void unreachableServerAndNoNetworkReachTheErrorPath() throws Exception {
        // Binding port 0 gets a free port, and closing it leaves a port where connections are
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SPUtils.put(SPConstant.API_HOST, "http://127.0.0.1:" + closed.getLocalPort() + "/app/");
        Api.getDefault().login(CommentUtil.getRequestBody(new LoginRequest("zhangsan", "123456")))
                .compose(RxSchedulers.<LoginResponse>io_main()).subscribe(this.<LoginResponse>recording());
        idle();
        // The refused connection reaches _onError as the app's net_error string.
        assertEquals("error " + RuntimeEnvironment.getApplication().getString(R.string.net_error), calls.get(0));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the login button refuses with a toast, and a request made
        // directly gives the no_net string.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("当前网络不可用，请检查网络情况", toast());
        Api.getDefault().login(CommentUtil.getRequestBody(new LoginRequest("zhangsan", "123456")))
                .compose(RxSchedulers.<LoginResponse>io_main()).subscribe(this.<LoginResponse>recording());
        idle();
        // Index 1 is used because the closed-port error above took index 0.
        assertEquals("error " + RuntimeEnvironment.getApplication().getString(R.string.no_net), calls.get(1));
    }
}
