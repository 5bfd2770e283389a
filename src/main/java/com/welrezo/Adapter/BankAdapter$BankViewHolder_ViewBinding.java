/*
 * Binds BankAdapter.BankViewHolder to its row. The constructor finds the bank image and name text
 * by id in the row view and stores them on the holder. unbind sets both back to null and drops the
 * holder.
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

public class BankAdapter$BankViewHolder_ViewBinding<T extends BankAdapter.BankViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankAdapter$BankViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBankimg = Utils.findRequiredViewAsType(source, R.id.iv_bankimg, "field 'ivBankimg'", ImageView.class);
    target.tvFee1 = Utils.findRequiredViewAsType(source, R.id.tv_fee1, "field 'tvFee1'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankimg = null;
    target.tvFee1 = null;

    this.target = null;
  }
}
