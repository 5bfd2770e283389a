/*
 * Shows one order for the driver to accept: on start it speaks a new-order cue and fetches the
 * order's route and distance by order number. Tapping next sends an accept request that includes
 * the coordinates stored in FinalTools. On success the details are fetched again, and two seconds
 * later the on-the-way screen opens with the same order number. A cancel event or the screen's
 * destruction removes that pending switch through the shared Handler, and the cancel event also
 * sends the driver home.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.QcarOrderDetail;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.SpeachUtils;

import muan.com.utils.Tools.MessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitPeopleQcarActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_starpoint)
    TextView tvStarpoint;
    @BindView(R.id.tv_endpoint)
    TextView tvEndpoint;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Order number from the launching intent; each request here and the next screen use it.
     */
    String order_sn;
    /** Runs the delayed switch to the on-the-way screen; a cancel or the screen's end removes it. */
    Handler mHandler = new Handler();

    @Override
    public void initData() {
        order_sn = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);
        // Speech starts before the fetch, so the cue plays while the details load.
        SpeachUtils.startSpeaking(getString(R.string.speak_neworder));
        getOrderDetai();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_waitpeopleqcar;
    }

    @OnClick({R.id.bt_next, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                getOrder();
                break;
            case R.id.title_left:
                // Sets the shared back flag before closing, as the back key and the cancel event
                // also do.
                FinalTools.isWaitPeopleBack = true;
                finish();
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetai() {
        // Fetched on io and delivered on the main thread so onNext can write to views. The next
        // button is re-enabled only when the stream completes; an error shows an alert through
        // ResponseFunc and leaves the button as it was.
        HttpHelper.getInstance().getRetrofitService(this).
                getQcarOrderDetail(new CreatMap.Builder().
                        addParams("order_sn", order_sn).
                        build().getParam()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<QcarOrderDetail>() {
                    @Override
                    public void onCompleted() {
                        btNext.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(QcarOrderDetail detail) {
                        tvStarpoint.setText(detail.getData().getResult().getOrder().getFrom_address());
                        tvEndpoint.setText(detail.getData().getResult().getOrder().getTo_address());
                        // The distance value is shown with a kilometre suffix appended as text.
                        tvDistance.setText(detail.getData().getResult().getOrder().getDistance() + "公里");
                    }
                });
    }

    /**
     * 接单
     */
    private void getOrder() {
        // The location parameter joins latitude and longitude with a comma, so 30.1 and 120.2 give
        // 30.1,120.2. As with the detail fetch, completion re-enables the button and an error
        // raises an alert.
        HttpHelper.getInstance().getRetrofitService(this).
                getQcarOrder(new CreatMap.Builder().addParams("order_sn", order_sn)
                        .addParams("location", FinalTools.STAR_LAT + "," + FinalTools.STAR_LNG)
                        .build().getParam()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {
                        btNext.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(BaseModels baseModels) {
                        // Refreshes the shown details before the delayed switch.
                        getOrderDetai();
                        // A cancel or the screen's end within those 2 seconds removes the delayed
                        // switch.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(WaitPeopleQcarActivity.this, OntheWayQcarActivity.class).putExtra(FinalTools.COMMON_INTENT_STR, order_sn));
                                finish();
                            }
                        },2000);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag and finish follow the default back handling; calling finish again on an
        // activity that is already finishing has no further effect.
        FinalTools.isWaitPeopleBack = true;
        finish();
    }

    /**
     * 事件捕获通知主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelEvent event) {
        // The pending switch is removed first, so the on-the-way screen cannot open after the
        // driver has been sent home.
        FinalTools.isWaitPeopleBack = true;
        mHandler.removeCallbacksAndMessages(null);
        MessageUtils.alertLongMessageCENTER("乘客已取消订单");
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending switch so it cannot start a new screen after this one is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
