/*
 * Binds CarTypeAdapter.CarTypeViewHolder to its row by storing the car image and car name views
 * found by id. unbind reverses this by clearing both fields and the held target.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

public class CarTypeAdapter$CarTypeViewHolder_ViewBinding<T extends CarTypeAdapter.CarTypeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarTypeAdapter$CarTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCarimg = Utils.findRequiredViewAsType(source, R.id.iv_carimg, "field 'ivCarimg'", ImageView.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCarimg = null;
    target.tvCarname = null;

    this.target = null;
  }
}
