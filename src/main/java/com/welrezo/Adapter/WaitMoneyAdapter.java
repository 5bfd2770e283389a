/*
 * Fills one row per PcOrderBean with the address, amount, headcount and last four digits of the
 * mobile, and offers a call image and a cash button. Tapping the cash button sends the order id to
 * the server through postCase, and a response tells the registered cashClick listener. The order
 * status decides which buttons show and how the right one looks. Every bind rewrites these views
 * and listeners, so a recycled row takes on the current order.
 */
package com.welrezo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.Widget.CircleImageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitMoneyAdapter extends BaseRecyclerView<PCWaitBean.PcOrderBean,WaitMoneyAdapter.WaitMoneyViewHolder> {
    /**
     * Optional listener set by setCashClick; postCase checks it for null, so a response that
     * arrives before it is set notifies no one.
     */
    private  cashClick cashClick;
    public WaitMoneyAdapter(List<PCWaitBean.PcOrderBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_waimoney);
    }

    public void setCashClick(WaitMoneyAdapter.cashClick cashClick) {
        this.cashClick = cashClick;
    }

    @Override
    public WaitMoneyViewHolder createViewHolder(View v) {
        return new WaitMoneyViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(WaitMoneyViewHolder holder, int position, final PCWaitBean.PcOrderBean pcOrderBean) {

        holder.tvCallphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // 设置拨打的目的电话号码
                Uri data = Uri.parse("tel:" + pcOrderBean.getMobile());
                intent.setData(data);
                 mContext.startActivity(intent);
            }
        });

        holder.tvAddress.setText(pcOrderBean.getUser_address());
        // Amount and headcount are joined to their unit strings as they come; for example, an
        // amount of 25 becomes 25 followed by the currency unit.
        holder.tvMoney.setText(pcOrderBean.getOrder_amount()+mContext.getString(R.string.unit_rmb));
        holder.tvPeonum.setText(pcOrderBean.getPeople()+mContext.getString(R.string.unit_man));
        // Only 11-digit numbers are shown, as the last four digits from index 7; other lengths
        // clear the text a recycled row held.
        if (pcOrderBean.getMobile().length() == 11) {
            holder.tvPhonnum.setText(mContext.getString(R.string.last_fournum) + pcOrderBean.getMobile().substring(7));
        } else {
            holder.tvPhonnum.setText("");
        }
        holder.tvLefttext.setText(mContext.getString(R.string.onway_step4_cash));
        // Re-set on each bind so a tap posts the id of the order now shown in this row.
        holder.tvLefttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postCase(pcOrderBean.getId());
            }
        });
        // The status is compared as text. Only exactly "5" takes the paid branch; any other value,
        // including "05", shows both buttons with the unpaid look.
        if (pcOrderBean.getOrder_status().equals("5")) {
            holder.tvLefttext.setVisibility(View.GONE);
            holder.tvRighttext.setBackgroundResource(R.drawable.shape_round_ingreen_5);
            holder.tvRighttext.setText(mContext.getString(R.string.onway_step4_pay));
        }else {
            // Both branches set the left button's visibility, because a recycled row may arrive
            // with it hidden by an earlier status-5 order.
            holder.tvLefttext.setVisibility(View.VISIBLE);
            holder.tvRighttext.setVisibility(View.VISIBLE);
            holder.tvRighttext.setBackgroundResource(R.drawable.shape_round_ingray_5);
            holder.tvRighttext.setText(mContext.getString(R.string.onway_step4_nopay));
        }
    }

    /**
     * Posts the order id as the pc_id parameter through postPayCash; each tap sends exactly one
     * request.
     */
    private void postCase(String id) {
        // subscribeOn runs the request on the IO scheduler wherever it sits in the chain, while
        // observeOn delivers onNext and onError on the main thread, so the listener and the error
        // alert run on the UI thread.
        HttpHelper.getInstance().getRetrofitService(mContext)
                .postPayCash(new CreatMap.Builder().addParams("pc_id", id).build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(BaseModels o) {
                        // Any delivered BaseModels counts as success here; its contents are not
                        // checked before the listener runs.
                        if (cashClick != null) {
                            cashClick.cashClick();
                        }
                    }
                });
    }

    class WaitMoneyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_callphone)
        ImageView tvCallphone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phonnum)
        TextView tvPhonnum;
        @BindView(R.id.tv_peonum)
        TextView tvPeonum;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_lefttext)
        TextView tvLefttext;
        @BindView(R.id.tv_righttext)
        TextView tvRighttext;

        public WaitMoneyViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface cashClick{
        void cashClick();
    }
}
