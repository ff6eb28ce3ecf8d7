/*
 * RecyclerView adapter that shows each merchant entry in a tradeinfo_list_item row: user name,
 * phone, business key, total price, and the creation time both as a formatted date and as its last
 * five characters. The holder looks up the row's views once when the row is inflated, and
 * onBindViewHolder fills them for each position.
 */
package com.dorbelia.tmz.service.ui.resourcelist.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.bean.responsebean.MerChantListResponse;
import com.dorbelia.tmz.service.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderVh> {
    /**
     * Kept by reference, so the caller's changes show after a notify call; a null list makes
     * getItemCount fail.
     */
    List<MerChantListResponse.DataBean.ContentBean> list;

    public OrderAdapter(List<MerChantListResponse.DataBean.ContentBean> list) {
        this.list = list;
    }

    @Override
    public OrderVh onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = inflater.inflate(R.layout.tradeinfo_list_item, parent, false);
        return new OrderVh(view);
    }

    @Override
    public void onBindViewHolder(OrderVh holder, int position) {

        holder.userId.setText(list.get(position).getUserName());
        holder.driverPhone.setText(list.get(position).getPhone());
        holder.order_id.setText(list.get(position).getBusinessKey());
        // Appending an empty string turns the price into text before setText.
        holder.amount.setText(list.get(position).getTotalPrice() + "");
        // getCreateTime is read as milliseconds since the epoch, the unit the Date constructor
        // takes.
        String dateTime = DateTimeUtil.formatMinute(new Date(list.get(position).getCreateTime()));
        holder.createDate.setText(dateTime);
        int length = dateTime.length();
        // Takes the last five characters, for example 14:05 from a string ending in 14:05; a
        // formatted string shorter than five characters would throw here.
        String time = dateTime.substring(length - 5, length);
        holder.tv_clock.setText(time);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    //自定义ViewHolder
    class OrderVh extends RecyclerView.ViewHolder {
        TextView businesstypeName;
        TextView number;
        TextView unitPrice;
        TextView amount;
        TextView createDate;
        ImageView stutas;
        TextView driverPhone;
        TextView userId;
        TextView tv_clock;
        TextView order_id;
        /**
         * Views are found once per holder so binding does not search the row again.
         */
        public OrderVh(View itemView) {
            super(itemView);

            businesstypeName = itemView.findViewById(R.id.businesstypeName);
            createDate = itemView.findViewById(R.id.createDate);
            userId = itemView.findViewById(R.id.userId);
            amount = itemView.findViewById(R.id.amount);
            driverPhone = itemView.findViewById(R.id.driver_phone);
            number = itemView.findViewById(R.id.number);
            unitPrice = itemView.findViewById(R.id.unit_price);
            stutas= itemView.findViewById(R.id.stutas);
            tv_clock= itemView.findViewById(R.id.tv_clock);
            order_id= itemView.findViewById(R.id.order_id);

        }
    }
}
