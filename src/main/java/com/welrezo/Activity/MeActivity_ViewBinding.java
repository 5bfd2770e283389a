/*
 * Binds MeActivity's thirteen view fields and attaches debouncing listeners to eight of them, all
 * forwarding to onViewClicked, which tells them apart by id. The eight clickable views are also
 * kept in private fields, and unbind uses them to detach the listeners after nulling the
 * activity's fields. It clears target last, so a second unbind throws.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

import muan.com.utils.Widget.CircleImageView;

/**
 * Binds the profile screen's views and routes taps on its entries to onViewClicked.
 */
public class MeActivity_ViewBinding<T extends MeActivity> implements Unbinder {
  /**
   * Set by the constructor, read by unbind, and null once unbinding is done.
   */
  protected T target;

  private View ivMeBackView;

  private View tvMeSettingView;

  private View tvUnpassView;

  private View civHeadView;

  private View tvMeWalletView;

  private View tvMeRouteView;

  private View tvMycarView;

  private View tvServiceView;

  @UiThread
  public MeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if iv_me_back is
    // missing, and castView does so if the view there is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_me_back, "field 'ivMeBack' and method 'onViewClicked'");
    target.ivMeBack = Utils.castView(view, R.id.iv_me_back, "field 'ivMeBack'", ImageView.class);
    ivMeBackView = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_setting, "field 'tvMeSetting' and method 'onViewClicked'");
    target.tvMeSetting = Utils.castView(view, R.id.tv_me_setting, "field 'tvMeSetting'", TextView.class);
    tvMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // civHead is a clickable CircleImageView, while civHead1 further down is bound with the same
    // class but gets no listener.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvLevel are only bound; taps on them never reach onViewClicked.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unpass, "field 'tvUnpass' and method 'onViewClicked'");
    target.tvUnpass = Utils.castView(view, R.id.tv_unpass, "field 'tvUnpass'", TextView.class);
    tvUnpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.civHead1 = Utils.findRequiredViewAsType(source, R.id.civ_head1, "field 'civHead1'", CircleImageView.class);
    // tvMeRoute is bound before tvMeWallet although unbind detaches them in the other order;
    // neither order has any effect on the result.
    view = Utils.findRequiredView(source, R.id.tv_me_route, "field 'tvMeRoute' and method 'onViewClicked'");
    target.tvMeRoute = Utils.castView(view, R.id.tv_me_route, "field 'tvMeRoute'", TextView.class);
    tvMeRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_wallet, "field 'tvMeWallet' and method 'onViewClicked'");
    target.tvMeWallet = Utils.castView(view, R.id.tv_me_wallet, "field 'tvMeWallet'", TextView.class);
    tvMeWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llHaveregist is bound to the id ll_havaregist, a different spelling, so the layout
    // must keep the id named here or findRequiredViewAsType throws.
    target.llHaveregist = Utils.findRequiredViewAsType(source, R.id.ll_havaregist, "field 'llHaveregist'", LinearLayout.class);
    // llHaveregist and llUnpass must be LinearLayouts in the layout, and neither is clickable
    // through this binding.
    target.llUnpass = Utils.findRequiredViewAsType(source, R.id.ll_unpass, "field 'llUnpass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mycar, "field 'tvMycar' and method 'onViewClicked'");
    target.tvMycar = Utils.castView(view, R.id.tv_mycar, "field 'tvMycar'", TextView.class);
    tvMycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvService is the last view bound; its listener, like the others, passes the tapped view
    // itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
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
    // A repeated unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirteen fields are nulled, so MeActivity code that runs after unbinding must not touch
    // them.
    target.ivMeBack = null;
    target.tvMeSetting = null;
    target.civHead = null;
    target.tvName = null;
    target.tvUnpass = null;
    target.tvLevel = null;
    target.civHead1 = null;
    target.tvMeRoute = null;
    target.tvMeWallet = null;
    target.llHaveregist = null;
    target.llUnpass = null;
    target.tvMycar = null;
    target.tvService = null;

    // The listeners are detached so the views no longer hold on to the target.
    ivMeBackView.setOnClickListener(null);
    ivMeBackView = null;
    // Each of the eight stored views gets a null listener and is then dropped from this object.
    tvMeSettingView.setOnClickListener(null);
    tvMeSettingView = null;
    tvUnpassView.setOnClickListener(null);
    tvUnpassView = null;
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    tvMeWalletView.setOnClickListener(null);
    tvMeWalletView = null;
    tvMeRouteView.setOnClickListener(null);
    tvMeRouteView = null;
    tvMycarView.setOnClickListener(null);
    tvMycarView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;

    this.target = null;
  }
}
