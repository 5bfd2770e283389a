/*
 * Binds the wallet screen into the activity. The withdraw button and the back arrow get click
 * listeners that forward to onViewClicked, and the detail list and the two amount texts are bound
 * as plain fields. The constructor needs every id present in source. unbind nulls the six fields,
 * removes both listeners and then clears target, so it may run only once.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the wallet screen and routes taps on the withdraw button and the back arrow to
 * onViewClicked.
 */
public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the withdraw button's listener.
   */
  private View btCashView;

  private View view2131624182;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_cash, "field 'btCash' and method 'onViewClicked'");
    target.btCash = Utils.castView(view, R.id.bt_cash, "field 'btCash'", Button.class);
    btCashView = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The typed lookup also checks the class, so binding throws if recy_detail is not a
    // RecyclerView.
    target.recyDetail = Utils.findRequiredViewAsType(source, R.id.recy_detail, "field 'recyDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share one handler. It receives the clicked view, which is how the
        // withdraw tap and the back tap are told apart.
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btCash = null;
    target.recyDetail = null;
    target.titleLeft = null;
    target.titleMiddle = null;
    target.tvMoney = null;
    target.tvMoney2 = null;

    // The listeners are detached so the views no longer hold on to the target.
    btCashView.setOnClickListener(null);
    btCashView = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    this.target = null;
  }
}
