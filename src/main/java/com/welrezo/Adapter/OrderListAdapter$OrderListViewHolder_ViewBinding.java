/*
 * Fills a carpool order row holder's six text fields (time, status, both ends, passenger count and
 * amount) from its item view and nulls them on unbind. OrderListAdapter writes every one of these
 * fields on each bind, so a missing id fails at holder creation and not mid-scroll.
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
 * Binds the carpool order row's views by id. Each one must exist in the layout, or binding throws.
 */
public class OrderListAdapter$OrderListViewHolder_ViewBinding<T extends OrderListAdapter.OrderListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter$OrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is absent from item_orderlist or is not a TextView.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
    target.tvOrderTo = Utils.findRequiredViewAsType(source, R.id.tv_order_to, "field 'tvOrderTo'", TextView.class);
    // The passenger count view exists only in this row type; the charter order binding has no such
    // field.
    target.tvOrderPnum = Utils.findRequiredViewAsType(source, R.id.tv_order_pnum, "field 'tvOrderPnum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvOrderFrom = null;
    target.tvOrderTo = null;
    target.tvOrderPnum = null;
    target.tvOrderMoney = null;

    this.target = null;
  }
}
