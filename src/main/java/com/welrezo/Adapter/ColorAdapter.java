/*
 * Shows ColorBean entries as a round colour swatch plus the colour's name, using the item_carcolor
 * row layout.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.ColorBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;
import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Widget.CircleRelativeLayout;

public class ColorAdapter extends BaseRecyclerView<ColorBean, ColorAdapter.ColorViewHolder> {
    public ColorAdapter(List<ColorBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_carcolor);
    }

    @Override
    public ColorViewHolder createViewHolder(View v) {
        return new ColorViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(ColorViewHolder holder, int position, ColorBean colorBean) {
        // The colour named 白色 (white) gets the gray rounded drawable as its background in place of
        // a fill colour. getColorName must not be null here, since equals is called on it.
        if (colorBean.getColorName().equals("白色")) {
            holder.rlColor.setBackground(CommonUtils.getDrawable(mContext,R.drawable.shape_round_gray_5));
        } else {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives opaque
            // red. It throws IllegalArgumentException for a string it cannot parse.
            holder.rlColor.setColor(Color.parseColor(colorBean.getColorRes()));
        }
        holder.tvColorname.setText(colorBean.getColorName());
    }

    class ColorViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rl_color)
        CircleRelativeLayout rlColor;
        @BindView(R.id.tv_colorname)
        TextView tvColorname;

        public ColorViewHolder(View itemView) {
            super(itemView);
        }
    }

}
