/*
 * Shows a list of ZhanDianShangPinResponse.DataBean items in a RecyclerView, one row per item.
 * Each row shows the item's product type and its unit price followed by its unit. The adapter
 * reads the list it was given directly, so the caller keeps ownership and must notify the adapter
 * after changing it.
 */
package com.dorbelia.tmz.service.ui.mycentre.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.commonlib.commonwidget.SuperViewHolder;
import com.commonlib.util.StringUtils;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.bean.responsebean.ZhanDianShangPinResponse;

import java.util.List;

public class ZhaoDianShangPinAdapter extends RecyclerView.Adapter<SuperViewHolder>{
    private Context mContext;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<ZhanDianShangPinResponse.DataBean> mList;

    public ZhaoDianShangPinAdapter(Context mContext, List<ZhanDianShangPinResponse.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhaodianshangpin, parent, false));

    }

    @Override
    public void onBindViewHolder(SuperViewHolder viewHolder, int position) {
        ZhanDianShangPinResponse.DataBean data=mList.get(position);
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        initData((ViewHolder) viewHolder,data);
    }

    private void initData(ViewHolder viewHolder, ZhanDianShangPinResponse.DataBean data) {
        viewHolder.tv_one.setText(data.getProductType());
        // The price goes through Double.valueOf and StringUtils.strDeleteDecimalPoint, and the
        // unit text is appended with no separator.
        viewHolder.tv_two.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(data.getUnitPrice()),false)+data.getUnit());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends SuperViewHolder {
        @Bind(R.id.tv_one)
        TextView tv_one;
        @Bind(R.id.tv_two)
        TextView tv_two;
        @Bind(R.id.rl_root)
        View rl_root;


        ViewHolder(View view) {
            super(view);
            // Fills tv_one, tv_two and rl_root through the matching ViewBinder before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
