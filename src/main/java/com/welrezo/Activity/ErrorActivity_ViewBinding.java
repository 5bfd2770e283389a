/*
 * Stores the tv_error view into ErrorActivity's tvError field on construction and nulls it on
 * unbind; there are no click listeners to manage.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the text view that ErrorActivity shows the crash report in.
 */
public class ErrorActivity_ViewBinding<T extends ErrorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvError = null;

    this.target = null;
  }
}
