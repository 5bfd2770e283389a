/*
 * Shows carpool dispatch orders with the item_orderlist row layout. createViewHolder wraps a row
 * view in a holder filled by its generated binding. baseOnBingViewHolder writes each order's
 * fields into that holder, and turns the status code into a label through statusText. The
 * passenger count and the amount each get a unit text from resources appended.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.PCOrderListBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists the driver's carpool dispatch orders: time, status, the line's two ends, the passenger
 * count and the amount.
 */
public class OrderListAdapter extends BaseRecyclerView<PCOrderListBean, OrderListAdapter.OrderListViewHolder> {
    public OrderListAdapter(List<PCOrderListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_orderlist);
    }

    @Override
    public OrderListViewHolder createViewHolder(View v) {
        return new OrderListViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(OrderListViewHolder holder, int position, PCOrderListBean order) {
        holder.tvOrderTime.setText(order.getAdd_time());
        holder.tvOrderStatus.setText(statusText(order.getOrder_status()));
        holder.tvOrderFrom.setText(order.getFrom_address());
        holder.tvOrderTo.setText(order.getTo_address());
        // Only null falls back to "0". For example, pc_num "3" shows as "3" followed by the unit
        // text, and null shows as "0" followed by it. An empty string is not replaced, so it shows
        // the unit text alone.
        holder.tvOrderPnum.setText((order.getPc_num() == null ? "0" : order.getPc_num())
                + mContext.getString(R.string.unit_man));
        // Same rule as the count: a null amount becomes "0", and any other value, including an
        // empty string, is shown as given and followed by the currency unit text.
        holder.tvOrderMoney.setText((order.getOrder_amount() == null ? "0" : order.getOrder_amount())
                + mContext.getString(R.string.unit_rmb));
    }

    /**
     * The status names of a dispatch order: 0 queued, 1 waiting for passengers, 2 under way,
     * 3 arrived, 4 collecting, 5 paid, negative cancelled; an unknown status shows nothing.
     */
    private String statusText(String status) {
        // A null status gives an empty label rather than throwing on startsWith below.
        if (status == null) {
            return "";
        }
        // Every negative code ("-1", "-2" and so on) maps to the one cancelled label. It is
        // checked before the switch because the switch can only list exact values.
        if (status.startsWith("-")) {
            return mContext.getString(R.string.order_status_cancel);
        }
        // The string switch compares with equals, so "05" or " 1" match no case and fall to
        // default.
        switch (status) {
            case "0":
                return mContext.getString(R.string.order_status_queue);
            case "1":
                return mContext.getString(R.string.order_status_waitman);
            case "2":
                return mContext.getString(R.string.order_status_onway);
            case "3":
                return mContext.getString(R.string.order_status_arrive);
            case "4":
                return mContext.getString(R.string.order_status_collect);
            case "5":
                return mContext.getString(R.string.order_status_done);
            // Codes above 5 or anything non-numeric give an empty status label.
            default:
                return "";
        }
    }

    /**
     * Package-private fields let the generated binding in the same package assign them.
     */
    class OrderListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_from)
        TextView tvOrderFrom;
        @BindView(R.id.tv_order_to)
        TextView tvOrderTo;
        @BindView(R.id.tv_order_pnum)
        TextView tvOrderPnum;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;

        public OrderListViewHolder(View itemView) {
            super(itemView);
        }
    }

}
