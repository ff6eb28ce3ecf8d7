/*
 * Looks up the two views by resource id in the source, casts each to the activity's field type and
 * stores it. unbind sets both fields to null so the activity no longer holds the views.
 */
package com.dorbelia.tmz.service;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mMainNoscrollViewpager = finder.castView(finder.findRequiredView(source, R.id.main_noscroll_viewpager, "field 'mMainNoscrollViewpager'"), R.id.main_noscroll_viewpager, "field 'mMainNoscrollViewpager'");
    target.mMainBottomRg = finder.castView(finder.findRequiredView(source, R.id.main_bottom_rg, "field 'mMainBottomRg'"), R.id.main_bottom_rg, "field 'mMainBottomRg'");
  }

  @Override public void unbind(T target) {
    target.mMainNoscrollViewpager = null;
    target.mMainBottomRg = null;
  }
}
