/*
 * Looks up BankActivity's three views in the inflated layout, stores them into the activity's
 * fields and sends back-arrow taps to onViewClicked. unbind reverses this by clearing the fields
 * and the listener, and it may run only once.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds BankActivity's views and routes taps on title_left to onViewClicked.
 */
public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  private View view2131624182;

  @UiThread
  public BankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout, so a layout that drops title_left crashes on bind.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.recyBank = Utils.findRequiredViewAsType(source, R.id.recy_bank, "field 'recyBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.recyBank = null;

    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    this.target = null;
  }
}
