/*
 * Binds JudgeAdapter.JudgeViewHolder to its row by finding the round avatar, the name text and the
 * rating bar by id and storing them on the holder. unbind nulls all three and the target, and
 * calling it again throws IllegalStateException.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

import muan.com.utils.Widget.CircleImageView;

public class JudgeAdapter$JudgeViewHolder_ViewBinding<T extends JudgeAdapter.JudgeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JudgeAdapter$JudgeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the stated class. A missing id or a view of another type fails with an
    // error that quotes the field text.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvPhonnum = Utils.findRequiredViewAsType(source, R.id.tv_phonnum, "field 'tvPhonnum'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", RatingBar.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvPhonnum = null;
    target.totalScore = null;

    this.target = null;
  }
}
