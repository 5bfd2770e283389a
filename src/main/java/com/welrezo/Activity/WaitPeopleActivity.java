/*
 * Shows a shared-ride order while it waits for passengers to join, polling the server about every
 * five seconds from a background thread. Each poll fetches the pooled orders and keeps those with
 * a non-negative status. It then refreshes the route, the list, the seats taken and the seats
 * left, and plays a sound and speech when the taken count changes. Once no seats remain, or the
 * driver taps next with at least one passenger, the order is started and the on-the-way screen
 * replaces this one. Stopping work, going back or a cancel event ends the screen, and onDestroy
 * stops the polling loop.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.WaitManAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.MapUtils.TrackUtils;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.PlayM4aUtils;
import com.welrezo.Utils.SpeachUtils;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.MessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitPeopleActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.tv_starpoint)
    TextView tvStarpoint;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_endpoint)
    TextView tvEndpoint;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.recv_inorder)
    RecyclerView recvInorder;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.bt_over)
    Button btover;
    /**
     * Order id from the launching intent; each fetch and the start request use it, and an empty
     * value means polling never begins.
     */
    String currentOrderid;
    WaitManAdapter mAdapter;
    /**
     * Same list instance the adapter renders, so it is cleared and refilled in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    List<PCWaitBean.PcOrderBean> mList;
    /**
     * Reused for each label that gets an enlarged leading part; it carries nothing from one use to
     * the next.
     */
    SpannableString spanString;
    /**
     * Exit flag for the polling loop; it starts false and is set true only in onDestroy.
     */
    Boolean result = false;
    /**
     * Polling thread, kept so onDestroy can interrupt its sleep.
     */
    Thread t = null;

    @Override
    public void initData() {
        // Polling starts only for a non-empty id, and the first fetch comes only after the first
        // five-second sleep, so no order data shows until then.
        currentOrderid = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);
        if (!TextUtils.isEmpty(currentOrderid)) {
            getOrderInfo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-fetches once with the id stored from the first intent; the new intent's extras are
        // not read.
        getOrderDetai(currentOrderid);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so cancel events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        titleMiddle.setText(getString(R.string.onway_inping));
        recvInorder.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new WaitManAdapter(mList, this);
        recvInorder.setAdapter(mAdapter);
        String pnum = getString(R.string.onway_go);
        spanString = new SpannableString(pnum);
        // Scales the first two characters of the button label by 1.8; the label must be at least
        // two characters long or setSpan throws.
        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btNext.setText(spanString);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_waitpeople;
    }

    @OnClick({R.id.bt_next, R.id.bt_over, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Starting needs at least one joined passenger in the last fetched list; otherwise
                // a centred message asks the driver to wait.
                if (mList.size() > 0) {
                    if (!TextUtils.isEmpty(currentOrderid)) {
                        starOrder(currentOrderid);
                    }
                } else {
                    MessageUtils.alertLongMessageCENTER("请等待乘客拼单");
                }

                break;
            case R.id.bt_over:
                stopWork();
                break;
            case R.id.title_left:
                // Sets the shared back flag before closing, as onBackPressed also does.
                FinalTools.isWaitPeopleBack = true;
                finish();
                break;
        }
    }

    /**
     * 获取拼车列表
     */
    private void getOrderDetai(String currentorderid) {
        // Runs the request on the io scheduler and delivers on the main thread, which lets onNext
        // write to views even when the polling thread triggered it. Errors are ignored, so a
        // failed poll leaves the previous values on screen until the next poll.
        HttpHelper.getInstance().getRetrofitService(this).
                getPCOrderList(new CreatMap.Builder().
                        addParams("order_id", currentorderid).
                        build().getParam()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                map(new ResponseFunc<PCWaitBean>()).
                subscribe(new Subscriber<PCWaitBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PCWaitBean bean) {
                        tvStarpoint.setText(bean.getRoute().getFrom_address());
                        tvEndpoint.setText(bean.getRoute().getTo_address());
                        // Only orders whose status parses to zero or more are kept and counted,
                        // and each kept order adds its people value to setnum. Example: statuses
                        // 0, 1 and -1 with people 1, 2 and 3 give a list of two and setnum 3.
                        mList.clear();
                        int setnum = 0;
                        for (PCWaitBean.PcOrderBean temp : bean.getPc_order()) {
                            if (Integer.parseInt(temp.getOrder_status()) >= 0) {
                                mList.add(temp);
                                setnum = setnum + Integer.parseInt(temp.getPeople());
                            }
                        }
                        String incarnum = setnum + getString(R.string.unit_man);
                        // Sound and speech fire only when the new taken-seat text differs from the
                        // shown text and at least one seat is taken. Example: the view shows 2
                        // plus the unit and the poll gives 3, so the sound plays and the new-order
                        // phrase is spoken when it ends; an unchanged 3 stays silent.
                        if (!(tvOrdernum.getText().toString().equals(incarnum)) && setnum != 0) {
                            PlayM4aUtils.playm4a(mApplication, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    //新订单提示
                                    SpeachUtils.startSpeaking(getString(R.string.speak_neworder));
                                }
                            });
                        }
                        spanString = new SpannableString(incarnum);
                        // Enlarges every character except the last, so with a one-character unit
                        // only the number grows; for example, 12 plus the unit spans positions 0
                        // to 1.
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, incarnum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrdernum.setText(spanString);

                        // The subtraction runs before the string join because the expression is
                        // read left to right, so seatnum 4 and 1 taken give 3 plus the unit. When
                        // taken seats equal seatnum the result is 0, and the order starts without
                        // a tap.
                        String outcarnum = Integer.parseInt(bean.getSeatnum()) - setnum + getString(R.string.unit_man);
                        if ((Integer.parseInt(bean.getSeatnum()) - setnum) == 0) {
                            starOrder(currentOrderid);
                        }
                        spanString = new SpannableString(outcarnum);
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, outcarnum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTodayMoney.setText(spanString);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 开始订单
     */
    private void starOrder(final String currentorderid) {
        // Success and error both open the on-the-way screen with the same id and close this one,
        // so navigation does not depend on the server accepting the start.
        HttpHelper.getInstance().getRetrofitService(this).
                postStarOrder(new CreatMap.Builder().
                        addParams("order_id", currentorderid).
                        build().getParam()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        startActivity(new Intent(WaitPeopleActivity.this, OnTheWayActivity.class).putExtra(FinalTools.COMMON_INTENT_STR, currentorderid));
                        finish();
                    }

                    @Override
                    public void onNext(BaseModels baseModels) {
                        startActivity(new Intent(WaitPeopleActivity.this, OnTheWayActivity.class).putExtra(FinalTools.COMMON_INTENT_STR, currentorderid));
                        finish();
                    }
                });
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo(){
        // Loops until result turns true: each pass sleeps five seconds and then fires a fetch. An
        // interrupt during the sleep is caught and logged, and the loop then rechecks the flag.
        t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!result){
                    try {
                        Thread.sleep(5000);
                        getOrderDetai(currentOrderid);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        t.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Setting the flag and then interrupting cuts the sleep short, so the loop sees the flag
        // and exits without firing another fetch.
        result = true;
        if (t != null && t.isAlive()) {
            t.interrupt();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after the default back handling has already begun finishing the
        // activity.
        FinalTools.isWaitPeopleBack = true;
    }

    /**
     * 收车
     */
    private void stopWork() {
        // Sends the rest request with no parameters. On success it stops location tracking,
        // announces the stop by speech and closes. On error it closes without the tracking and
        // speech steps.
        HttpHelper.getInstance().getRetrofitService(this).
                postRest(new CreatMap.Builder().
                        build().getParam()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onNext(BaseModels baseModels) {
                        TrackUtils.getInstance().stopTrack();
                        SpeachUtils.startSpeaking(getString(R.string.stop_work));
                        finish();
                    }
                });
    }

    /**
     * Passenger cancellation returns to home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelEvent event) {
        // The polling thread ends through onDestroy once finish takes effect.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

}
