/*
 * Puts the three views of one list row into a ZhaoDianShangPinAdapter.ViewHolder, and clears them
 * again on unbind. The holder's constructor runs bind through ButterKnife.bind.
 */
package com.dorbelia.tmz.service.ui.mycentre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorbelia.tmz.service.R;

public class ZhaoDianShangPinAdapter$ViewHolder$$ViewBinder<T extends ZhaoDianShangPinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from the row layout, so item_zhaodianshangpin
    // must keep all three ids.
    target.tv_one = finder.castView(finder.<View>findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.<View>findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    target.rl_root = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.tv_one = null;
    target.tv_two = null;
    target.rl_root = null;
  }
}
