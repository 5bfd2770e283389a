/*
 * Shows HotCarTypeBean entries in item_cartype rows as a picture and a name. createViewHolder
 * wraps each row view, and baseOnBingViewHolder fills it with the item at that position.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.HotCarTypeBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;

public class CarTypeAdapter extends BaseRecyclerView<HotCarTypeBean, CarTypeAdapter.CarTypeViewHolder> {
    public CarTypeAdapter(List<HotCarTypeBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_cartype);
    }

    @Override
    public CarTypeViewHolder createViewHolder(View v) {
        return new CarTypeViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(CarTypeViewHolder holder, int position, HotCarTypeBean hotCarTypeBean) {
        // getImgRes must hold a drawable resource id, so the pictures come from the app's own
        // resources and not the network. Each rebind replaces the previous row's picture and name.
        holder.ivCarimg.setImageResource(hotCarTypeBean.getImgRes());
        holder.tvCarname.setText(hotCarTypeBean.getName());
    }

    class CarTypeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_carimg)
        ImageView ivCarimg;
        @BindView(R.id.tv_carname)
        TextView tvCarname;

        public CarTypeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
