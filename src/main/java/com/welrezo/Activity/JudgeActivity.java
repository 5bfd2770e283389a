/*
 * Shows an order's route, amount and passenger rows, and then sends the user back to the home
 * screen, optionally after a stop-work request. initData reads the order identifier from the
 * launching intent, and getOrderDetail chooses one of two requests by the intent's MODE_TAG. Each
 * response callback runs on the main thread and refills mList. It sets the start and end
 * addresses, draws the amount with its digits enlarged, and tells mAdapter to redraw. The click
 * handler always opens HomeActivity and finishes this screen.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.JudgeAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Model.QcarOrderDetail;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.SpeachUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JudgeActivity extends BaseActivity {
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_righttext)
    TextView titleRighttext;
    @BindView(R.id.tv_starpoint)
    TextView tvStarpoint;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_endpoint)
    TextView tvEndpoint;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.recy_judge)
    RecyclerView recyJudge;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Built in initView over mList; the responses change only mList and then call
     * notifyDataSetChanged on this adapter.
     */
    JudgeAdapter mAdapter;
    /**
     * Adapter rows; cleared and refilled on each response, with a single row in the non-PCAR
     * branch.
     */
    List<PCWaitBean.PcOrderBean> mList = new ArrayList<>();
    /**
     * Read from COMMON_INTENT_STR; sent as order_id in the PCAR branch and as order_sn otherwise.
     */
    private String orderId;
    /**
     * The most recently drawn amount, rebuilt on every response.
     */
    SpannableString spanString;

    @Override
    public void initData() {
        // orderId must be set before getOrderDetail runs, because that method reads it while
        // building either request.
        orderId = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);
        getOrderDetail();
    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.judge));
        titleRighttext.setText(getString(R.string.more));
        recyJudge.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JudgeAdapter(mList, this);
        recyJudge.setAdapter(mAdapter);
        // A missing MODE_TAG defaults to 0 here, so the button shows judge_starcar unless the
        // intent carries MODE_TAG_PCAR.
        if (getIntent().getIntExtra(FinalTools.MODE_TAG, 0) == FinalTools.MODE_TAG_PCAR) {
            btNext.setText(getString(R.string.onway_go));
        } else {
            btNext.setText(getString(R.string.judge_starcar));
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_judge;
    }

    /**
     * title_righttext is bound to this handler but matches no case, so tapping it does nothing.
     */
    @OnClick({R.id.title_righttext, R.id.tv_rest, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.tv_rest:
                // getRest only starts the request; navigation and finish follow at once without
                // waiting for the response or its spoken message.
                getRest();
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
        }
    }

    private void postJudge() {

    }

    /**
     * Posts an empty parameter map; on success announces R.string.stop_work by speech. A failure
     * is shown.
     */
    private void getRest() {
        HttpHelper.getInstance().getRetrofitService(this)
                .postRest(new CreatMap.Builder().build().getParam())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                        SpeachUtils.startSpeaking(getString(R.string.stop_work));
                    }
                });
    }

    private void getOrderDetail() {
        // A missing MODE_TAG defaults to 2 here; only MODE_TAG_PCAR selects the PC order request.
        if (getIntent().getIntExtra(FinalTools.MODE_TAG, 2) == FinalTools.MODE_TAG_PCAR) {

            // The subscription is added to the inherited mSubscriptions, and the reply passes
            // through ResponseFunc into a PCWaitBean before onNext.
            mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this).getPCOrderList(new CreatMap.Builder()
                    .addParams("order_id", orderId).build().getParam())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .map(new ResponseFunc<PCWaitBean>())
                    .subscribe(new Subscriber<PCWaitBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ResponseFunc.alertError(e);
                        }

                        @Override
                        public void onNext(PCWaitBean o) {
                            mList.clear();
                            // Every pc_order entry becomes one adapter row.
                            mList.addAll(o.getPc_order());
                            tvStarpoint.setText(o.getRoute().getFrom_address());
                            tvEndpoint.setText(o.getRoute().getTo_address());
                            String pnum = o.getPay_amount() + getString(R.string.unit_rmb);
                            spanString = new SpannableString(pnum);
                            // RelativeSizeSpan(2) covers index 0 up to length-1, exclusive, so
                            // every character except the last is doubled. For example, amount 25
                            // with a one-character unit gives a 3-character pnum: the span covers
                            // 0 to 2, so "25" is drawn at twice the size and the unit at normal
                            // size.
                            spanString.setSpan(new RelativeSizeSpan(2), 0, pnum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOrderMoney.setText(spanString);
                            mAdapter.notifyDataSetChanged();
                        }
                    }));
        } else {
            // Unlike the PCAR branch, this reply is not mapped through ResponseFunc; onNext reads
            // the nested data.result fields directly.
            mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this)
                    .getQcarOrderDetail(new CreatMap.Builder().addParams("order_sn", orderId).build().getParam())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<QcarOrderDetail>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ResponseFunc.alertError(e);
                        }

                        @Override
                        public void onNext(QcarOrderDetail o) {
                            mList.clear();
                            // Only the nickname is copied into a new PcOrderBean, so the list
                            // shows exactly one row, for this order's user.
                            PCWaitBean.PcOrderBean temp = new PCWaitBean.PcOrderBean();
                            temp.setNickname(o.getData().getResult().getUser_info().getNickname());
                            mList.add(temp);
                            tvStarpoint.setText(o.getData().getResult().getOrder().getFrom_address());
                            tvEndpoint.setText(o.getData().getResult().getOrder().getTo_address());
                            String pnum = o.getData().getResult().getOrder().getFee_amount() + getString(R.string.unit_rmb);
                            spanString = new SpannableString(pnum);
                            // Uses the same span rule as the PCAR branch: all characters but the
                            // last are enlarged.
                            spanString.setSpan(new RelativeSizeSpan(2), 0, pnum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOrderMoney.setText(spanString);
                            mAdapter.notifyDataSetChanged();
                        }
                    }));
        }
    }
}
