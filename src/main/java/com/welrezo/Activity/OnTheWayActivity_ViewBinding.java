/*
 * Connects an inflated OnTheWayActivity layout to that activity. The constructor resolves each
 * view id under source, fills the matching activity field, and for four views also attaches a
 * debounced listener. The binding keeps its own references to those four views so that unbind can
 * detach their listeners after the activity fields have been nulled. The binding must be
 * constructed on the UI thread before the activity reads any bound field.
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
import com.amap.api.navi.view.ZoomButtonView;
import com.welrezo.R;

import muan.com.utils.Widget.CircleImageView;

/**
 * Binds the views of an OnTheWayActivity layout to the activity's fields and routes the four
 * clickable views to onViewClicked; unbind() undoes this and may run only once.
 */
public class OnTheWayActivity_ViewBinding<T extends OnTheWayActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled only at the end of unbind, so a null here means this binding
   * has already been released.
   */
  protected T target;

  /**
   * This and the next three fields hold the four clickable views, independently of the activity's
   * fields, so their listeners can still be removed after those fields are nulled.
   */
  private View titleLeftView;

  private View titleRighttextView;

  private View btNextView;

  private View ivPhoneView;

  @UiThread
  public OnTheWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description text only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this one handler; p0 is the clicked view, so its id is what
        // tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // Like the back arrow above, the title text, next button and phone icon are looked up as plain
    // Views first so the same instance can both be cast into the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.title_righttext, "field 'titleRighttext' and method 'onViewClicked'");
    target.titleRighttext = Utils.castView(view, R.id.title_righttext, "field 'titleRighttext'", TextView.class);
    titleRighttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation map view is located and cast in a single call and gets no listener.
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
    // The layout id is tv_phonnum while the field is tvPhonenum; changing either name must keep
    // this pairing in step.
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonnum, "field 'tvPhonenum'", TextView.class);
    target.tvGowhere = Utils.findRequiredViewAsType(source, R.id.tv_gowhere, "field 'tvGowhere'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvGonext = Utils.findRequiredViewAsType(source, R.id.tv_gonext, "field 'tvGonext'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.amapZoombutton = Utils.findRequiredViewAsType(source, R.id.amapzoom, "field 'amapZoombutton'", ZoomButtonView.class);
  }

  /**
   * Subclass bindings that override unbind must call this implementation so these fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The private view references are used here because the activity's fields were set to null
    // just above.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRighttextView.setOnClickListener(null);
    titleRighttextView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;

    // Cleared last, so if an earlier step throws, target is still set.
    this.target = null;
  }
}
