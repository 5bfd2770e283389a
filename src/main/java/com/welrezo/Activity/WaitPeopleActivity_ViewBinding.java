/*
 * Binds WaitPeopleActivity's views by id onto its fields and routes taps on the back arrow, the
 * next button and the stop button to its onViewClicked. The constructor looks up each view and
 * fails if one is missing; unbind reverses all of it and may run only once per instance.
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

public class WaitPeopleActivity_ViewBinding<T extends WaitPeopleActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view; the next two fields serve
   * the same purpose for the next and stop buttons.
   */
  private View view2131624182;

  private View view2131624052;

  private View view2131624160;

  @UiThread
  public WaitPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // DebouncingOnClickListener suppresses repeated taps arriving in quick succession before
    // forwarding to onViewClicked, so one quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.tvStarpoint = Utils.findRequiredViewAsType(source, R.id.tv_starpoint, "field 'tvStarpoint'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_endpoint, "field 'tvEndpoint'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.recvInorder = Utils.findRequiredViewAsType(source, R.id.recv_inorder, "field 'recvInorder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131624052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_over, "field 'btover' and method 'onViewClicked'");
    target.btover = Utils.castView(view, R.id.bt_over, "field 'btover'", Button.class);
    view2131624160 = view;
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
    // A second call throws here instead of touching views through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.tvStarpoint = null;
    target.ivArrow = null;
    target.tvEndpoint = null;
    target.tvOrdernum = null;
    target.tvTodayMoney = null;
    target.recvInorder = null;
    target.btNext = null;
    target.btover = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;
    view2131624160.setOnClickListener(null);
    view2131624160 = null;

    this.target = null;
  }
}
