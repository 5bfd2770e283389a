/*
 * Binds SetPSWDActivity's views to its fields and sends clicks on the back arrow, forgot-password
 * link and next button to onViewClicked. The constructor looks up each view by id in source, casts
 * it and stores it in the target. For the three clickable views it also keeps the view, so unbind
 * can detach the listener later. unbind may run only once after construction: it clears fields,
 * listeners and the target, and a second call throws.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

public class SetPSWDActivity_ViewBinding<T extends SetPSWDActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View tvForgetpswdView;

  private View btNextView;

  @UiThread
  public SetPSWDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid repeats do
    // not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field takes no clicks, so no View is kept for it.
    target.etInputpswd = Utils.findRequiredViewAsType(source, R.id.et_inputpswd, "field 'etInputpswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpswd, "field 'tvForgetpswd' and method 'onViewClicked'");
    target.tvForgetpswd = Utils.castView(view, R.id.tv_forgetpswd, "field 'tvForgetpswd'", TextView.class);
    tvForgetpswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.etInputpswd = null;
    target.tvForgetpswd = null;
    target.btNext = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvForgetpswdView.setOnClickListener(null);
    tvForgetpswdView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
