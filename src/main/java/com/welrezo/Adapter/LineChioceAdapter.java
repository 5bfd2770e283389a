/*
 * Lists LineBean routes, each row showing the start and end city and address plus the fare, and
 * marks one row as chosen with a check image. The chosen index lives in selectPostion.
 * setSelectPostion changes it and redraws every row, and baseOnBingViewHolder shows the check only
 * on the row whose position equals it.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.LineBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;

public class LineChioceAdapter extends BaseRecyclerView<LineBean, LineChioceAdapter.LineChioceViewHolder> {
    /**
     * Starts at 0, so the first row shows as chosen before any call to setSelectPostion. An index
     * outside the list marks no row.
     */
    private int selectPostion = 0;

    public LineChioceAdapter(List<LineBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_line);
    }

    @Override
    public LineChioceViewHolder createViewHolder(View v) {
        return new LineChioceViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(LineChioceViewHolder holder, int position, LineBean lineBean) {
        holder.tvStarpointCity.setText(lineBean.getFrom_city());
        holder.tvEndpointCity.setText(lineBean.getTo_city());
        holder.tvStarpointName.setText(lineBean.getFrom_address());
        holder.tvEndpointName.setText(lineBean.getTo_address());
        holder.tvPermoney.setText(lineBean.getFare());
        if (selectPostion == position) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check's space, so rows have the same layout
            // whether chosen or not.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

    }

    class LineChioceViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_starpoint_city)
        TextView tvStarpointCity;
        @BindView(R.id.tv_starpoint_name)
        TextView tvStarpointName;
        @BindView(R.id.tv_endpoint_city)
        TextView tvEndpointCity;
        @BindView(R.id.tv_endpoint_name)
        TextView tvEndpointName;
        @BindView(R.id.tv_permoney)
        TextView tvPermoney;
        @BindView(R.id.tv_gap)
        TextView tv_gap;
        @BindView(R.id.rl_item_line)
        LinearLayout llLine;
        @BindView(R.id.iv_checked)
        ImageView ivSelect;

        public LineChioceViewHolder(View itemView) {
            super(itemView);
            // tv_gap is made visible for every holder this adapter creates, whatever the layout's
            // default.
            tv_gap.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectPostion(int i) {
        selectPostion = i;
        // A full refresh rebinds both the newly chosen row and the row chosen before, which clears
        // its check.
        notifyDataSetChanged();
    }

}
