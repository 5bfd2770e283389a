/*
 * Binds the welcome screen's single image into the activity's ivtemp field and clears that field
 * again on unbind.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the welcome screen's splash image.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if iv_temp is missing or is not an ImageView.
    target.ivtemp = Utils.findRequiredViewAsType(source, R.id.iv_temp, "field 'ivtemp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivtemp = null;

    this.target = null;
  }
}
