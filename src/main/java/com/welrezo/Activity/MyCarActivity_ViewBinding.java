/*
 * Connects MyCarActivity's annotated fields to views found by id under source and sends clicks on
 * title_left and bt_addcar to onViewClicked. unbind clears the fields, detaches both listeners and
 * can run only once.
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

public class MyCarActivity_ViewBinding<T extends MyCarActivity> implements Unbinder {
  protected T target;

  /**
   * view2131624182 and view2131624113 keep the two clickable views so that unbind can detach their
   * listeners after the fields are nulled.
   */
  private View view2131624182;

  private View view2131624113;

  @UiThread
  public MyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing under source, so each bound view must exist in
    // the layout; the quoted text names the field in that error.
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
    target.recyMycar = Utils.findRequiredViewAsType(source, R.id.recy_mycar, "field 'recyMycar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_addcar, "field 'btAddcar' and method 'onViewClicked'");
    target.btAddcar = Utils.castView(view, R.id.bt_addcar, "field 'btAddcar'", Button.class);
    view2131624113 = view;
    // Both clickable views share onViewClicked, which tells them apart by view id; the debouncing
    // listener drops a click that comes before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Called a second time, unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.recyMycar = null;
    target.btAddcar = null;

    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;

    this.target = null;
  }
}
