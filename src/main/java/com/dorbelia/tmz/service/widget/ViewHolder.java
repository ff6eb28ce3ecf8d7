/*
 * Plain holder for one public TextView reference, with no behavior.
 */
package com.dorbelia.tmz.service.widget;

import android.widget.TextView;

public class ViewHolder {
    public TextView textView;
}
