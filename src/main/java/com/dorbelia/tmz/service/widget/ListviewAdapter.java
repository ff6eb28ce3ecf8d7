/*
 * Adapter over a list of names that it holds by reference, so later changes to that list show
 * after notifyDataSetChanged. Each row is a TextView inflated from simple_spinner_item and reused
 * through a holder kept in its tag.
 */
package com.dorbelia.tmz.service.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tmz.service.R;

import java.util.ArrayList;

/**
 * One row per name in CustomerSpinner's choice dialog.
 */
public class ListviewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;

    public ListviewAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the names carry none.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_spinner_item, parent, false);
            holder = new ViewHolder();
            // The layout's root must itself be a TextView, or this cast fails.
            holder.textView = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            // A recycled row already has its holder, so the text view is not looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position));
        return convertView;
    }
}
