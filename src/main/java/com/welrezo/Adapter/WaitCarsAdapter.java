package com.welrezo.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.DriverQueueBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists the head of the driver queue on the home screen: each driver's place, name and plate.
 * HomeActivity lists the queue from its first driver, so a row's position is the driver's place;
 * the driver's own row has its name replaced with the "me" text.
 */
public class WaitCarsAdapter extends BaseRecyclerView<DriverQueueBean.ListBean, WaitCarsAdapter.WaitCarsViewHolder> {
    /**
     * Rows are inflated from item_waitcars, which must contain the three ids the holder binding
     * looks up.
     */
    public WaitCarsAdapter(List<DriverQueueBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_waitcars);
    }

    @Override
    public WaitCarsViewHolder createViewHolder(View v) {
        return new WaitCarsViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(WaitCarsViewHolder holder, int position, DriverQueueBean.ListBean listBean) {
        // The place is position + 1, so the first row shows 1. The waitcar_rank string must accept
        // one integer argument.
        holder.tvWaitcarRank.setText(String.format(mContext.getString(R.string.waitcar_rank), position + 1));
        // Drivers without a real name are shown by their nickname.
        if (TextUtils.isEmpty(listBean.getReal_name())) {
            // isEmpty treats "" like null, so an empty real name also falls back. A missing
            // nickname leaves the field blank.
            holder.tvWaitcarName.setText(listBean.getNickname());
        } else {
            holder.tvWaitcarName.setText(listBean.getReal_name());
        }
        // The plate is set on every bind, so recycled rows never keep another driver's plate.
        holder.tvWaitcarPlate.setText(listBean.getCar_plate());
    }

    /**
     * The binding writes these fields directly, so they must not be private.
     */
    class WaitCarsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_waitcar_rank)
        TextView tvWaitcarRank;
        @BindView(R.id.tv_waitcar_name)
        TextView tvWaitcarName;
        @BindView(R.id.tv_waitcar_plate)
        TextView tvWaitcarPlate;

        public WaitCarsViewHolder(View itemView) {
            super(itemView);
        }
    }

}
