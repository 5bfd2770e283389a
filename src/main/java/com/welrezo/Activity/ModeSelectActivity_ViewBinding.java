/*
 * Looks up the mode selection screen's views in a source view and stores them in the target
 * activity's fields. Taps on seven of those views go to the target's onViewClicked, which receives
 * the tapped view so it can tell which one fired. The constructor binds everything in one pass on
 * the UI thread. unbind reverses that once: it nulls the target's fields, detaches each listener
 * and drops this class's own view references.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the mode selection screen's views and routes taps on the back arrow, both modes, the
 * two cities, commit and the unregistered banner to onViewClicked.
 */
public class ModeSelectActivity_ViewBinding<T extends ModeSelectActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released, and unbind checks for it before doing anything else.
   */
  protected T target;

  /**
   * Holds the back arrow; the six fields below hold the other clickable views. Each one is kept
   * here only so unbind can reach it later, set once in the constructor and nulled in unbind.
   */
  private View view2131624182;

  private View tvIntimeView;

  private View tvPcarView;

  private View tvFromcityView;

  private View tvTocityView;

  private View tvCommitView;

  private View rlUnregistView;

  @UiThread
  public ModeSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method in this
    // description if the id is absent from source. castView throws likewise if the view is not an
    // ImageView, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624182 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured at construction rather than this.target, so this listener
        // would keep firing after unbind unless it were detached there.
        target.onViewClicked(p0);
      }
    });
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    // titleRight is bound but gets no listener, so taps on it do not reach onViewClicked.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    // The local view is reused for each clickable view: it is found untyped, cast into the target
    // field, saved for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_intime, "field 'tvIntime' and method 'onViewClicked'");
    target.tvIntime = Utils.castView(view, R.id.tv_intime, "field 'tvIntime'", TextView.class);
    tvIntimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pcar, "field 'tvPcar' and method 'onViewClicked'");
    target.tvPcar = Utils.castView(view, R.id.tv_pcar, "field 'tvPcar'", TextView.class);
    tvPcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, etPeonum, llPcar and tvInimttip are bound without listeners, so they have no saved
    // field here.
    target.recyMsg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fromcity, "field 'tvFromcity' and method 'onViewClicked'");
    target.tvFromcity = Utils.castView(view, R.id.tv_fromcity, "field 'tvFromcity'", TextView.class);
    tvFromcityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tocity, "field 'tvTocity' and method 'onViewClicked'");
    target.tvTocity = Utils.castView(view, R.id.tv_tocity, "field 'tvTocity'", TextView.class);
    tvTocityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPeonum = Utils.findRequiredViewAsType(source, R.id.et_peonum, "field 'etPeonum'", EditText.class);
    target.llPcar = Utils.findRequiredViewAsType(source, R.id.ll_pcar, "field 'llPcar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_unregist, "field 'rlUnregist' and method 'onViewClicked'");
    target.rlUnregist = Utils.castView(view, R.id.rl_unregist, "field 'rlUnregist'", RelativeLayout.class);
    rlUnregistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInimttip = Utils.findRequiredViewAsType(source, R.id.tv_inimttip, "field 'tvInimttip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the view fields below, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any target code that reads one of these fields gets a
    // NullPointerException, so such code must not run after unbind.
    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.tvIntime = null;
    target.tvPcar = null;
    target.recyMsg = null;
    target.tvFromcity = null;
    target.tvTocity = null;
    target.tvCommit = null;
    target.etPeonum = null;
    target.llPcar = null;
    target.rlUnregist = null;
    target.tvInimttip = null;

    // The listeners are detached so the views no longer hold on to the target.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    tvIntimeView.setOnClickListener(null);
    tvIntimeView = null;
    tvPcarView.setOnClickListener(null);
    tvPcarView = null;
    tvFromcityView.setOnClickListener(null);
    tvFromcityView = null;
    tvTocityView.setOnClickListener(null);
    tvTocityView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlUnregistView.setOnClickListener(null);
    rlUnregistView = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
