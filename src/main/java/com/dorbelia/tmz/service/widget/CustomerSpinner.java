/*
 * Spinner that, on tap, opens a SelectDialog listing the strings given through setList instead of
 * its own dropdown. Choosing an entry sets the spinner's selection to that position, stores the
 * string as text and closes the dialog; text is only kept in the field, not drawn by this class.
 */
package com.dorbelia.tmz.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorbelia.tmz.service.R;

import java.util.ArrayList;

public class CustomerSpinner extends Spinner implements AdapterView.OnItemClickListener {


    private ArrayList<String> list;

    /**
     * Each CustomerSpinner has its own dialog and selected text.
     */
    public SelectDialog dialog;

    public String text;

    public CustomerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

    }



    @Override
    public boolean performClick() {
        Context context = getContext();
        // A new view and dialog are built on every tap.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.formcustomspinner, null);
        ListView listView = view.findViewById(R.id.formcustomspinner_list);
        if (getList() != null) {
            listView.setAdapter(new ListviewAdapter(context, getList()));
        } else {
            // With no list the toast is shown, but the dialog still opens with an empty list.
            Toast.makeText(context, "您没有任何服务项目,请联系管理员添加!",
                    Toast.LENGTH_LONG).show();
        }
        listView.setOnItemClickListener(this);
        dialog = new SelectDialog(context, R.style.dialog);
        // Width 650 is in pixels, so the dialog's width does not follow screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(650,
                LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Content is added after show, once the dialog's window exists.
        dialog.addContentView(view, layoutParams);
        return true;
    }

    //显示在spinner上面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        setSelection(position);
        setText(list.get(position));

        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets the dialog go; the next tap makes a new one.
            dialog = null;
        }
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
