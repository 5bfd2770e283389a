/*
 * Lists PCWaitBean.PcOrderBean entries in item_judge rows, each with an avatar, a name line and a
 * rating bar. On bind, only the name line is written, from the entry's nickname.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.Widget.CircleImageView;

public class JudgeAdapter extends BaseRecyclerView<PCWaitBean.PcOrderBean, JudgeAdapter.JudgeViewHolder> {
    public JudgeAdapter(List<PCWaitBean.PcOrderBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_judge);
    }

    @Override
    public JudgeViewHolder createViewHolder(View v) {
        return new JudgeViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(JudgeViewHolder holder, int position, PCWaitBean.PcOrderBean pcOrderBean) {
        // A nickname longer than seven characters is shown as the 尾号: prefix followed by the
        // characters from index 7 on, so the eleven-character value abcdefghijk shows as 尾号:hijk.
        // A nickname of seven characters or fewer is shown whole. getNickname must not return
        // null.
        if (pcOrderBean.getNickname().length() > 7) {
            holder.tvPhonnum.setText("尾号:" + pcOrderBean.getNickname().substring(7));
        } else {
            holder.tvPhonnum.setText(pcOrderBean.getNickname());
        }
    }

    class JudgeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_phonnum)
        TextView tvPhonnum;
        @BindView(R.id.totalScore)
        RatingBar totalScore;

        public JudgeViewHolder(View itemView) {
            super(itemView);
        }
    }

}
