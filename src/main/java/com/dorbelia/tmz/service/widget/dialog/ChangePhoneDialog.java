/*
 * Builds a new AlertDialog on each show call, with a phone-keypad EditText as its only content.
 * The positive button passes the typed text to the listener set beforehand, and the negative
 * button just closes the dialog.
 */
package com.dorbelia.tmz.service.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

/**
 * A dialog with a phone field; confirming hands the typed phone to the listener and closes it.
 */
public class ChangePhoneDialog {
    private AgreeClickListener listener;

    public interface AgreeClickListener {
        void agreeClick(String phone);
    }

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        // Final so that the click listener can read the field when confirm is pressed.
        final EditText phone = new EditText(context);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("请输入新的电话");
        new AlertDialog.Builder(context)
                .setTitle("修改电话")
                .setView(phone)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the text exactly as typed, empty included. Nothing here checks
                        // its form.
                        listener.agreeClick(phone.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
