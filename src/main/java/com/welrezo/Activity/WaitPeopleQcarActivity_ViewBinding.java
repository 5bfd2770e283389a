/*
 * Binds WaitPeopleQcarActivity's back arrow, distance, start and end labels and next button by id,
 * and sends taps on the arrow and the button to its onViewClicked. unbind clears those fields,
 * detaches both listeners and may run only once.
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

public class WaitPeopleQcarActivity_ViewBinding<T extends WaitPeopleQcarActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this listener; the next field plays the same role for the next
   * button.
   */
  private View view2131624182;

  private View view2131624052;

  @UiThread
  public WaitPeopleQcarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field and method when the id is missing from the
    // layout, and the cast then checks the view's type.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvStarpoint = Utils.findRequiredViewAsType(source, R.id.tv_starpoint, "field 'tvStarpoint'", TextView.class);
    target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_endpoint, "field 'tvEndpoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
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
    // The target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.tvDistance = null;
    target.tvStarpoint = null;
    target.tvEndpoint = null;
    target.btNext = null;

    // Listeners come off before the references are dropped, so neither view keeps pointing back to
    // the activity.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;

    this.target = null;
  }
}
