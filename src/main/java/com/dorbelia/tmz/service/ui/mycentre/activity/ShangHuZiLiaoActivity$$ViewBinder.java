/*
 * Wires a ShangHuZiLiaoActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id, casts it into the matching target field, and gives the phone text
 * and the phone row debounced click listeners that both forward to the target's onViewClicked.
 * unbind clears the same nine fields, so the target no longer holds its views. bind must run
 * before any of these fields is read.
 */
package com.dorbelia.tmz.service.ui.mycentre.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorbelia.tmz.service.R;

public class ShangHuZiLiaoActivity$$ViewBinder<T extends ShangHuZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so every field assigned here is non-null once bind returns.
        target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvNameShanghu = finder.castView(finder.findRequiredView(source, R.id.tv_name_shanghu, "field 'tvNameShanghu'"), R.id.tv_name_shanghu, "field 'tvNameShanghu'");
        target.tvShuihao = finder.castView(finder.findRequiredView(source, R.id.tv_shuihao, "field 'tvShuihao'"), R.id.tv_shuihao, "field 'tvShuihao'");
        target.tvNameZhandian = finder.castView(finder.findRequiredView(source, R.id.tv_name_zhandian, "field 'tvNameZhandian'"), R.id.tv_name_zhandian, "field 'tvNameZhandian'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        // The view is kept in a local so it can be stored in tvPhone and also given a listener;
        // the description names both uses for the failure message.
        View view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // open the change-phone dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local is reused for the second clickable view; both listeners call the same
        // onViewClicked, which tells the two views apart by id.
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned, including the two views that carry listeners;
        // the listeners stay attached to those views.
        target.ivBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvNameShanghu = null;
        target.tvShuihao = null;
        target.tvNameZhandian = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.llPhone = null;
    }
}
