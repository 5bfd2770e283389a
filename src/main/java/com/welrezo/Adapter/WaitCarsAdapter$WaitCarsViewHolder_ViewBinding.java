/*
 * Fills a queued driver row holder's place, name and plate fields from its item view and nulls
 * them on unbind. WaitCarsAdapter writes all three fields when it binds a row, so each id must be
 * in item_waitcars.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the queued driver row's views by id. Each one must exist in the layout, or binding throws.
 */
public class WaitCarsAdapter$WaitCarsViewHolder_ViewBinding<T extends WaitCarsAdapter.WaitCarsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaitCarsAdapter$WaitCarsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or is not a TextView.
    target.tvWaitcarRank = Utils.findRequiredViewAsType(source, R.id.tv_waitcar_rank, "field 'tvWaitcarRank'", TextView.class);
    target.tvWaitcarName = Utils.findRequiredViewAsType(source, R.id.tv_waitcar_name, "field 'tvWaitcarName'", TextView.class);
    target.tvWaitcarPlate = Utils.findRequiredViewAsType(source, R.id.tv_waitcar_plate, "field 'tvWaitcarPlate'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWaitcarRank = null;
    target.tvWaitcarName = null;
    target.tvWaitcarPlate = null;

    this.target = null;
  }
}
