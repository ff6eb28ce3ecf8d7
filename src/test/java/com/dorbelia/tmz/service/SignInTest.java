/*
 * Tests of the login screen: a successful sign-in that saves the operator, the checks that refuse
 * incomplete or wrong input, automatic sign-in with saved credentials, and exit on a double back
 * press. fill builds a fresh LoginActivity, enters a name, a password and the agree box, and
 * clicks login without idling. This lets a test inspect the loading dialog before the answer
 * arrives.
 */
package com.dorbelia.tmz.service;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.commonlib.base.BaseActivity;
import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends ScreenTest {

    private LoginActivity fill(String name, String password, boolean agreed) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(agreed);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void signsInAndSavesTheOperator() {
        LoginActivity activity = fill("zhangsan", "123456", true);
        // The request has been sent, but its answer waits on the main looper, so the loading
        // dialog stays shown until idle runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The keys are plain strings here, so they must equal the SPConstant values that the app
        // writes and that signedIn uses.
        assertEquals("zhangsan", SPUtils.get("USER_NAME", ""));
        assertEquals("123456", SPUtils.get("PASSWORD", ""));
        // Merchant id "51" and operator id 7 come from the data of the login answer.
        assertEquals("51", SPUtils.get("MerchantId", ""));
        assertEquals(7, BaseActivity.operatorId);
    }

    @Test
    public void refusesIncompleteOrWrongSignIn() {
        // These two refusals happen on the click itself, before any request, so no idle is needed
        // before reading the toast.
        fill("zhangsan", "", true);
        assertEquals("请输入完整的用户名或密码", toast());
        fill("zhangsan", "123456", false);
        assertEquals("请勾选同意框", toast());
        // A wrong password reaches the back end, which answers with code 0, so the screen stays
        // open and starts nothing.
        LoginActivity activity = fill("zhangsan", "wrong", true);
        idle();
        assertEquals("用户名或密码错误", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signsInByItselfWithSavedCredentials() {
        // Operator id 0 and an empty merchant id are saved, so the start of the main screen below
        // comes from the screen's own sign-in with the saved name and password.
        signedIn("zhangsan", "123456", 0, "");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", text(activity, R.id.et_username));
        assertEquals("1.0.0", text(activity, R.id.driver_app_version));
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsGoesHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first press only shows a toast; the second comes with no clock advance, well inside
        // two seconds, and starts the home screen.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
