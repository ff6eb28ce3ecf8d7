package com.dorbelia.tmz.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.commonlib.base.BaseActivity;
import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.backend.BackendServer;
import com.dorbelia.tmz.service.constant.SPConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh back-end stand-in on 127.0.0.1. A request runs as soon as it is
 * made and its answer arrives when the main looper idles; timers run as the test moves the clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
        SPUtils.put(SPConstant.API_HOST, "http://127.0.0.1:" + backend.getPort() + "/app/");
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return AndroidSchedulers.mainThread();
            }
        });
    }

    @After
    public void stopBackend() {
        RxJavaHooks.reset();
        backend.stop();
    }

    /**
     * The saved sign-in of an operator of the stand-in's seed, as LoginActivity leaves it.
     */
    protected static void signedIn(String name, String password, int id, String merchantId) {
        SPUtils.put(SPConstant.USER_NAME, name);
        SPUtils.put(SPConstant.PASSWORD, password);
        SPUtils.put(SPConstant.MerchantId, merchantId);
        BaseActivity.operatorId = id;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The class of the activity that the given one started last.
     */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * A finger put down at fromY, moved to toY and lifted.
     */
    protected static void pull(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
