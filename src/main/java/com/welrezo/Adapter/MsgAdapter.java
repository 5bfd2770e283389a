/*
 * Shows the driver's messages with the item_msg row layout, which the constructor passes to the
 * base class. createViewHolder wraps each row view in a holder filled by its generated binding,
 * and baseOnBingViewHolder writes one bean's title, time and content into it.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.MsgBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists messages to the driver: the title, the time and the text. Empty fields show nothing.
 */
public class MsgAdapter extends BaseRecyclerView<MsgBean, MsgAdapter.MsgViewHolder> {
    public MsgAdapter(List<MsgBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_msg);
    }

    @Override
    public MsgViewHolder createViewHolder(View v) {
        return new MsgViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(MsgViewHolder holder, int position, MsgBean msgBean) {
        holder.tvMsgTitle.setText(msgBean.getTitle());
        // add_time is shown exactly as the bean holds it; no date parsing or formatting happens
        // here.
        holder.tvMsgTime.setText(msgBean.getAdd_time());
        holder.tvMsgContent.setText(msgBean.getContent());
    }

    /**
     * Package-private fields let the generated binding in the same package assign them.
     */
    class MsgViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;

        public MsgViewHolder(View itemView) {
            super(itemView);
        }
    }

}
