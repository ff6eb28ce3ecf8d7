/*
 * AlertDialog subclass that adds no behavior of its own; its constructors pass the context and
 * optional theme straight through.
 */
package com.dorbelia.tmz.service.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class SelectDialog extends AlertDialog {
  public SelectDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public SelectDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
