/*
 * Shows FeeDetail entries as rows of item_walletdetail. BaseRecyclerView inflates each row, and
 * createViewHolder wraps it in a holder whose views are bound when it is created.
 * baseOnBingViewHolder then fills the description, time and amount of the item at each position.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.FeeDetail;
import com.welrezo.R;

import java.util.List;

/**
 * Lists the wallet's account log: what each entry was for, when, and the amount, income with a
 * plus sign and withdrawals with the minus sign they carry.
 */
public class WalletDetailAdapter extends BaseRecyclerView<FeeDetail, WalletDetailAdapter.WalletDetailViewHolder> {
    public WalletDetailAdapter(List<FeeDetail> mList, Context mContext) {
        super(mList, mContext, R.layout.item_walletdetail);
    }

    @Override
    public WalletDetailViewHolder createViewHolder(View v) {
        return new WalletDetailViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(WalletDetailViewHolder holder, int position, FeeDetail feeDetail) {
        holder.tvFeeDesc.setText(feeDetail.getDesc());
        holder.tvFeeTime.setText(feeDetail.getAdd_time());
        String money = feeDetail.getMoney();
        // A null or empty amount leaves the amount text blank instead of showing the unit alone.
        if (TextUtils.isEmpty(money)) {
            holder.tvFeeMoney.setText("");
        } else if (money.startsWith("-") || money.startsWith("+")) {
            holder.tvFeeMoney.setText(money + mContext.getString(R.string.unit_rmb));
        } else {
            // An unsigned amount counts as income: "35.5" shows as "+35.5" followed by the unit.
            holder.tvFeeMoney.setText("+" + money + mContext.getString(R.string.unit_rmb));
        }
    }

    class WalletDetailViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_fee_desc)
        TextView tvFeeDesc;
        @BindView(R.id.tv_fee_time)
        TextView tvFeeTime;
        @BindView(R.id.tv_fee_money)
        TextView tvFeeMoney;

        public WalletDetailViewHolder(View itemView) {
            super(itemView);
        }
    }

}
