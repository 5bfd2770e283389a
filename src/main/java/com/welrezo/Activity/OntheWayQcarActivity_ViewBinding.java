/*
 * Wires OntheWayQcarActivity's view fields to the views in its layout as a ButterKnife Unbinder,
 * and sends clicks on three of those views to the activity's onViewClicked. The constructor looks
 * up each view by resource id and stores it on the target. unbind reverses this: it nulls those
 * fields, removes the click listeners and drops the target reference. The constructor needs the
 * layout already in place, and unbind may run only once per binding.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.welrezo.R;

import muan.com.utils.Widget.CircleImageView;

/**
 * The type parameter lets this binding also serve subclasses of the activity. target becomes null
 * after unbind, which is how a second unbind is detected.
 */
public class OntheWayQcarActivity_ViewBinding<T extends OntheWayQcarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener. The two View fields below
   * serve the same purpose for their views.
   */
  private View titleRighttextView;

  private View btNextView;

  private View ivPhoneView;

  @UiThread
  public OntheWayQcarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // description is used in that error message.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // A clickable view is found first as a plain View, then cast separately. The same instance is
    // kept in a field because unbind must later clear its listener.
    view = Utils.findRequiredView(source, R.id.title_righttext, "field 'titleRighttext' and method 'onViewClicked'");
    target.titleRighttext = Utils.castView(view, R.id.title_righttext, "field 'titleRighttext'", TextView.class);
    titleRighttextView = view;
    // All three clickable views share the activity's onViewClicked, which must tell them apart by
    // view id. The debouncing listener drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map_gd, "field 'mAMapNaviView'", AMapNaviView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStarpoint = Utils.findRequiredViewAsType(source, R.id.tv_starpoint, "field 'tvStarpoint'", TextView.class);
    target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_endpoint, "field 'tvEndpoint'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonnum, "field 'tvPhonenum'", TextView.class);
    target.tvGowhere = Utils.findRequiredViewAsType(source, R.id.tv_gowhere, "field 'tvGowhere'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvGonext = Utils.findRequiredViewAsType(source, R.id.tv_gonext, "field 'tvGonext'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.amapZoombutton = Utils.findRequiredViewAsType(source, R.id.amapzoom, "field 'amapZoombutton'", ZoomButtonView.class);
    target.overviewButtonView = Utils.findRequiredViewAsType(source, R.id.myOverviewButtonView, "field 'overviewButtonView'", OverviewButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it holding the views after unbind. Any later use of
    // these fields in the activity sees null.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRighttext = null;
    target.mAMapNaviView = null;
    target.btNext = null;
    target.civHead = null;
    target.ivPhone = null;
    target.tvStarpoint = null;
    target.tvEndpoint = null;
    target.tvPhonenum = null;
    target.tvGowhere = null;
    target.tvPeonum = null;
    target.tvRemain = null;
    target.tvGonext = null;
    target.rlTop = null;
    target.amapZoombutton = null;
    target.overviewButtonView = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which capture
    // the target.
    titleRighttextView.setOnClickListener(null);
    titleRighttextView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
