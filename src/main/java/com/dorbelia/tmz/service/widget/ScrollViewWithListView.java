/*
 * ListView that measures its height with an at-most limit so large it lays out every row at full
 * height instead of scrolling itself.
 */
package com.dorbelia.tmz.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollViewWithListView extends ListView {
  public ScrollViewWithListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec has beside its two mode
    // bits.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
