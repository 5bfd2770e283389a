/*
 * Binds ColorAdapter.ColorViewHolder to its row. The swatch, which must be a CircleRelativeLayout,
 * and the name text are found by id and stored on the holder. unbind nulls them and the target.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

import muan.com.utils.Widget.CircleRelativeLayout;

public class ColorAdapter$ColorViewHolder_ViewBinding<T extends ColorAdapter.ColorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColorAdapter$ColorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'rlColor'", CircleRelativeLayout.class);
    target.tvColorname = Utils.findRequiredViewAsType(source, R.id.tv_colorname, "field 'tvColorname'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against clearing twice: only the first unbind sees a non-null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlColor = null;
    target.tvColorname = null;

    this.target = null;
  }
}
