/*
 * Reports whether a view can be pulled down at its top or up at its bottom.
 */
package com.dorbelia.tmz.service.widget;

public interface Pullable {
  boolean canPullDown();

  boolean canPullUp();
}
