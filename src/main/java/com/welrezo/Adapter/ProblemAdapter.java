/*
 * Shows question and answer pairs with the item_problem row layout. createViewHolder wraps a row
 * view in a holder filled by its generated binding, and baseOnBingViewHolder copies one bean's
 * title and content into it.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.ProblemBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists common questions with their answers on the unregistered home screen.
 */
public class ProblemAdapter extends BaseRecyclerView<ProblemBean, ProblemAdapter.ProblemViewHolder> {
    public ProblemAdapter(List<ProblemBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_problem);
    }

    @Override
    public ProblemViewHolder createViewHolder(View v) {
        return new ProblemViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(ProblemViewHolder holder, int position, ProblemBean problemBean) {
        // Both texts are written on every bind, so a reused holder keeps nothing from its previous
        // row.
        holder.tvProblemTitle.setText(problemBean.getTitle());
        holder.tvProblemContent.setText(problemBean.getContent());
    }

    /**
     * Package-private fields let the generated binding in the same package assign them.
     */
    class ProblemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_problem_title)
        TextView tvProblemTitle;
        @BindView(R.id.tv_problem_content)
        TextView tvProblemContent;

        public ProblemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
