/*
 * Robolectric tests of the merchant-profile and station-goods screens, run against the local back
 * end that ScreenTest starts for each test. Each test saves a signed-in operator with signedIn,
 * builds the activity, and calls idle so that the answers to the load requests reach the screen
 * before anything is asserted. The profile test edits the phone number through a dialog, then
 * reads it back from the back end with answer, so it checks the server and not only the view. The
 * goods test drives the list with the synthetic touches of pull to load the next page, to refresh,
 * and to refresh again after a failure.
 */
package com.dorbelia.tmz.service;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.constant.SPConstant;
import com.dorbelia.tmz.service.ui.mycentre.activity.ShangHuZiLiaoActivity;
import com.dorbelia.tmz.service.ui.mycentre.activity.ZhanDianShangPinActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class MerchantTest extends ScreenTest {

    /**
     * Depth-first search of the view tree that returns the first EditText, testing a view itself
     * before its children in order, or null when there is none. The loop condition re-tests
     * instanceof ViewGroup on each pass, so a leaf that is not an EditText ends the loop at once.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheMerchantAndSavesANewPhone() {
        // The profile request looks the operator up by this saved user name, so the name must
        // belong to an operator the back end knows.
        signedIn("zhangsan", "123456", 7, "51");
        ShangHuZiLiaoActivity activity = Robolectric.buildActivity(ShangHuZiLiaoActivity.class).setup().get();
        idle();
        assertEquals("商户资料", text(activity, R.id.tv_title));
        assertEquals("东城加油站有限公司", text(activity, R.id.tv_name_shanghu));
        assertEquals("911100001234567890", text(activity, R.id.tv_shuihao));
        assertEquals("东城一站", text(activity, R.id.tv_name_zhandian));
        assertEquals("东城区建设路8号", text(activity, R.id.tv_address));
        assertEquals("01088886666", text(activity, R.id.tv_phone));

        activity.findViewById(R.id.tv_phone).performClick();
        idle();
        // getLatestDialog returns the most recently shown dialog, and the cast expects the phone
        // click to have opened an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input has no id the test can use, so it is found by walking the dialog's
        // decor view.
        findEditText(dialog.getWindow().getDecorView()).setText("13912345678");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("修改成功！", toast());
        assertEquals("13912345678", text(activity, R.id.tv_phone));
        JsonObject user = new JsonObject();
        user.addProperty("userName", "zhangsan");
        // Calls the back end's answer directly, without HTTP, to show that the new number was
        // stored on the server and not only displayed.
        assertEquals("13912345678", backend.answer("/app/merchant/get", user)
                .getAsJsonObject("data").get("stationPhone").getAsString());

        activity.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true once finish has been called, which is what the back arrow is
        // expected to do.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stationGoodsListsTheProductTypesAndReloadsOnPullDown() {
        signedIn("zhangsan", "123456", 7, "51");
        ZhanDianShangPinActivity activity = Robolectric.buildActivity(ZhanDianShangPinActivity.class).setup().get();
        idle();
        assertEquals("站点商品", text(activity, R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.lrv_content);
        // The count is exactly 10 although 11 types exist, so the first load fetches a single
        // page.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("92号汽油", ((TextView) list.getChildAt(0).findViewById(R.id.tv_one)).getText().toString());
        assertEquals("7.5元/升", ((TextView) list.getChildAt(0).findViewById(R.id.tv_two)).getText().toString());
        assertEquals("8元/升", ((TextView) list.getChildAt(1).findViewById(R.id.tv_two)).getText().toString());

        // A full page of 10: pulling up at the end loads the next page, the 11th and last type.
        list.scrollToPosition(9);
        // An upward drag from y 410 to y 10 while the last row shows starts load-more, and idle
        // then delivers the second page.
        pull(list, 410, 10);
        idle();
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        idle();
        assertEquals("轮胎充气", ((TextView) list.getLayoutManager().findViewByPosition(10)
                .findViewById(R.id.tv_one)).getText().toString());

        list.scrollToPosition(0);
        // The current dialog is kept so that the next assertion can detect a new loading dialog,
        // which proves that the pull-down started a request.
        Dialog firstLoad = ShadowDialog.getLatestDialog();
        pull(list, 10, 410);
        assertNotSame(firstLoad, ShadowDialog.getLatestDialog());
        idle();
        // Refresh replaces the list with the first page, so the count drops from 11 back to 10.
        assertEquals(10, list.getAdapter().getItemCount());

        // A failed reload ends the refresh, so the next pull reloads again.
        SPUtils.put(SPConstant.API_HOST, "http://127.0.0.1:" + backend.getPort() + "/none/");
        pull(list, 10, 410);
        idle();
        // If the failed refresh had left the list still refreshing, the second pull would start no
        // request and the latest dialog would stay the same.
        Dialog failedLoad = ShadowDialog.getLatestDialog();
        pull(list, 10, 410);
        assertNotSame(failedLoad, ShadowDialog.getLatestDialog());
    }
}
