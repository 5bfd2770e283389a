/*
 * Adapts a list of BankModel to rows of the item_bank layout, each showing the bank's icon and
 * name. createViewHolder wraps a row view in BankViewHolder, and baseOnBingViewHolder fills it
 * from the item at that position.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.BankModel;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.Tools.GlideUtils;

public class BankAdapter extends BaseRecyclerView<BankModel, BankAdapter.BankViewHolder> {
    public BankAdapter(List<BankModel> mList, Context mContext) {
        super(mList, mContext, R.layout.item_bank);
    }

    @Override
    public BankViewHolder createViewHolder(View v) {
        return new BankViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(BankViewHolder holder, int position, BankModel bankModel) {
        // The icon value is appended to a fixed base address, so it is expected to be a path
        // relative to that host. GlideUtils loads the resulting image into the row's image view.
        GlideUtils.withReplace("http://images.example/" + bankModel.getIcon(), holder.ivBankimg, mContext);
        holder.tvFee1.setText(bankModel.getBank_name());
    }

    class BankViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_bankimg)
        ImageView ivBankimg;
        @BindView(R.id.tv_fee1)
        TextView tvFee1;

        public BankViewHolder(View itemView) {
            super(itemView);
        }
    }

}
