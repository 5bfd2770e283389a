/*
 * Assigns CallPhoneDialogHolder's three text views from the dialog's root view by id and clears
 * them again in unbind. Each lookup fails with an error naming its field if the id is absent or
 * the view is not a TextView. unbind throws if called a second time, because target is already
 * null.
 */
package com.welrezo.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

public class CallPhoneDialogHolder_ViewBinding<T extends CallPhoneDialogHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CallPhoneDialogHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'dialogContent'", TextView.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'cancleBtn'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sure, "field 'commitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogContent = null;
    target.cancleBtn = null;
    target.commitBtn = null;

    this.target = null;
  }
}
