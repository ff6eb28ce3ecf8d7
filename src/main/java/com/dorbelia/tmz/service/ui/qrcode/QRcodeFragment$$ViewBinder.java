/*
 * Fills the fragment's nine view fields from the inflated layout and clears them again. bind looks
 * up each view by its resource id and casts it to the field's type before storing it. unbind sets
 * the same nine fields back to null, so the fragment stops holding those views.
 */
package com.dorbelia.tmz.service.ui.qrcode;

import android.view.View;

import butterknife.ButterKnife;

import com.dorbelia.tmz.service.R;

public class QRcodeFragment$$ViewBinder<T extends QRcodeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description naming the target field, so a view missing from the
        // layout or of the wrong type fails with a message that says which field was being bound.
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
        target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
        view = finder.findRequiredView(source, R.id.current_order_title, "field 'currentOrderTitle'");
        target.currentOrderTitle = finder.castView(view, R.id.current_order_title, "field 'currentOrderTitle'");
        view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
        view = finder.findRequiredView(source, R.id.quantity, "field 'etAQuantity'");
        target.etAQuantity = finder.castView(view, R.id.quantity, "field 'etAQuantity'");
        view = finder.findRequiredView(source, R.id.univalence, "field 'etBUnivalence'");
        target.etBUnivalence = finder.castView(view, R.id.univalence, "field 'etBUnivalence'");
        view = finder.findRequiredView(source, R.id.extended_price, "field 'etCPrice'");
        target.etCPrice = finder.castView(view, R.id.extended_price, "field 'etCPrice'");
        view = finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
        view = finder.findRequiredView(source, R.id.tv_a, "field 'tv_a'");
        target.tv_a = finder.castView(view, R.id.tv_a, "field 'tv_a'");
        view = finder.findRequiredView(source, R.id.tv_b, "field 'tv_b'");
        target.tv_b = finder.castView(view, R.id.tv_b, "field 'tv_b'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned; a field added to bind needs a matching
        // line here.
        target.order_num = null;
        target.currentOrderTitle = null;
        target.spinner = null;
        target.etAQuantity = null;
        target.etBUnivalence = null;
        target.etCPrice = null;
        target.add = null;
        target.tv_a = null;
        target.tv_b = null;
    }
}
