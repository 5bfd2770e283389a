/*
 * Connects CashActivity's thirteen view fields to views in its layout and gives each of the six
 * clickable views its own debouncing listener. All of them forward to the single onViewClicked,
 * which has to tell them apart by id. The clickable views are also kept in private fields, since
 * unbind needs them to remove the listeners after it has nulled the activity's fields. After
 * unbind, target is null and a second call throws.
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
 * Binds CashActivity's views and routes taps on the back arrow, the bank picker, "withdraw all",
 * the submit button and the progress and problem links to onViewClicked.
 */
public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  /**
   * Set by the constructor and read back by unbind; null means the bindings were already cleared.
   */
  protected T target;

  private View view2131624182;

  private View view2131624037;

  private View view2131624038;

  private View view2131624039;

  private View view2131624036;

  private View view2131624032;

  @UiThread
  public CashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if title_left
    // is absent from the layout. castView does the same if the view found is not an ImageView.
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
    // tvProgress is bound before tvTop and the bank fields, but binding order has no effect beyond
    // which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onViewClicked'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view2131624032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Several fields carry names that differ from their ids: tvNamee uses tv_carname, etBanknum
    // uses et_carndum, and tv_useBank below uses tv_userbank. A renamed id therefore has to match
    // the id named here.
    target.tvNamee = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvNamee'", TextView.class);
    target.etBanknum = Utils.findRequiredViewAsType(source, R.id.et_carndum, "field 'etBanknum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_userbank, "field 'tv_useBank' and method 'onViewClicked'");
    target.tv_useBank = Utils.castView(view, R.id.tv_userbank, "field 'tv_useBank'", TextView.class);
    view2131624037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCanuse = Utils.findRequiredViewAsType(source, R.id.tv_canuse, "field 'tvCanuse'", TextView.class);
    // findRequiredViewAsType checks the class as well, so et_inputcash must stay an EditText in
    // the layout.
    target.etInputcash = Utils.findRequiredViewAsType(source, R.id.et_inputcash, "field 'etInputcash'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cashall, "field 'tvCashall' and method 'onViewClicked'");
    target.tvCashall = Utils.castView(view, R.id.tv_cashall, "field 'tvCashall'", TextView.class);
    view2131624038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cashnow, "field 'btCashnow' and method 'onViewClicked'");
    target.btCashnow = Utils.castView(view, R.id.bt_cashnow, "field 'btCashnow'", Button.class);
    view2131624039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proble, "field 'tvProble' and method 'onViewClicked'");
    target.tvProble = Utils.castView(view, R.id.tv_proble, "field 'tvProble'", TextView.class);
    view2131624036 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, any CashActivity code that runs after unbinding must not touch its
    // views.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.tvProgress = null;
    target.tvTop = null;
    target.tvNamee = null;
    target.etBanknum = null;
    target.tv_useBank = null;
    target.tvCanuse = null;
    target.etInputcash = null;
    target.tvCashall = null;
    target.tvTips = null;
    target.btCashnow = null;
    target.tvProble = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    // Each of the six stored clickable views loses its listener here; the order among them does
    // not matter.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624038.setOnClickListener(null);
    view2131624038 = null;
    view2131624039.setOnClickListener(null);
    view2131624039 = null;
    view2131624036.setOnClickListener(null);
    view2131624036 = null;
    view2131624032.setOnClickListener(null);
    view2131624032 = null;

    // Clearing target last is what makes the check at the top reject a repeated unbind.
    this.target = null;
  }
}
