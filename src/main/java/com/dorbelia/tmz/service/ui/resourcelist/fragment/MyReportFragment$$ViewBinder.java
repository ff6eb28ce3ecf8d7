/*
 * Connects MyReportFragment's nine view fields to the views of its layout and later clears them.
 * bind looks up each id in source, casts the view to the field's type and assigns it; unbind sets
 * the same nine fields back to null. bind must run after the layout exists and before the fields
 * are used; after unbind any use of them fails with a null reference.
 */
package com.dorbelia.tmz.service.ui.resourcelist.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dorbelia.tmz.service.R;

public class MyReportFragment$$ViewBinder<T extends MyReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted field description when the id is
    // not in source, so every one of these ids has to exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.current_order_title, "field 'currentOrderTitle'");
    target.currentOrderTitle = finder.castView(view, R.id.current_order_title, "field 'currentOrderTitle'");
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.list_reportforms, "field 'listReportforms'");
    target.listReportforms = finder.castView(view, R.id.list_reportforms, "field 'listReportforms'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree once it is unbound.
    target.orderNum = null;
    target.currentOrderTitle = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.listReportforms = null;
    target.refreshView = null;
  }
}
