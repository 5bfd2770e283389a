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

import muan.com.utils.Widget.CityList.CityListView;

/**
 * Binds the city list screen and routes taps on the back arrow to onViewClicked().
 */
public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View view2131624182;

  @UiThread
  public SelectCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the tapped view is dropped. Only the back arrow
        // reaches this handler.
        target.onViewClicked();
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // city gets no listener and is only nulled on unbind.
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", CityListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.city = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    this.target = null;
  }
}
