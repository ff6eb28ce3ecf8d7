/*
 * Binds the LRecyclerView with id lrv_content into the target's mRecyclerView, failing if that
 * view is absent, and clears the field on unbind.
 */
package com.dorbelia.tmz.service.ui.mycentre.activity;

import butterknife.ButterKnife;

import com.dorbelia.tmz.service.R;

public class ZhanDianShangPinActivity$$ViewBinder<T extends ZhanDianShangPinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.lrv_content, "field 'mRecyclerView'"), R.id.lrv_content, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
