/*
 * Binds LoginActivity's views to its fields and wires the login click, using the ButterKnife
 * Finder on the given source. bind looks up each id with findRequiredView, which fails with the
 * quoted description when a view is missing, and casts the view into its field. It also attaches a
 * debouncing listener to the login button that calls onViewClicked. unbind nulls the same five
 * fields so the activity no longer references the views.
 */
package com.dorbelia.tmz.service.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorbelia.tmz.service.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    // The description names both the field and the method, so a missing button reports both uses.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btButton' and method 'onViewClicked'");
    target.btButton = finder.castView(view, R.id.bt_login, "field 'btButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.driver_app_version, "field 'driver_app_version'");
    target.driver_app_version = finder.castView(view, R.id.driver_app_version, "field 'driver_app_version'");
  }

  @Override
  public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
    target.checkBox = null;
    target.btButton = null;
    target.driver_app_version = null;
  }
}
