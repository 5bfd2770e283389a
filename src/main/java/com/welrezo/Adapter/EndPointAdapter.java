/*
 * Shows destination search results using the item_endpoint row layout, which the constructor
 * passes to the base class. createViewHolder wraps a row view in a holder whose two text fields
 * are filled by its generated binding. baseOnBingViewHolder then copies one bean's name and
 * address into those fields.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.EndPointBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists the places found for the destination search: the name, and below it the district or
 * address.
 */
public class EndPointAdapter extends BaseRecyclerView<EndPointBean, EndPointAdapter.EndPointViewHolder> {
    public EndPointAdapter(List<EndPointBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_endpoint);
    }

    @Override
    public EndPointViewHolder createViewHolder(View v) {
        return new EndPointViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(EndPointViewHolder holder, int position, EndPointBean endPointBean) {
        // Both texts are written on every bind, so a reused holder never keeps text from the row
        // it showed before.
        holder.tvEndName.setText(endPointBean.getEndName());
        holder.tvEndAddress.setText(endPointBean.getEndAddress());
    }

    /**
     * The fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    class EndPointViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_end_name)
        TextView tvEndName;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;

        public EndPointViewHolder(View itemView) {
            super(itemView);
        }
    }

}
