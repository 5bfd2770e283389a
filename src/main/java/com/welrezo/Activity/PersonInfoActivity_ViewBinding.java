/*
 * Binds the personal info screen: a back arrow, a title text and ten RightEditView rows taken from
 * a source view and stored in the target activity. Every row and the back arrow share one handler,
 * the target's onViewClicked, which gets the tapped view and must dispatch on it. The constructor
 * does all the binding, and unbind undoes it exactly once. Each clickable view is also kept in a
 * field of this class so its listener can be removed in unbind.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;
import com.welrezo.Widget.RightEditView;

/**
 * Binds the personal info rows and routes taps on the back arrow and every row to onViewClicked.
 */
public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect that it already ran.
   */
  protected T target;

  /**
   * Back arrow reference, saved only for detaching its listener in unbind; the ten row fields that
   * follow serve the same purpose.
   */
  private View view2131624182;

  private View retvHeadView;

  private View retvNameView;

  private View retvIdcardView;

  private View retvDriverlicenceView;

  private View retvPhoneView;

  private View retvCarnumberView;

  private View retvCartypeView;

  private View retvCarownerView;

  private View retvDrivinglicenceView;

  private View retvCityView;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If title_left is missing from source, findRequiredView throws an IllegalStateException whose
    // message includes this description, so a layout and activity out of step fail at bind time.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so one onViewClicked handles all eleven sources and must
        // distinguish them by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The title is the one bound view here with no click listener.
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retv_head, "field 'retvHead' and method 'onViewClicked'");
    // castView throws if the view under retv_head is not a RightEditView. The same check applies
    // to each row below.
    target.retvHead = Utils.castView(view, R.id.retv_head, "field 'retvHead'", RightEditView.class);
    retvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_name, "field 'retvName' and method 'onViewClicked'");
    target.retvName = Utils.castView(view, R.id.retv_name, "field 'retvName'", RightEditView.class);
    retvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_idcard, "field 'retvIdcard' and method 'onViewClicked'");
    target.retvIdcard = Utils.castView(view, R.id.retv_idcard, "field 'retvIdcard'", RightEditView.class);
    retvIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_driverlicence, "field 'retvDriverlicence' and method 'onViewClicked'");
    target.retvDriverlicence = Utils.castView(view, R.id.retv_driverlicence, "field 'retvDriverlicence'", RightEditView.class);
    retvDriverlicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_phone, "field 'retvPhone' and method 'onViewClicked'");
    target.retvPhone = Utils.castView(view, R.id.retv_phone, "field 'retvPhone'", RightEditView.class);
    retvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_carnumber, "field 'retvCarnumber' and method 'onViewClicked'");
    target.retvCarnumber = Utils.castView(view, R.id.retv_carnumber, "field 'retvCarnumber'", RightEditView.class);
    retvCarnumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_cartype, "field 'retvCartype' and method 'onViewClicked'");
    target.retvCartype = Utils.castView(view, R.id.retv_cartype, "field 'retvCartype'", RightEditView.class);
    retvCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_carowner, "field 'retvCarowner' and method 'onViewClicked'");
    target.retvCarowner = Utils.castView(view, R.id.retv_carowner, "field 'retvCarowner'", RightEditView.class);
    retvCarownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_drivinglicence, "field 'retvDrivinglicence' and method 'onViewClicked'");
    target.retvDrivinglicence = Utils.castView(view, R.id.retv_drivinglicence, "field 'retvDrivinglicence'", RightEditView.class);
    retvDrivinglicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retv_city, "field 'retvCity' and method 'onViewClicked'");
    target.retvCity = Utils.castView(view, R.id.retv_city, "field 'retvCity'", RightEditView.class);
    retvCityView = view;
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
    // Throwing here keeps a repeated unbind from calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields become null from here on, so any target code that still uses them
    // after unbind fails with a NullPointerException.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.retvHead = null;
    target.retvName = null;
    target.retvIdcard = null;
    target.retvDriverlicence = null;
    target.retvPhone = null;
    target.retvCarnumber = null;
    target.retvCartype = null;
    target.retvCarowner = null;
    target.retvDrivinglicence = null;
    target.retvCity = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    // Dropping each saved view right after detaching it means this binding no longer references
    // the view hierarchy.
    view2131624182 = null;
    retvHeadView.setOnClickListener(null);
    retvHeadView = null;
    retvNameView.setOnClickListener(null);
    retvNameView = null;
    retvIdcardView.setOnClickListener(null);
    retvIdcardView = null;
    retvDriverlicenceView.setOnClickListener(null);
    retvDriverlicenceView = null;
    retvPhoneView.setOnClickListener(null);
    retvPhoneView = null;
    retvCarnumberView.setOnClickListener(null);
    retvCarnumberView = null;
    retvCartypeView.setOnClickListener(null);
    retvCartypeView = null;
    retvCarownerView.setOnClickListener(null);
    retvCarownerView = null;
    retvDrivinglicenceView.setOnClickListener(null);
    retvDrivinglicenceView = null;
    retvCityView.setOnClickListener(null);
    retvCityView = null;

    // Done last, so a failure in the steps above leaves target set.
    this.target = null;
  }
}
