/*
 * Connects a WalletDetailViewHolder's three text fields to the views of its row. The constructor
 * looks each view up by id under source and stores it on target, and unbind sets the fields back
 * to null. A binding can be unbound only once: a second call throws, because target is already
 * gone.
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
 * Binds the account log row's views by id. Each one must exist in the layout, or binding throws.
 */
public class WalletDetailAdapter$WalletDetailViewHolder_ViewBinding<T extends WalletDetailAdapter.WalletDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletDetailAdapter$WalletDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'tvFeeDesc'", TextView.class);
    target.tvFeeTime = Utils.findRequiredViewAsType(source, R.id.tv_fee_time, "field 'tvFeeTime'", TextView.class);
    target.tvFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_fee_money, "field 'tvFeeMoney'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared only after the fields, so a null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFeeDesc = null;
    target.tvFeeTime = null;
    target.tvFeeMoney = null;

    this.target = null;
  }
}
