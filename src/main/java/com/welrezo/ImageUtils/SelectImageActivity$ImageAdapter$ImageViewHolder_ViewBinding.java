/*
 * Connects the picture and tick ImageViews of a picker grid cell holder. The constructor looks
 * both up by id under source and stores them on target. unbind sets them to null and drops target.
 */
package com.welrezo.ImageUtils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the picker grid cell's picture and tick.
 */
public class SelectImageActivity$ImageAdapter$ImageViewHolder_ViewBinding<T extends SelectImageActivity.ImageAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectImageActivity$ImageAdapter$ImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.ivCheck = null;

    this.target = null;
  }
}
