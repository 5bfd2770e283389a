/*
 * Binds a back arrow, a title and two layout zones into the target activity. Taps on the arrow and
 * both zones go to the target's onViewClicked with the tapped view. unbind runs once: it nulls the
 * four target fields and detaches the three listeners.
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

/**
 * Binds the two registration choices and routes taps on them and on the back arrow to
 * onViewClicked.
 */
public class ToRegistCarActivity_ViewBinding<T extends ToRegistCarActivity> implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind relies on to reject a second call.
   */
  protected T target;

  private View llZone1View;

  private View llZone2View;

  private View view2131624182;

  @UiThread
  public ToRegistCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // findRequiredView and castView throw IllegalStateException if ll_zone1 is missing or is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_zone1, "field 'llZone1' and method 'onViewClicked'");
    target.llZone1 = Utils.castView(view, R.id.ll_zone1, "field 'llZone1'", LinearLayout.class);
    llZone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both zones and the back arrow share this handler, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zone2, "field 'llZone2' and method 'onViewClicked'");
    target.llZone2 = Utils.castView(view, R.id.ll_zone2, "field 'llZone2'", LinearLayout.class);
    llZone2View = view;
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
    // Throws on a repeated call, before any of the nulled views below could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleMiddle = null;
    target.llZone1 = null;
    target.llZone2 = null;

    // The listeners are detached so the views no longer hold on to the target.
    llZone1View.setOnClickListener(null);
    // Detach order differs from bind order here, which does not matter because each view is
    // handled on its own.
    llZone1View = null;
    llZone2View.setOnClickListener(null);
    llZone2View = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    this.target = null;
  }
}
