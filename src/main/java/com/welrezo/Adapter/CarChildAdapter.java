/*
 * Lists CarTypeChildListBean.ResultBean.CarlistBean entries using the car colour row layout,
 * showing only each entry's full name as text.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.CarTypeChildListBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;
import muan.com.utils.Widget.CircleRelativeLayout;

public class CarChildAdapter extends BaseRecyclerView<CarTypeChildListBean.ResultBean.CarlistBean, CarChildAdapter.ColorViewHolder> {
    public CarChildAdapter(List<CarTypeChildListBean.ResultBean.CarlistBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_carcolor);
    }

    @Override
    public ColorViewHolder createViewHolder(View v) {
        return new ColorViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(ColorViewHolder holder, int position, CarTypeChildListBean.ResultBean.CarlistBean colorBean) {
        // Only the text is set on bind. The swatch's visibility is fixed when the holder is
        // created.
        holder.tvColorname.setText(colorBean.getFullname());
    }

    class ColorViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rl_color)
        CircleRelativeLayout rlColor;
        @BindView(R.id.tv_colorname)
        TextView tvColorname;

        public ColorViewHolder(View itemView) {
            super(itemView);
            // The colour swatch in the shared item_carcolor layout is hidden once per holder, so
            // recycled rows never show it. This needs rlColor to be bound already when
            // super(itemView) returns.
            rlColor.setVisibility(View.GONE);
        }
    }

}
