/*
 * Robolectric tests of the QR-code payment flow: the product form on the main screen's QR tab, its
 * confirm screen, the QR screen, and the payment that closes them. qrCodeTab signs in, builds
 * MainActivity and switches to the tab, so the form tests start with the product types loaded. The
 * form tests check the product spinner, how quantity, unit price and total fill one another, and
 * the input filters. The flow test builds the confirm screen from form-like extras and lets it
 * request a QR code. It then pays that code directly through the back end's answer and moves the
 * clock forward until the screens react.
 */
package com.dorbelia.tmz.service;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.commonlib.util.SPUtils;
import com.dorbelia.tmz.service.constant.SPConstant;
import com.dorbelia.tmz.service.ui.qrcode.activity.AddSelectListActivity;
import com.dorbelia.tmz.service.ui.qrcode.activity.EncodeActivity;
import com.dorbelia.tmz.service.widget.CustomerSpinner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends ScreenTest {

    /**
     * The main screen on its QR code tab, the product types loaded.
     */
    private MainActivity qrCodeTab() {
        signedIn("zhangsan", "123456", 7, "51");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two idle calls deliver the answers to requests made on creation and on the tab
        // switch, so the types are in place when this returns.
        idle();
        activity.findViewById(R.id.radio_qrcode).performClick();
        idle();
        return activity;
    }

    /**
     * Focuses the field and types the text into it, replacing what it held.
     */
    private static void type(MainActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Focus moves to the field before its text changes, so the edit comes from the field
        // holding focus, as it would when a user types.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void pickedProductFillsTheFormAndAddOpensTheConfirmScreen() {
        MainActivity activity = qrCodeTab();
        CustomerSpinner spinner = activity.findViewById(R.id.spinner);
        spinner.performClick();
        // The spinner's dialog field is read directly, because the click is expected to have
        // created and shown it; its list holds 11 choices, the same number of product types the
        // goods list reaches after its second page.
        ListView choices = spinner.dialog.findViewById(R.id.formcustomspinner_list);
        assertEquals(11, choices.getAdapter().getCount());
        // Picks position 1, the second product type; the view argument may be null because only
        // the position and id are used.
        choices.performItemClick(null, 1, 1);
        idle();
        // A second spinner's pick leaves this one's text as it is.
        CustomerSpinner other = new CustomerSpinner(activity, null);
        other.setList(new ArrayList<>(Arrays.asList("洗车")));
        other.performClick();
        ((ListView) other.dialog.findViewById(R.id.formcustomspinner_list)).performItemClick(null, 0, 0);
        assertEquals("95号汽油", spinner.getText());
        // The pick fills the unit label, the per-unit price label and the unit price 8 from the
        // chosen type.
        assertEquals("升", text(activity, R.id.tv_a));
        assertEquals("元/升", text(activity, R.id.tv_b));
        assertEquals("8", text(activity, R.id.univalence));
        activity.findViewById(R.id.add).performClick();
        // Add with an empty quantity shows a toast and starts no screen.
        assertEquals("请输入数量!", toast());

        type(activity, R.id.quantity, "3");
        // The total is quantity times unit price, 3 × 8 = 24, written as the text of a double,
        // hence "24.0".
        assertEquals("24.0", text(activity, R.id.extended_price));
        activity.findViewById(R.id.add).performClick();
        // getNextStartedActivity returns the intent that add started; its extras carry every form
        // value to the confirm screen, including the id of the chosen type.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSelectListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("95号汽油", intent.getStringExtra("spinnerStr"));
        assertEquals("46", intent.getStringExtra("businesstypeId"));
        assertEquals("3", intent.getStringExtra("quantity"));
        assertEquals("8", intent.getStringExtra("univalence"));
        assertEquals("24.0", intent.getStringExtra("extendedPrice"));
        assertEquals("升", intent.getStringExtra("tv_a"));
        assertEquals("元/升", intent.getStringExtra("tv_b"));
    }

    @Test
    public void quantityUnitPriceAndTotalComputeEachOther() {
        MainActivity activity = qrCodeTab();
        ((EditText) activity.findViewById(R.id.univalence)).setText("");
        // The unit price was emptied just above, so the total is the only value filled, nothing
        // can be derived, and the quantity stays empty.
        type(activity, R.id.extended_price, "10");
        assertEquals("", text(activity, R.id.quantity));
        // Only the total was filled: the unit price is the total over the quantity.
        type(activity, R.id.quantity, "4");
        assertEquals("2.5", text(activity, R.id.univalence));
        // All three were filled: a new unit price keeps the total and sets the quantity.
        type(activity, R.id.univalence, "5");
        // Total 10 divided by the new unit price 5 gives quantity 2.0.
        assertEquals("2.0", text(activity, R.id.quantity));
        // A new total keeps the unit price and sets the quantity.
        type(activity, R.id.extended_price, "30");
        // Total 30 divided by unit price 5 gives quantity 6.0.
        assertEquals("6.0", text(activity, R.id.quantity));
        // A new quantity keeps the total and sets the unit price, rounded half up to two decimals.
        type(activity, R.id.quantity, "9");
        // 30 / 9 = 3.333…, which rounds to 3.33; the total keeps the text as typed, "30", and is
        // not reformatted.
        assertEquals("3.33", text(activity, R.id.univalence));
        assertEquals("30", text(activity, R.id.extended_price));
        // A total over a zero quantity gives no unit price.
        type(activity, R.id.quantity, "0");
        ((EditText) activity.findViewById(R.id.univalence)).setText("");
        type(activity, R.id.extended_price, "20");
        assertEquals("", text(activity, R.id.univalence));
    }

    @Test
    public void addWithoutLoadedProductTypesToastsAndStays() {
        // The host changes before the screen is built, so the product-type load gets a 404 and the
        // form has no types to submit.
        SPUtils.put(SPConstant.API_HOST, "http://127.0.0.1:" + backend.getPort() + "/none/");
        MainActivity activity = qrCodeTab();
        type(activity, R.id.quantity, "2");
        type(activity, R.id.univalence, "3");
        activity.findViewById(R.id.add).performClick();
        assertEquals("您没有任何服务项目,请联系管理员添加!", toast());
        // started returns null, so no screen was launched.
        assertNull(started(activity));
    }

    @Test
    public void inputFiltersBoundTheFields() {
        MainActivity activity = qrCodeTab();
        EditText quantity = activity.findViewById(R.id.quantity);
        EditText total = activity.findViewById(R.id.extended_price);
        quantity.setText("");
        // Appending to the Editable passes each edit through the field's input filters, as typing
        // does.
        quantity.getText().append("999");
        quantity.getText().append("9");
        // A fourth whole-number digit is dropped, so "999" stays as it was.
        assertEquals("999", quantity.getText().toString());
        quantity.setText("");
        quantity.getText().append("1.25");
        quantity.getText().append("1");
        // A third decimal place is dropped.
        assertEquals("1.25", quantity.getText().toString());
        quantity.getText().append("x");
        // A letter is dropped, and clearing the field is still allowed.
        assertEquals("1.25", quantity.getText().toString());
        quantity.getText().clear();
        assertEquals("", quantity.getText().toString());
        // The total field keeps six whole-number digits and drops a seventh.
        total.getText().append("999999");
        total.getText().append("0");
        assertEquals("999999", total.getText().toString());
    }

    @Test
    public void qrCodeIsPaidThenBothScreensCloseAndTheSaleIsListed() {
        signedIn("zhangsan", "123456", 7, "51");
        // The extras match the ones the add button sends, so this test can begin on the confirm
        // screen without filling the form.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), AddSelectListActivity.class)
                .putExtra("spinnerStr", "92号汽油").putExtra("businesstypeId", "45")
                .putExtra("quantity", "2").putExtra("univalence", "7.5").putExtra("extendedPrice", "15.0")
                .putExtra("tv_a", "升").putExtra("tv_b", "元/升");
        AddSelectListActivity confirm = Robolectric.buildActivity(AddSelectListActivity.class, form).setup().get();
        assertEquals("92号汽油", text(confirm, R.id.server_name));
        assertEquals("15.0", text(confirm, R.id.extended_price));
        assertEquals("元/升", text(confirm, R.id.tv_b));
        // Confirming creates a sale on the back end; the QR screen gets that sale's
        // consumeIdentify as extra s1, which is why the payment below can use s1.
        confirm.findViewById(R.id.affirm_sever).performClick();
        idle();
        Intent qr = shadowOf(confirm).getNextStartedActivity();
        assertEquals(EncodeActivity.class.getName(), qr.getComponent().getClassName());
        EncodeActivity encode = Robolectric.buildActivity(EncodeActivity.class, qr).setup().get();
        // A non-null bitmap shows that the QR image was drawn from that extra.
        assertNotNull(((BitmapDrawable) ((ImageView) encode.findViewById(R.id.image_view)).getDrawable()).getBitmap());

        // After 1 s the sale is still unpaid, so nothing has closed the confirm screen yet.
        idleFor(1000);
        assertFalse(confirm.isFinishing());
        JsonObject payment = new JsonObject();
        payment.addProperty("consumeIdentify", qr.getStringExtra("s1"));
        payment.addProperty("userName", "王五");
        payment.addProperty("phone", "13800000000");
        // The payment goes directly through answer and not over HTTP; code 1 means the back end
        // marked the sale paid.
        assertEquals(1, backend.answer("/customer/pay", payment).get("code").getAsInt());
        // RxJava times the next poll by the wall clock, the looper by Robolectric's: it comes 2 s on.
        idleFor(2000);
        assertEquals("收款成功", toast());
        assertTrue(encode.isFinishing());
        assertTrue(confirm.isFinishing());

        // A fresh main screen loads the paid sales, which the back end lists newest first, so it
        // shows this sale's identifier and payer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(qr.getStringExtra("s1"), text(main, R.id.order_id));
        assertEquals("王五", text(main, R.id.userId));
    }

    @Test
    public void qrScreenBackButtonClosesItAndBackKeyOpensTheMainScreen() {
        Intent qr = new Intent(RuntimeEnvironment.getApplication(), EncodeActivity.class).putExtra("s1", "51001");
        EncodeActivity encode = Robolectric.buildActivity(EncodeActivity.class, qr).setup().get();
        // The back key does not finish the QR screen; it starts the main screen instead, and only
        // the on-screen back button finishes it.
        encode.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(encode));
        assertFalse(encode.isFinishing());
        encode.findViewById(R.id.qr_code_back_button).performClick();
        assertTrue(encode.isFinishing());
    }
}
