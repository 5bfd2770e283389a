/*
 * Fills a destination row holder's name and address fields from its item view and nulls them on
 * unbind. EndPointAdapter's bind step reads both fields, so this binding must run before a row is
 * filled.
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
 * Binds the destination row's views by id. Each one must exist in the layout, or binding throws.
 */
public class EndPointAdapter$EndPointViewHolder_ViewBinding<T extends EndPointAdapter.EndPointViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EndPointAdapter$EndPointViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or names a view that is not a
    // TextView.
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEndName = null;
    target.tvEndAddress = null;

    this.target = null;
  }
}
