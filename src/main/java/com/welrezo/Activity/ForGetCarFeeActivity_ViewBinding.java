/*
 * Binds ForGetCarFeeActivity's six view fields and attaches debouncing listeners to the back arrow
 * and bt_next. Both listeners forward to onViewClicked, which tells them apart by id. The two
 * clickable views are kept in private fields so unbind can remove their listeners after nulling
 * the activity's fields.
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

/**
 * Binds ForGetCarFeeActivity's views and routes taps on the back arrow and the next button to
 * onViewClicked.
 */
public class ForGetCarFeeActivity_ViewBinding<T extends ForGetCarFeeActivity> implements Unbinder {
  protected T target;

  private View view2131624182;

  private View view2131624052;

  @UiThread
  public ForGetCarFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing title_left id, or a view there that is not an ImageView, makes the constructor
    // throw IllegalStateException quoting the description.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // titleRighttext and tvMoney get no listener, so taps on them never reach onViewClicked.
    target.titleRighttext = Utils.findRequiredViewAsType(source, R.id.title_righttext, "field 'titleRighttext'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131624052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etmoney must be an EditText at et_money, because findRequiredViewAsType rejects any other
    // class.
    target.etmoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etmoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity must not touch these fields, since they are null.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRighttext = null;
    target.tvMoney = null;
    target.btNext = null;
    target.etmoney = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;

    this.target = null;
  }
}
