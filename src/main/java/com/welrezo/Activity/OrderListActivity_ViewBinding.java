/*
 * Binds OrderListActivity's title, list and tab views from its layout as a ButterKnife Unbinder.
 * Clicks on the back image and both tabs go to the activity's onViewClicked, matching the ids in
 * its @OnClick annotation. The three clickable views are kept so that unbind can remove their
 * listeners after nulling the activity's fields. unbind may be called only once.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View tvTypeQcarView;

  private View tvTypePcarView;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click source. It is looked up as a View first and
    // cast afterwards, and the instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // The RecyclerView is only looked up and stored. It gets no listener here, so unbind needs no
    // separate reference to it.
    target.recvOnly = Utils.findRequiredViewAsType(source, R.id.recv_only, "field 'recvOnly'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderq, "field 'tvTypeQcar' and method 'onViewClicked'");
    target.tvTypeQcar = Utils.castView(view, R.id.tv_orderq, "field 'tvTypeQcar'", TextView.class);
    tvTypeQcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderp, "field 'tvTypePcar' and method 'onViewClicked'");
    target.tvTypePcar = Utils.castView(view, R.id.tv_orderp, "field 'tvTypePcar'", TextView.class);
    tvTypePcarView = view;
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
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleMiddle = null;
    target.recvOnly = null;
    target.tvTypeQcar = null;
    target.tvTypePcar = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvTypeQcarView.setOnClickListener(null);
    tvTypeQcarView = null;
    tvTypePcarView.setOnClickListener(null);
    tvTypePcarView = null;
  }
}
