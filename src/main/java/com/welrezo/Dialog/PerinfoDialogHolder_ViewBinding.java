/*
 * Assigns PerinfoDialogHolder's title, edit text and two buttons from the dialog root by id, and
 * sets them back to null in unbind. Each lookup fails with an error naming the quoted field if the
 * id is missing or its view is not of the given class. unbind throws IllegalStateException on a
 * second call, because target is already null.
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

public class PerinfoDialogHolder_ViewBinding<T extends PerinfoDialogHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PerinfoDialogHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.et_dialog_content, "field 'dialogContent'", EditText.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'cancleBtn'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sure, "field 'commitBtn'", TextView.class);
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

    this.target = null;
  }
}
