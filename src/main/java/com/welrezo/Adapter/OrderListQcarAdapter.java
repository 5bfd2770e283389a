/*
 * Shows charter orders with the item_orderlist_qcar row layout. createViewHolder wraps a row view
 * in a holder filled by its generated binding. baseOnBingViewHolder writes time, status, both ends
 * and the fare into it. The status code goes through this class's own statusText, whose mapping
 * differs from the carpool adapter's.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.QcarOrderListBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists the driver's charter orders: time, status, the trip's two ends and the fare.
 */
public class OrderListQcarAdapter extends BaseRecyclerView<QcarOrderListBean, OrderListQcarAdapter.OrderListQcarViewHolder> {
    public OrderListQcarAdapter(List<QcarOrderListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_orderlist_qcar);
    }

    @Override
    public OrderListQcarViewHolder createViewHolder(View v) {
        return new OrderListQcarViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(OrderListQcarViewHolder holder, int position, QcarOrderListBean order) {
        holder.tvOrderTime.setText(order.getAdd_time());
        holder.tvOrderStatus.setText(statusText(order.getOrder_status()));
        holder.tvOrderFrom.setText(order.getFrom_address());
        holder.tvOrderTo.setText(order.getTo_address());
        // TextUtils.isEmpty treats both null and "" as missing. For example, a fee_amount of "" or
        // null shows as "0" plus the currency unit, while "45" shows as "45" plus the unit.
        holder.tvOrderMoney.setText((TextUtils.isEmpty(order.getFee_amount()) ? "0" : order.getFee_amount())
                + mContext.getString(R.string.unit_rmb));
    }

    /**
     * The status names of a charter order: 0 not yet taken, 1 taken (on the way to the pickup),
     * 2 at the pickup, 3 passenger on board, 4 at the destination (fare to collect), 5 paid (as
     * WaitMoneyActivity reads it), 6 done, negative cancelled; an unknown status shows nothing.
     */
    private String statusText(String status) {
        // A null status gives an empty label instead of failing on startsWith.
        if (status == null) {
            return "";
        }
        // Any code that begins with a minus sign is shown as cancelled, whatever follows it.
        if (status.startsWith("-")) {
            return mContext.getString(R.string.order_status_cancel);
        }
        switch (status) {
            case "0":
                return mContext.getString(R.string.order_status_new);
            case "1":
                return mContext.getString(R.string.order_status_taken);
            case "2":
                return mContext.getString(R.string.order_status_atpoint);
            case "3":
                return mContext.getString(R.string.order_status_onway);
            case "4":
                return mContext.getString(R.string.order_status_collect);
            // Codes 5 and 6 fall through to the same finished label.
            case "5":
            case "6":
                return mContext.getString(R.string.order_status_done);
            // Unlisted codes, such as "7" or a padded " 1", show no status text.
            default:
                return "";
        }
    }

    /**
     * Package-private fields let the generated binding in the same package assign them.
     */
    class OrderListQcarViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_from)
        TextView tvOrderFrom;
        @BindView(R.id.tv_order_to)
        TextView tvOrderTo;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;

        public OrderListQcarViewHolder(View itemView) {
            super(itemView);
        }
    }

}
