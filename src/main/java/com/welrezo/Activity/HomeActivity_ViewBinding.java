/*
 * Binds HomeActivity's twenty view fields; the eight clickable ones each get a debouncing listener
 * that forwards to onViewClicked, which must tell them apart by id. The clickable views are also
 * stored in eight private fields so unbind can detach their listeners after it has nulled every
 * field on the activity. target is cleared last, so a second unbind throws.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the home screen's views and routes taps on the title icons, the start, stop and mode
 * buttons and the reward, hot-area and course entries to onViewClicked.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set by the constructor, read by unbind, and null once unbinding is done.
   */
  protected T target;

  private View view2131624061;

  private View view2131624062;

  private View view2131624063;

  private View view2131624071;

  private View view2131624072;

  private View view2131624182;

  private View view2131624186;

  private View view2131624042;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if title_left is
    // absent, and castView does the same if it is not an ImageView. The home layout must therefore
    // carry every id below with the stated class.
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
    // title_right is an ImageView like title_left, and taps on both arrive at the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
    view2131624186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_onwork and tv_cancel each get their own listener, and onViewClicked receives the tapped
    // view, so its id decides which action runs.
    view = Utils.findRequiredView(source, R.id.tv_onwork, "field 'tvOnwork' and method 'onViewClicked'");
    target.tvOnwork = Utils.castView(view, R.id.tv_onwork, "field 'tvOnwork'", TextView.class);
    view2131624061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131624062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWorking and tvServicepoint are only bound; taps on them never reach onViewClicked.
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
    target.tvServicepoint = Utils.findRequiredViewAsType(source, R.id.tv_servicepoint, "field 'tvServicepoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onViewClicked'");
    target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
    view2131624063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOrdernum, like the other plain text fields, is found with findRequiredViewAsType, which
    // checks the class and needs no stored view for unbind.
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view2131624071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    // recyMsg and, further down, recyCars must be RecyclerViews in the layout; this binding gives
    // them no layout manager or adapter.
    target.recyMsg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    target.tvCars = Utils.findRequiredViewAsType(source, R.id.tv_cars, "field 'tvCars'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    view2131624072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    // tv_mode is the last clickable view bound, and its listener forwards to the same
    // onViewClicked as the other seven.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view2131624042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlDriverqueue = Utils.findRequiredViewAsType(source, R.id.rl_driverqueue, "field 'rlDriverqueue'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field recyCars is bound to the id recy_waitcar, a different name, so renaming that id in
    // the layout alone makes findRequiredViewAsType throw.
    target.recyCars = Utils.findRequiredViewAsType(source, R.id.recy_waitcar, "field 'recyCars'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here with IllegalStateException, since the first call ended by
    // nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty view fields are nulled, so HomeActivity code that runs after unbinding must not
    // use them.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.tvOnwork = null;
    target.tvCancel = null;
    target.tvWorking = null;
    target.tvServicepoint = null;
    target.tvReward = null;
    target.tvOrdernum = null;
    target.tvHot = null;
    target.tvTodayMoney = null;
    target.recyMsg = null;
    target.tvCars = null;
    target.tvCourse = null;
    target.tvGo = null;
    target.tvMode = null;
    target.rlBottom = null;
    target.rlDriverqueue = null;
    target.tvTime = null;
    target.recyCars = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624061.setOnClickListener(null);
    view2131624061 = null;
    // The eight stored clickable views are cleared in a fixed order that has no effect on the
    // result.
    view2131624062.setOnClickListener(null);
    view2131624062 = null;
    view2131624063.setOnClickListener(null);
    view2131624063 = null;
    view2131624071.setOnClickListener(null);
    view2131624071 = null;
    view2131624072.setOnClickListener(null);
    view2131624072 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624186.setOnClickListener(null);
    view2131624186 = null;
    view2131624042.setOnClickListener(null);
    view2131624042 = null;

    // Clearing target last is what the null check at the top relies on.
    this.target = null;
  }
}
