/*
 * Robolectric tests of the main screen, run against the backend provided by ScreenTest. They cover
 * tab switching and back handling, the paid-records list with pull-down refresh and pull-up
 * paging, the permission step before a customer-service call, and sign-out. Trades are created and
 * paid through backend answers before the activity starts, so the first load sees them.
 */
package com.dorbelia.tmz.service;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.constant.SPConstant;
import com.dorbelia.tmz.service.ui.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ScreenTest {

    private MainActivity start() {
        // setup takes the activity through create, start and resume, so the first load is
        // requested before any checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * A sale of merchant 51 that a customer has paid; its consume identify.
     */
    private String paidSale(String payer) {
        // The sale is two units of product type 45 at 7.5, totalling 15.0, for merchant 51 and
        // operator 7, which matches the sign-in the tests save.
        JsonObject sale = new JsonObject();
        sale.addProperty("productType", "45");
        sale.addProperty("number", "2");
        sale.addProperty("unitPrice", "7.5");
        sale.addProperty("totalPrice", "15.0");
        sale.addProperty("merchantId", "51");
        sale.addProperty("operatorId", 7);
        JsonObject data = backend.answer("/app/trade/qrCode/", sale).getAsJsonObject("data");
        JsonObject payment = new JsonObject();
        payment.add("consumeIdentify", data.get("consumeIdentify"));
        payment.addProperty("userName", payer);
        payment.addProperty("phone", "13800000000");
        // Paying with that identify, under the payer's name and phone, makes the trade a paid
        // record.
        backend.answer("/customer/pay", payment);
        // The two parts are joined with a space so callers can split them back, which requires the
        // creation time to contain no space.
        return data.get("consumeIdentify").getAsString() + " " + data.get("createTime").getAsString();
    }

    private static void scrollToEnd(ListView list) {
        // Scrolls one list height at a time until the last row is visible.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
        }
    }

    @Test
    public void tabsSwitchPagesAndBackReturnsToTheFirstThenHome() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.main_noscroll_viewpager);
        activity.findViewById(R.id.radio_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // On page 0 the first back press only shows a toast, and a second press opens the home
        // screen.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void recordsListShowsPaidTradesAndReloadsOnPullDown() {
        signedIn("zhangsan", "123456", 7, "51");
        String[] sale = paidSale("王五").split(" ");
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.list_reportforms);
        assertEquals(2, list.getCount());
        assertEquals("王五", text(activity, R.id.userId));
        assertEquals("13800000000", text(activity, R.id.driver_phone));
        assertEquals(sale[0], text(activity, R.id.order_id));
        assertEquals("15.0", text(activity, R.id.amount));
        // Characters 0 to 9 are the date and 11 to 15 the hour and minute, so the list shows them
        // joined by a space in place of the T.
        assertEquals(sale[1].substring(0, 10) + " " + sale[1].substring(11, 16), text(activity, R.id.createDate));
        assertEquals(sale[1].substring(11, 16), text(activity, R.id.tv_clock));

        paidSale("赵六");
        // A 400 pixel drag moves the head 200 pixels, which is enough to arm a refresh here.
        pull(activity.findViewById(R.id.refresh_view), 10, 410);
        assertEquals(activity.getString(R.string.refreshing), text(activity, R.id.state_tv));
        idleFor(1000);
        assertEquals(activity.getString(R.string.refresh_succeed), text(activity, R.id.state_tv));
        // One row more than before, for the second trade.
        assertEquals(3, list.getCount());
        scrollToEnd(list);
        // An upward drag at the end asks for more. With every record already shown, the footer
        // reports finish.
        pull(list, 300, 100);
        assertEquals(activity.getString(R.string.finish), text(activity, R.id.loadstate_tv));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageUntilTheTotalIsShown() {
        signedIn("zhangsan", "123456", 7, "51");
        // The count of 201 below means the first load shows 200 trades plus one extra row, which
        // leaves one trade for the next page.
        for (int i = 0; i < 201; i++) {
            paidSale("王五");
        }
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.list_reportforms);
        assertEquals(201, list.getCount());
        // A failed load-more asks for the same page the next time.
        String host = (String) SPUtils.get(SPConstant.API_HOST, "");
        // Appending none/ changes the saved host, so Api rebuilds its service and the next request
        // goes to a path that the checks below expect to fail.
        SPUtils.put(SPConstant.API_HOST, host + "none/");
        scrollToEnd(list);
        pull(list, 300, 100);
        idleFor(1000);
        assertEquals(activity.getString(R.string.fail), text(activity, R.id.loadstate_tv));
        // Restoring the host makes Api build a service for it again on the next call.
        SPUtils.put(SPConstant.API_HOST, host);
        idleFor(1000);
        scrollToEnd(list);
        pull(list, 300, 100);
        assertEquals(activity.getString(R.string.loading), text(activity, R.id.loadstate_tv));
        idleFor(1000);
        // The count reaches 202, so the page that failed was asked for again rather than skipped.
        assertEquals(202, list.getCount());
        scrollToEnd(list);
        pull(list, 300, 100);
        idleFor(1000);
        assertEquals(activity.getString(R.string.finish), text(activity, R.id.loadstate_tv));
        assertEquals(202, list.getCount());
    }

    @Test
    public void customerServiceAsksForThePermissionThenCalls() {
        MainActivity activity = start();
        activity.findViewById(R.id.radio_mine).performClick();
        activity.findViewById(R.id.my_info_customerservice).performClick();
        idle();
        // Without the call permission, the first tap only requests it.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
        // Once the permission is granted, the second tap starts the call directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.my_info_customerservice).performClick();
        idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void signOutClearsTheSavedSignInAndOpensLogin() {
        signedIn("zhangsan", "123456", 7, "51");
        MainActivity activity = start();
        activity.findViewById(R.id.radio_mine).performClick();
        activity.findViewById(R.id.btn_login_out).performClick();
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The default of "-" shows that the keys were written as empty strings rather than
        // removed.
        assertEquals("", SPUtils.get("USER_NAME", "-"));
        assertEquals("", SPUtils.get("PASSWORD", "-"));
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        // A new login screen with the cleared sign-in starts no other screen by itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        assertNull(started(login));
    }
}
