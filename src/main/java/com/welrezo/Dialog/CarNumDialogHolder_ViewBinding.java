/*
 * Assigns CarNumDialogHolder's title, edit text, two buttons and wheel from the dialog root by id,
 * and clears them in unbind. A lookup fails with an error naming the field if an id is absent or
 * the view has another class, so the layout must supply a WheelView under wheel_carnum and an
 * EditText under et_dialog_content. unbind can run only once; afterwards the holder's fields are
 * null.
 */
package com.welrezo.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;
import com.welrezo.Widget.WheelView.WheelView;

public class CarNumDialogHolder_ViewBinding<T extends CarNumDialogHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarNumDialogHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.et_dialog_content, "field 'dialogContent'", EditText.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'cancleBtn'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sure, "field 'commitBtn'", TextView.class);
    target.wheelViewCarnum = Utils.findRequiredViewAsType(source, R.id.wheel_carnum, "field 'wheelViewCarnum'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitle = null;
    target.dialogContent = null;
    target.cancleBtn = null;
    target.commitBtn = null;
    target.wheelViewCarnum = null;

    this.target = null;
  }
}
