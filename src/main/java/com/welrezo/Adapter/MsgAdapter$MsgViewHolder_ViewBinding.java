/*
 * Fills a message row holder's title, time and content fields from its item view and nulls them on
 * unbind. MsgAdapter reads all three fields when it binds a row.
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
 * Binds the message row's views by id. Each one must exist in the layout, or binding throws.
 */
public class MsgAdapter$MsgViewHolder_ViewBinding<T extends MsgAdapter.MsgViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MsgAdapter$MsgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or is not a TextView, so a mismatched item_msg
    // layout fails when the holder is created.
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTitle = null;
    target.tvMsgTime = null;
    target.tvMsgContent = null;

    this.target = null;
  }
}
