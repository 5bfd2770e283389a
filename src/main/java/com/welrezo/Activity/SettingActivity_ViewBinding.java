/*
 * Binds the settings screen's back arrow, title, four RightEditView rows and log out button into
 * the target activity. All six clickable views forward the tapped view to the target's
 * onViewClicked. The constructor runs once on the UI thread. unbind reverses the binding once: it
 * nulls the target's seven fields and detaches and drops the six listeners.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;
import com.welrezo.Widget.RightEditView;

/**
 * Binds the settings rows and routes taps on the back arrow, the rows and log out to onViewClicked.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null until unbind, which checks it first and throws if unbind already cleared it.
   */
  protected T target;

  /**
   * Back arrow reference, held with the five fields below purely so unbind can remove their
   * listeners.
   */
  private View view2131624182;

  private View retvPswdView;

  private View retvContactView;

  private View retvAdviseView;

  private View retvAboutView;

  private View btLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException here, with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves every clickable view, so it receives the tapped view and has to
        // branch on it.
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retv_pswd, "field 'retvPswd' and method 'onViewClicked'");
    target.retvPswd = Utils.castView(view, R.id.retv_pswd, "field 'retvPswd'", RightEditView.class);
    retvPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_contact, "field 'retvContact' and method 'onViewClicked'");
    target.retvContact = Utils.castView(view, R.id.retv_contact, "field 'retvContact'", RightEditView.class);
    retvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_advise, "field 'retvAdvise' and method 'onViewClicked'");
    target.retvAdvise = Utils.castView(view, R.id.retv_advise, "field 'retvAdvise'", RightEditView.class);
    retvAdviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_about, "field 'retvAbout' and method 'onViewClicked'");
    target.retvAbout = Utils.castView(view, R.id.retv_about, "field 'retvAbout'", RightEditView.class);
    retvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log out button must be a Button, or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    btLogoutView = view;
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
    // A second call stops here rather than failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target code that reads these fields after unbind gets a NullPointerException.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.retvPswd = null;
    target.retvContact = null;
    target.retvAdvise = null;
    target.retvAbout = null;
    target.btLogout = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    retvPswdView.setOnClickListener(null);
    retvPswdView = null;
    retvContactView.setOnClickListener(null);
    retvContactView = null;
    retvAdviseView.setOnClickListener(null);
    retvAdviseView = null;
    retvAboutView.setOnClickListener(null);
    retvAboutView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;

    // Cleared last, so a later call hits the guard above.
    this.target = null;
  }
}
