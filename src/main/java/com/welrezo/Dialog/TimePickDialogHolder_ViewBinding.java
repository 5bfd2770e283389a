/*
 * Attaches a TimePickDialogHolder's title, TimePicker, and cancel and confirm text views to a
 * dialog layout. The constructor finds each view by id under source and assigns it to target.
 * unbind nulls the four fields and drops target, so a second unbind throws IllegalStateException.
 */
package com.welrezo.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;
import com.welrezo.Widget.WheelView.TimePicker;

/**
 * Binds the title, time picker and both buttons; all four ids must exist in the layout.
 */
public class TimePickDialogHolder_ViewBinding<T extends TimePickDialogHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TimePickDialogHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another class. The quoted field
    // name only labels that error.
    target.tpDialogContent = Utils.findRequiredViewAsType(source, R.id.tp_dialog_content, "field 'tpDialogContent'", TimePicker.class);
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogSure = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sure, "field 'tvDialogSure'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tpDialogContent = null;
    target.tvDialogCancel = null;
    target.tvDialogSure = null;
    target.tvDialogTitle = null;

    this.target = null;
  }
}
