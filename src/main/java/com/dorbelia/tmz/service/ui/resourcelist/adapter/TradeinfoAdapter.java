/*
 * Feeds merchant trade records into a list view, one tradeinfo_list_item per record, showing user
 * name, phone, business key, total price and creation time. The list given to the constructor is
 * kept by reference, addItem appends to it, and modifyItem swaps in another list. Both call
 * notifyDataSetChanged so the view re-reads getCount and getView. getView reuses recycled rows
 * through a ViewHolder stored as the row's tag.
 */
package com.dorbelia.tmz.service.ui.resourcelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.bean.responsebean.MerChantListResponse;
import com.dorbelia.tmz.service.utils.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TradeinfoAdapter extends BaseAdapter {


    /**
     * Must be non-null: getCount, getItem and addItem all use it directly.
     */
    List<MerChantListResponse.DataBean.ContentBean> list;
    private Context mContext;


    public void addItem(MerChantListResponse.DataBean.ContentBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void modifyItem(List<MerChantListResponse.DataBean.ContentBean> merchantSubListResponse){
        this.list = merchantSubListResponse;
        notifyDataSetChanged();
    }

    public TradeinfoAdapter(List<MerChantListResponse.DataBean.ContentBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
        // The position doubles as the id, so an id names a different record once addItem or
        // modifyItem changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views looked up only once; recycled rows get the holder
        // back from their tag, so the texts below are set on every call to replace the previous
        // row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tradeinfo_list_item, null);
            holder = new ViewHolder();
            holder.businesstypeName = convertView.findViewById(R.id.businesstypeName);
            holder.createDate = convertView.findViewById(R.id.createDate);
            holder.userId = convertView.findViewById(R.id.userId);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.driverPhone = convertView.findViewById(R.id.driver_phone);
            holder.number = convertView.findViewById(R.id.number);
            holder.unitPrice = convertView.findViewById(R.id.unit_price);
            holder.stutas = convertView.findViewById(R.id.stutas);
            holder.tv_clock = convertView.findViewById(R.id.tv_clock);
            holder.order_id = convertView.findViewById(R.id.order_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.userId.setText(list.get(position).getUserName());
        holder.driverPhone.setText(list.get(position).getPhone());
        holder.order_id.setText(list.get(position).getBusinessKey());
        // Appending an empty string turns the price into text whatever its type; setText with a
        // bare int would instead be read as a resource id.
        holder.amount.setText(list.get(position).getTotalPrice()+"");
        //格式化时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            Date date = simpleDateFormat.parse(list.get(position).getCreateTime());
            String time = DateTimeUtil.formatMinute(date);
            holder.createDate.setText(time);
            // The clock view shows the last five characters of the formatted time; for a
            // 16-character string this is substring(11, 16), and a string shorter than five
            // characters would throw.
            holder.tv_clock.setText(time.substring(time.length()-5,time.length()));
        } catch (ParseException e) {
            e.printStackTrace();
            // No date is shown, rather than the one of the row that a recycled view held.
            holder.createDate.setText("");
            holder.tv_clock.setText("");
        }
        return convertView;
    }


    class ViewHolder {
        TextView businesstypeName, createDate, userId, amount, driverPhone, number, unitPrice, tv_clock, order_id;
        ImageView stutas;

    }


}
