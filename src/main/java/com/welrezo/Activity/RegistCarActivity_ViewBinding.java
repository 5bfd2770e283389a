/*
 * Binds the car registration form to its target activity. Thirteen views are stored in the target,
 * nine of them with click listeners that forward the tapped view to onViewClicked. The remaining
 * views receive no taps through this class. The constructor binds once on the UI thread, and
 * unbind clears the target's fields and detaches every listener. A second unbind call is rejected.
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
 * Binds the car registration form and routes taps on the back arrow, the editable rows and next
 * to onViewClicked.
 */
public class RegistCarActivity_ViewBinding<T extends RegistCarActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here means unbind has already run.
   */
  protected T target;

  /**
   * Back arrow reference kept for unbind. It and the fields after it mirror the nine views that
   * get listeners.
   */
  private View view2131624182;

  private View retvCityView;

  private View etDriverNameView;

  private View retvDrivingPhotoView;

  private View retvDrivingFirstdayView;

  private View retvMovingPhotoView;

  private View retvMovingRegistdayView;

  /**
   * Holds the next button found under R.id.bt_next, kept so its listener can be removed in unbind.
   */
  private View view2131624052;

  private View retvMovingNumView;

  @UiThread
  public RegistCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException, quoting the description, when the
    // id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the single onViewClicked handler must switch on it to
        // tell the nine sources apart.
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retv_city, "field 'retvCity' and method 'onViewClicked'");
    target.retvCity = Utils.castView(view, R.id.retv_city, "field 'retvCity'", RightEditView.class);
    retvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_driver_name, "field 'etDriverName' and method 'onViewClicked'");
    // The field etDriverName holds the RightEditView found under retv_driver_name. Error messages
    // use the field name from the description, not the id.
    target.etDriverName = Utils.castView(view, R.id.retv_driver_name, "field 'etDriverName'", RightEditView.class);
    etDriverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // retvDrivingCardid, retvMovingOwner and retvMovingCartype are found and cast in one step and
    // get no listener.
    target.retvDrivingCardid = Utils.findRequiredViewAsType(source, R.id.retv_driving_cardid, "field 'retvDrivingCardid'", RightEditView.class);
    view = Utils.findRequiredView(source, R.id.retv_driving_firstday, "field 'retvDrivingFirstday' and method 'onViewClicked'");
    target.retvDrivingFirstday = Utils.castView(view, R.id.retv_driving_firstday, "field 'retvDrivingFirstday'", RightEditView.class);
    retvDrivingFirstdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_driving_photo, "field 'retvDrivingPhoto' and method 'onViewClicked'");
    target.retvDrivingPhoto = Utils.castView(view, R.id.retv_driving_photo, "field 'retvDrivingPhoto'", RightEditView.class);
    retvDrivingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retvMovingOwner = Utils.findRequiredViewAsType(source, R.id.retv_moving_owner, "field 'retvMovingOwner'", RightEditView.class);
    view = Utils.findRequiredView(source, R.id.retv_moving_num, "field 'retvMovingNum' and method 'onViewClicked'");
    target.retvMovingNum = Utils.castView(view, R.id.retv_moving_num, "field 'retvMovingNum'", RightEditView.class);
    retvMovingNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retvMovingCartype = Utils.findRequiredViewAsType(source, R.id.retv_moving_cartype, "field 'retvMovingCartype'", RightEditView.class);
    view = Utils.findRequiredView(source, R.id.retv_moving_registday, "field 'retvMovingRegistday' and method 'onViewClicked'");
    target.retvMovingRegistday = Utils.castView(view, R.id.retv_moving_registday, "field 'retvMovingRegistday'", RightEditView.class);
    retvMovingRegistdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_moving_photo, "field 'retvMovingPhoto' and method 'onViewClicked'");
    target.retvMovingPhoto = Utils.castView(view, R.id.retv_moving_photo, "field 'retvMovingPhoto'", RightEditView.class);
    retvMovingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    // castView requires a Button here; any other view type under bt_next throws at bind time.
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
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the
    // already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target must not touch these fields after unbind, since each one is now null.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.retvCity = null;
    target.etDriverName = null;
    target.retvDrivingCardid = null;
    target.retvDrivingFirstday = null;
    target.retvDrivingPhoto = null;
    target.retvMovingOwner = null;
    target.retvMovingNum = null;
    target.retvMovingCartype = null;
    target.retvMovingRegistday = null;
    target.retvMovingPhoto = null;
    target.btNext = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    retvCityView.setOnClickListener(null);
    retvCityView = null;
    etDriverNameView.setOnClickListener(null);
    etDriverNameView = null;
    retvDrivingPhotoView.setOnClickListener(null);
    retvDrivingPhotoView = null;
    retvDrivingFirstdayView.setOnClickListener(null);
    retvDrivingFirstdayView = null;
    retvMovingPhotoView.setOnClickListener(null);
    retvMovingPhotoView = null;
    retvMovingRegistdayView.setOnClickListener(null);
    retvMovingRegistdayView = null;
    // The next button is detached here even though it was bound last; order does not matter
    // because each view is handled on its own.
    view2131624052.setOnClickListener(null);
    view2131624052 = null;
    retvMovingNumView.setOnClickListener(null);
    retvMovingNumView = null;

    // Cleared last so the guard above rejects any further call.
    this.target = null;
  }
}
