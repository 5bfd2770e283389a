/*
 * Binds WaitMoneyActivity's views by id into its fields and routes taps on tv_rest and bt_next to
 * its onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching the two click listeners. After one unbind the target is null, so a second call throws
 * IllegalStateException.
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

public class WaitMoneyActivity_ViewBinding<T extends WaitMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131624079;

  private View view2131624052;

  @UiThread
  public WaitMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view is not of the requested
    // type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.tvStarpoint = Utils.findRequiredViewAsType(source, R.id.tv_starpoint, "field 'tvStarpoint'", TextView.class);
    target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_endpoint, "field 'tvEndpoint'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.recyJudge = Utils.findRequiredViewAsType(source, R.id.recy_judge, "field 'recyJudge'", RecyclerView.class);
    View view;
    // The view is looked up once and then cast, so the same instance gets the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    view2131624079 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131624052 = view;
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
    // target is nulled at the end of unbind, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.tvStarpoint = null;
    target.tvEndpoint = null;
    target.tvOrderMoney = null;
    target.recyJudge = null;
    target.tvRest = null;
    target.btNext = null;

    // Detaching the listeners drops their references to target, so the views no longer reach the
    // activity.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;

    this.target = null;
  }
}
