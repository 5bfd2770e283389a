/*
 * Fills one row per PcOrderBean with the order's address, its headcount with the number enlarged,
 * and the last four digits of its mobile, and makes the row's call image dial that mobile. The
 * base class receives the list, context and row layout, and createViewHolder wraps each row view.
 * baseOnBingViewHolder sets every view each time it runs, so a recycled row carries nothing from
 * the order it showed before.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.Widget.CircleImageView;

public class WaitManAdapter extends BaseRecyclerView<PCWaitBean.PcOrderBean,WaitManAdapter.WaitManViewHolder> {
    /**
     * Shared across binds and replaced on each one, so it only ever holds the latest row's
     * headcount text.
     */
    SpannableString spanString;
    public WaitManAdapter(List<PCWaitBean.PcOrderBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_waiman);
    }

    @Override
    public WaitManViewHolder createViewHolder(View v) {
        return new WaitManViewHolder(v);
    }


    @Override
    public void baseOnBingViewHolder(WaitManViewHolder holder, int position, final PCWaitBean.PcOrderBean pcOrderBean) {
        holder.tvAddress.setText(pcOrderBean.getUser_address());

        //改变人数大小
        String pnum = pcOrderBean.getPeople()+mContext.getString(R.string.unit_man);
        // Example: 3 people with a one-character unit give a text of length 2, so the span covers
        // indexes 0 to 1 and only the 3 is enlarged.
        spanString = new SpannableString(pnum);
        // 除最后一个字符(单位)外,字体放大为默认大小的1.8倍
        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, pnum.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPnum.setText(spanString);

        // A fresh listener is set on every bind, replacing the one a recycled row had. It captures
        // this order's bean, so a tap dials the current mobile.
        holder.tvCallphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // ACTION_CALL places the call directly; Android allows this only with the
                // CALL_PHONE permission, and without it startActivity throws a SecurityException.
                intent.setAction(Intent.ACTION_CALL);
                // 设置拨打的目的电话号码
                Uri data = Uri.parse("tel:" + pcOrderBean.getMobile());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });

        // Only 11-digit numbers are shown; substring(7) then keeps exactly the last four digits,
        // e.g. 13812345678 gives 5678. Otherwise the view is cleared, so a recycled row shows no
        // other passenger's digits.
        if (pcOrderBean.getMobile().length() == 11) {
            holder.tvPhonnum.setText(mContext.getString(R.string.last_fournum) + pcOrderBean.getMobile().substring(7));
        } else {
            holder.tvPhonnum.setText("");
        }
    }
    class WaitManViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_pnum)
        TextView tvPnum;
        @BindView(R.id.tv_callphone)
        ImageView tvCallphone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phonnum)
        TextView tvPhonnum;

        public WaitManViewHolder(View itemView) {
            super(itemView);
        }
    }
}
