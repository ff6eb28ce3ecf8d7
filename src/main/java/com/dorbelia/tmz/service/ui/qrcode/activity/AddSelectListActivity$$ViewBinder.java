/*
 * Copies the views with ids tv_a and tv_b from the inflated layout into the matching fields of an
 * AddSelectListActivity, failing through the finder if either view is missing, and clears both
 * fields again on unbind.
 */
package com.dorbelia.tmz.service.ui.qrcode.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorbelia.tmz.service.R;

public class AddSelectListActivity$$ViewBinder<T extends AddSelectListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_a, "field 'tv_a'");
        target.tv_a = finder.castView(view, R.id.tv_a, "field 'tv_a'");
        view = finder.findRequiredView(source, R.id.tv_b, "field 'tv_b'");
        target.tv_b = finder.castView(view, R.id.tv_b, "field 'tv_b'");
    }

    @Override
    public void unbind(T target) {
        target.tv_a = null;
        target.tv_b = null;
    }
}
