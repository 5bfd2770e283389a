/*
 * Shows an order's route, fare and payment state, in one of two modes chosen by the MODE_TAG
 * intent extra (PCAR or QCAR). Each load sends a request keyed by the order id from the intent and
 * fills the route and fare views on the main thread. In PCAR mode it also refills the shared order
 * list behind the RecyclerView. In either mode, a returned status of "5" starts JudgeActivity with
 * the same mode and order id and closes this screen. The load runs at start, when tv_rest is
 * tapped and when the adapter reports a cash click.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.WaitMoneyAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Model.QcarOrderDetail;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 等待付款和评价合并页面
 */
public class WaitMoneyActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView  titleMiddle;
    @BindView(R.id.tv_starpoint)
    TextView      tvStarpoint;
    @BindView(R.id.tv_endpoint)
    TextView      tvEndpoint;
    @BindView(R.id.tv_order_money)
    TextView      tvOrderMoney;
    @BindView(R.id.recy_judge)
    RecyclerView  recyJudge;
    @BindView(R.id.tv_rest)
    TextView      tvRest;
    @BindView(R.id.bt_next)
    Button        btNext;


    /**
     * Built in initView over mList, so refilling mList and calling notifyDataSetChanged updates
     * the rows.
     */
    WaitMoneyAdapter mAdapter;
    /**
     * Holds the last fare text with its size span; each load replaces it.
     */
    SpannableString  spanString;
    /**
     * Sent as order_id in PCAR mode and as order_sn in QCAR mode, and passed on to JudgeActivity.
     */
    private String orderId;

    /**
     * Filled only in PCAR mode; QCAR loads never touch it.
     */
    List<PCWaitBean.PcOrderBean> mList =new ArrayList<>();

    @Override
    public void initData() {
        // The request reads orderId, which initView assigns, so it depends on initView having run
        // first.
        getOrderDetai();
    }

    @Override
    public void initView() {
        // The back arrow is hidden, leaving no title-bar exit from this screen.
        titleLeft.setVisibility(View.INVISIBLE);
        titleMiddle.setText(getString(R.string.onway_step4_ing1));
        recyJudge.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new WaitMoneyAdapter(mList,this);
        // Reloads the order after the adapter's cash action, so a changed status (such as "5") is
        // picked up.
        mAdapter.setCashClick(new WaitMoneyAdapter.cashClick() {
            @Override
            public void cashClick() {
                getOrderDetai();
            }
        });
        recyJudge.setAdapter(mAdapter);
        // Order identifier from the intent; it stays null when the extra is missing.
        orderId = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);

    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_waitmoney;
    }


    @OnClick({R.id.tv_rest, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rest:
                // Refreshes the order from the server.
                getOrderDetai();
                break;
            case R.id.bt_next:
                // The next button acts only in QCAR mode, returning to HomeActivity; in PCAR mode
                // tapping it does nothing.
                if (getIntent().getIntExtra(FinalTools.MODE_TAG,0) == FinalTools.MODE_TAG_QCAR){
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                }
                break;
        }
    }


    /**
     * Chooses the request by MODE_TAG, which defaults to 0; a value matching neither mode sends no
     * request.
     */
    private void getOrderDetai() {

        if (getIntent().getIntExtra(FinalTools.MODE_TAG,0) == FinalTools.MODE_TAG_PCAR){
            // The request runs on the io scheduler and delivers to the main thread; the
            // subscription goes into the inherited mSubscriptions collection.
            mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this)
                    .getPCOrderList(new CreatMap.Builder().addParams("order_id", orderId).build().getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map(new ResponseFunc<PCWaitBean>())
                    .subscribe(new Subscriber<PCWaitBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are passed to ResponseFunc.alertError and leave the current
                            // views unchanged.
                            ResponseFunc.alertError(e);
                        }

                        @Override
                        public void onNext(PCWaitBean bean) {

                            // Clearing first keeps repeated refreshes from piling up duplicate
                            // rows.
                            mList.clear();
                            for (PCWaitBean.PcOrderBean temp : bean.getPc_order()) {
                                // Only orders with a status of zero or above are listed; negative
                                // statuses are skipped.
                                if (Integer.parseInt(temp.getOrder_status()) >= 0) {
                                    mList.add(temp);
                                }
                            }
                            mAdapter.notifyDataSetChanged();

                            tvStarpoint.setText(bean.getRoute().getFrom_address());
                            tvEndpoint.setText(bean.getRoute().getTo_address());

                            // The fare comes from the first order in the response, even if that
                            // order was filtered out above; parsing as double turns "12" into
                            // "12.0".
                            String pnum = Double.parseDouble(bean.getPc_order().get(0).getFare()) + getString(R.string.unit_py);
                            spanString = new SpannableString(pnum);
                            // Enlarges everything except the last three characters: with the unit
                            // three characters long, "12.0" plus the unit gets a double-size
                            // "12.0".
                            spanString.setSpan(new RelativeSizeSpan(2f),
                                    0, pnum.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOrderMoney.setText(spanString);
                            // Status "5" in the response bean sends the user straight to
                            // JudgeActivity and closes this screen.
                            if (bean.getOrder_status().equals("5")) {
                                btNext.setText(getString(R.string.judge_please));
                                startActivity(new Intent(WaitMoneyActivity.this, JudgeActivity.class).
                                        putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR)
                                        .putExtra(FinalTools.COMMON_INTENT_STR, orderId));
                                finish();
                            }
                        }
                    }));
        }else if (getIntent().getIntExtra(FinalTools.MODE_TAG,0) == FinalTools.MODE_TAG_QCAR){
            // The QCAR response has no ResponseFunc mapping step, so the whole QcarOrderDetail
            // reaches onNext.
            mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this)
                    .getQcarOrderDetail(new CreatMap.Builder().addParams("order_sn", orderId).build().getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<QcarOrderDetail>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ResponseFunc.alertError(e);
                        }

                        @Override
                        public void onNext(QcarOrderDetail detail) {

                            tvStarpoint.setText(detail.getData().getResult().getOrder().getFrom_address());
                            tvEndpoint.setText(detail.getData().getResult().getOrder().getTo_address());
                            // The fee text is used as returned, with no numeric parsing.
                            String pnum = detail.getData().getResult().getOrder().getFee_amount()  + getString(R.string.unit_rmb);
                            spanString = new SpannableString(pnum);
                            // Only the last character is left at normal size, so "35" plus a
                            // one-character unit shows a double-size "35".
                            spanString.setSpan(new RelativeSizeSpan(2f),
                                    0, pnum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOrderMoney.setText(spanString);

                            // Same status "5" hand-off as the PCAR branch, but with the QCAR mode
                            // tag.
                            if (detail.getData().getResult().getOrder().getOrder_status().equals("5")) {
                                btNext.setText(getString(R.string.judge_please));
                                startActivity(new Intent(WaitMoneyActivity.this, JudgeActivity.class).
                                        putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR)
                                        .putExtra(FinalTools.COMMON_INTENT_STR, orderId));
                                finish();
                            }
                        }
                    }));
        }
    }



}
