/*
 * Connects MyCentreragment to its layout by storing the logout button and sending clicks on four
 * views to the single onViewClicked handler. The four views are the button and three rows, and the
 * handler tells them apart by view id.
 */
package com.dorbelia.tmz.service.ui.mycentre.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorbelia.tmz.service.R;

public class MyCentreragment$$ViewBinder<T extends com.dorbelia.tmz.service.ui.mycentre.fragment.MyCentreragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This variable is reused for each of the four views, and each view's listener is set before
    // the variable is reassigned.
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = finder.castView(view, R.id.btn_login_out, "field 'btnLoginOut'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_customerservice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shanghuziliao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhandianshangpin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the button field is cleared, and the click listeners stay set on the views.
    target.btnLoginOut = null;
  }
}
