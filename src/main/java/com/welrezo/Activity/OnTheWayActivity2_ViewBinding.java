/*
 * Connects OnTheWayActivity2's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in source, casts it to the field's type, stores it on the target, and
 * wires three views to onViewClicked. unbind reverses this: it clears the fields and listeners so
 * the activity no longer holds its views or gets calls from them, and it can run only once.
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

import com.amap.api.maps.MapView;
import com.welrezo.R;

import muan.com.utils.Widget.CircleImageView;

public class OnTheWayActivity2_ViewBinding<T extends OnTheWayActivity2> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View titleRighttextView;

  private View btNextView;

  private View ivPhoneView;

  @UiThread
  public OnTheWayActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_righttext, "field 'titleRighttext' and method 'onViewClicked'");
    target.titleRighttext = Utils.castView(view, R.id.title_righttext, "field 'titleRighttext'", TextView.class);
    titleRighttextView = view;
    // DebouncingOnClickListener drops a further click that arrives before its re-enable, posted to
    // the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapGd = Utils.findRequiredViewAsType(source, R.id.map_gd, "field 'mapGd'", MapView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRighttext = null;
    target.mapGd = null;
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

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    titleRighttextView.setOnClickListener(null);
    titleRighttextView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;

    this.target = null;
  }
}
