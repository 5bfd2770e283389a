/*
 * Fills a question row holder's title and answer fields from its item view and nulls them on
 * unbind. ProblemAdapter writes both fields when it binds a row.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the question row's views by id. Each one must exist in the layout, or binding throws.
 */
public class ProblemAdapter$ProblemViewHolder_ViewBinding<T extends ProblemAdapter.ProblemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemAdapter$ProblemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or is not a TextView, so a mismatched
    // item_problem layout fails when the holder is built.
    target.tvProblemTitle = Utils.findRequiredViewAsType(source, R.id.tv_problem_title, "field 'tvProblemTitle'", TextView.class);
    target.tvProblemContent = Utils.findRequiredViewAsType(source, R.id.tv_problem_content, "field 'tvProblemContent'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProblemTitle = null;
    target.tvProblemContent = null;

    this.target = null;
  }
}
