/*
 * Connects a WaitMoneyViewHolder to the eight views of its row. The constructor finds each view by
 * id in source and assigns it to the matching holder field, and unbind sets all eight back to null
 * and drops the holder, releasing the references to the row's views. unbind must follow
 * construction and may run only once; a second call throws IllegalStateException.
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

public class WaitMoneyAdapter$WaitMoneyViewHolder_ViewBinding<T extends WaitMoneyAdapter.WaitMoneyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaitMoneyAdapter$WaitMoneyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a class other than the one given, makes
    // it fail with an error naming the quoted field. The row layout must therefore hold all eight
    // ids with these types.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvCallphone = Utils.findRequiredViewAsType(source, R.id.tv_callphone, "field 'tvCallphone'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhonnum = Utils.findRequiredViewAsType(source, R.id.tv_phonnum, "field 'tvPhonnum'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLefttext = Utils.findRequiredViewAsType(source, R.id.tv_lefttext, "field 'tvLefttext'", TextView.class);
    target.tvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'tvRighttext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvCallphone = null;
    target.tvAddress = null;
    target.tvPhonnum = null;
    target.tvPeonum = null;
    target.tvMoney = null;
    target.tvLefttext = null;
    target.tvRighttext = null;

    this.target = null;
  }
}
