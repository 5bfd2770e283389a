/*
 * Connects a WaitManViewHolder to the five views of its row. The constructor finds each view by id
 * in the given source view and stores it in the holder's field, and unbind later clears those
 * fields. Construction must come first, and unbind may run only once: a second call throws.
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

import muan.com.utils.Widget.CircleImageView;

public class WaitManAdapter$WaitManViewHolder_ViewBinding<T extends WaitManAdapter.WaitManViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaitManAdapter$WaitManViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view has another class; for example, tv_callphone must be an ImageView.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvPnum = Utils.findRequiredViewAsType(source, R.id.tv_pnum, "field 'tvPnum'", TextView.class);
    target.tvCallphone = Utils.findRequiredViewAsType(source, R.id.tv_callphone, "field 'tvCallphone'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhonnum = Utils.findRequiredViewAsType(source, R.id.tv_phonnum, "field 'tvPhonnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvPnum = null;
    target.tvCallphone = null;
    target.tvAddress = null;
    target.tvPhonnum = null;

    this.target = null;
  }
}
