/*
 * Guides a driver through a shared trip on a navigation map. The screen loads the trip's order
 * with its passenger sub-orders and works out from their statuses which action the next button
 * posts. It shows the current and next passenger and the remaining drive, and computes a route
 * from the first location fix, through the pending pickup points, to the trip's end point. After
 * each step request succeeds the order is reloaded, and that reload sets the step and views again.
 * A trip with status "3", or a successful final step, opens the fee screen and closes this one.
 */
package com.welrezo.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.welrezo.Dialog.CallPhoneDialogHolder;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.MapUtils.TTSController;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.R;
import com.welrezo.Utils.CalDistanceUtils;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.SpeachUtils;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The navigation engine, TTS controller, start and end lists sList and eList, and the permission
 * helper are inherited rather than declared here. This class receives location fixes, navigation
 * callbacks and drive route search results.
 */
public class OnTheWayActivity extends AbstactOntheWayActivity implements AMapLocationListener {


    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phonnum)
    TextView tvPhonenum;
    @BindView(R.id.tv_gowhere)
    TextView tvGowhere;
    @BindView(R.id.tv_gonext)
    TextView tvGonext;
    @BindView(R.id.tv_peonum)
    TextView tvPeonum;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.amapzoom)
    ZoomButtonView amapZoombutton;
    @BindView(R.id.map_gd)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_righttext)
    TextView titleRighttext;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_starpoint)
    TextView tvStarpoint;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_endpoint)
    TextView tvEndpoint;
    /**
     * Which request the next button sends: 1 for toStep1, 2 for toStep2, 3 for toStep3. changeView
     * sets it again from the passenger statuses on every reload.
     */
    private int step = 1;

    /**
     * Rebuilt on every phone tap; its button listeners read this field back to dismiss the dialog.
     */
    CallPhoneDialogHolder dialogHolder;


    /**
     * Reused for both the "go to" line and the next-passenger line, so tvGonext gets whichever
     * string was built last.
     */
    private SpannableString spanString;

    private RouteSearch mRouteSearch;
    /**
     * Keeps the latest successful search result; only its first path is read.
     */
    private DriveRouteResult mDriveRouteResult;

    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Both stay 0 until the first valid fix, so a step request sent before then reports location
     * "0.0,0.0".
     */
    private double mCurrentLat;
    private double mCurrentLng;


    /**
     * Working copy of the passenger orders, cleared and refilled on each reload; changeView counts
     * statuses and picks the current passenger from it.
     */
    List<PCWaitBean.PcOrderBean> mList = new ArrayList<>();
    /**
     * Pickup coordinates of passengers with status "2", used as waypoints between sList and eList
     * whenever a route is calculated; rebuilt in changeView.
     */
    List<NaviLatLng> passPoint = new ArrayList<>();

    /**
     * Sum of the people strings of passengers with status "22"; reset before each recount.
     */
    private int havaGetPeoNum = 0;
    /**
     * Set once navigation starts. After that starNavi does nothing, so later changes to passPoint
     * don't rebuild the route.
     */
    private boolean isInNvi = false;

    @Override
    public void initData() {
        // The order is fetched as soon as the screen's data is set up; the view, step and route
        // all follow from the response.
        getOrderDetai();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation callbacks go both to this activity and to the TTS controller, so routes and
        // spoken guidance come from one shared engine instance.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.addAMapNaviListener(mTtsManager);
        mAMapNavi.setUseInnerVoice(true);

        // The navi view needs each lifecycle call: onCreate here, then onResume, onPause and
        // onDestroy below.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // Paired with the unregister in onDestroy; without it a CancelEvent would not reach this
        // screen.
        EventBus.getDefault().register(this);

        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        // Hides the built-in navigation panels so the screen's own views show; zooming goes
        // through the separate button view set below.
        options.setLayoutVisible(false);
        mAMapNaviView.setViewOptions(options);

        options.setScreenAlwaysBright(true);
        mAMapNaviView.setLazyZoomButtonView(amapZoombutton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelEvent cancelEvent) {

        // A cancelled trip leaves for the home screen, and finish removes this screen from the
        // back stack.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void initView() {
        titleRighttext.setText(getString(R.string.onway_detail));
        titleMiddle.setText(getString(R.string.onway));

        mTtsManager = TTSController.getInstance(getApplicationContext());
        // TTS is initialised here so spoken guidance is ready when navigation starts.
        mTtsManager.init();

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        // Each setLocationMode call replaces the previous one, so Hight_Accuracy (GPS and network)
        // is the mode that takes effect.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous fixes every 2000 ms; mock locations are accepted.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(2000);
        mLocationOption.setMockEnable(true);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationClient.setLocationListener(this);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting restarts the client with the new option if it was already
            // running.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();

        }
        mRouteSearch = new RouteSearch(this);
        // Results of calculateDriveRouteAsyn come back to onDriveRouteSearched.
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_ontheway;
    }

    @OnClick({R.id.bt_next, R.id.iv_phone, R.id.title_righttext, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Stays disabled until the step request ends (onCompleted or onError) or a reload
                // completes, so a second tap can't post the same step twice.
                btNext.setEnabled(false);
                switch (step) {
                    case 1:
                        toStep1();
                        break;
                    case 2:
                        toStep2();
                        break;
                    case 3:
                        toStep3();
                        break;
                }
                break;
            case R.id.iv_phone:

                // Below Android 6.0 the permission is granted at install, so the call goes
                // straight through; from 6.0 it is asked at runtime and a denial shows a message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission(1, new String[]{Manifest.permission.CALL_PHONE}, new Runnable() {
                            @Override
                            public void run() {


                                callPhone();

                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                MessageUtils.alertLongMessageCENTER("没有权限, 你需要去设置中开启相应权限.");
                            }
                        });
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }


                break;
            case R.id.title_left:
                FinalTools.isWaitPeopleBack = true;
                finish();
                break;
        }
    }

    private void callPhone() {
        // There is no phone until changeView or showFeeView picks a passenger, so a tap before the
        // order loads does nothing.
        if (currentUserPhone == null) {
            return;
        }
        dialogHolder = new CallPhoneDialogHolder(OnTheWayActivity.this);
        dialogHolder.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHolder.mDialog.dismiss();
            }
        });
        dialogHolder.dialogContent.setText(currentUserPhone);
        dialogHolder.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE
                // permission checked in onViewClicked.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + currentUserPhone);
                intent.setData(data);
                startActivity(intent);
                dialogHolder.mDialog.dismiss();
            }
        });

        dialogHolder.mDialog.show();
    }

    /**
     * Posts step 1 for the passenger chosen by showFeeView with the position as "lat,lng". On
     * success step advances and the order is reloaded, and the reload's changeView sets step again
     * from the new statuses.
     */
    private void toStep1() {
        HttpHelper.getInstance().getRetrofitService(this).postOnWayStep1(
                new CreatMap.Builder()
                        .addParams("pc_id", currentOrderid_user)
                        .addParams("location", mCurrentLat + "," + mCurrentLng)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModels>() {
            @Override
            public void onCompleted() {
                btNext.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                btNext.setEnabled(true);
            }

            @Override
            public void onNext(BaseModels o) {
                step++;
                SpeachUtils.startSpeaking(getString(R.string.speak_onthepoint));
                getOrderDetai();
            }
        });
    }

    /**
     * Same request shape as toStep1; step isn't changed here but comes from changeView after the
     * reload, for example 3 once every passenger has status "22".
     */
    private void toStep2() {
        HttpHelper.getInstance().getRetrofitService(this).postOnWayStep2(
                new CreatMap.Builder()
                        .addParams("pc_id", currentOrderid_user)
                        .addParams("location", mCurrentLat + "," + mCurrentLng)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModels>() {
            @Override
            public void onCompleted() {
                btNext.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                btNext.setEnabled(true);
            }

            @Override
            public void onNext(BaseModels o) {
                SpeachUtils.startSpeaking(getString(R.string.speak_getuser));
                getOrderDetai();
            }
        });
    }


    /**
     * Unlike the first two steps it is keyed by the trip's order id, not a passenger's. On success
     * the fee screen opens with the fare from the last reload and this screen finishes.
     */
    private void toStep3() {
        HttpHelper.getInstance().getRetrofitService(this).postOnWayStep3(
                new CreatMap.Builder()
                        .addParams("order_id", currentOrderId)
                        .addParams("location", mCurrentLat + "," + mCurrentLng)
                        .addParams("line", "123")
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModels>() {
            @Override
            public void onCompleted() {
                btNext.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                btNext.setEnabled(true);
            }

            @Override
            public void onNext(BaseModels o) {
                SpeachUtils.startSpeaking(getString(R.string.speak_arrive));

                startActivity(new Intent(OnTheWayActivity.this, ForGetCarFeeActivity.class)
                        .putExtra(FinalTools.COMMON_INTENT_STR2,fee)
                        .putExtra(FinalTools.COMMON_INTENT_STR,currentOrderId)
                        .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR));

                finish();
            }
        });


    }

    /**
     * currentOrderId is the trip id from the starting intent; currentOrderid_user and
     * currentUserPhone belong to the passenger shown; fee is the first passenger's fare as text.
     */
    private String currentOrderId;
    private String currentOrderid_user;
    private String currentUserPhone;
    private String fee;

    /**
     * Re-reads the trip id from the intent on each call, then fetches the order. On success it
     * refills mList and either jumps to the fee screen for trip status "3" or sets the end point
     * and redraws the view. onCompleted re-enables the next button after each reload.
     */
    private void getOrderDetai() {
        currentOrderId = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);
        HttpHelper.getInstance().getRetrofitService(this).getPCOrderList(
                new CreatMap.Builder()
                        .addParams("order_id", currentOrderId)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<PCWaitBean>())
                .subscribe(new Subscriber<PCWaitBean>() {
                    @Override
                    public void onCompleted() {
                        btNext.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(PCWaitBean o) {

                        mList.clear();
                        mList.addAll(o.getPc_order());
                        // The fare comes from the first passenger only and is what the fee screen
                        // receives.
                        fee=o.getPc_order().get(0).getFare()+"";
                        if (o.getOrder_status().equals("3")){
                            startActivity(new Intent(OnTheWayActivity.this, ForGetCarFeeActivity.class)
                                    .putExtra(FinalTools.COMMON_INTENT_STR2,fee)
                                    .putExtra(FinalTools.COMMON_INTENT_STR,currentOrderId)
                                    .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR));
                            finish();
                        }else {

                            // The end point is set only once, from the trip's to_location; for
                            // example "30.5,114.3" becomes latitude 30.5, longitude 114.3. Later
                            // reloads leave it unchanged.
                            if (eList.size()==0) {
                                eList.add(new NaviLatLng( Double.parseDouble(o.getRoute().getTo_location().split(",")[0]),
                                        Double.parseDouble(o.getRoute().getTo_location().split(",")[1])));
                            }
                            changeView(o);
                            tvStarpoint.setText(o.getRoute().getFrom_address());
                            tvEndpoint.setText(o.getRoute().getTo_address());
                        }
                    }
                });
    }

    /**
     * Counts passengers by status: "2" adds a pickup point to passPoint, "22" adds its people to
     * havaGetPeoNum, and "21" is counted too. It then picks the step and hands the matching index
     * to showFeeView.
     */
    public void changeView(PCWaitBean o) {

        int size = mList.size();

        int getMin = 0;
        int getPea = 0;
        int getSite = 0;

        // An empty list changes nothing, so step and the views keep their previous values.
        if (size > 0) {
            // The first passenger is the default; later "22" or "21" entries overwrite it in list
            // order, and showFeeView has the last word.
            currentOrderid_user=mList.get(0).getId();
            currentUserPhone=mList.get(0).getMobile();
            // Only 11-character numbers show their last four digits, taken from index 7; other
            // numbers leave the text as it was here.
            if (currentUserPhone.length() == 11) {
                tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
            }
            havaGetPeoNum = 0;
            passPoint.clear();

            for (PCWaitBean.PcOrderBean pcOrderBean : mList) {
                if (pcOrderBean.getOrder_status().equals("2")) {
                    if (pcOrderBean.getUser_location().split(",").length > 1) {
                        passPoint.add(new NaviLatLng( Double.parseDouble(pcOrderBean.getUser_location().split(",")[0]),
                                Double.parseDouble(pcOrderBean.getUser_location().split(",")[1])));
                    }
                    getSite++;
                }
                if (pcOrderBean.getOrder_status().equals("22")) {//已上车
                    // For example, two boarded orders with people "2" and "1" give 3.
                    havaGetPeoNum += Integer.parseInt(pcOrderBean.getPeople());
                    getPea++;
                    currentOrderid_user=pcOrderBean.getId();
                    currentUserPhone=pcOrderBean.getMobile();
                    if (currentUserPhone.length()==11){
                        tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
                    }
                }

                if (pcOrderBean.getOrder_status().equals("21")) {//到站
                    getMin++;
                    currentOrderid_user=pcOrderBean.getId();
                    currentUserPhone=pcOrderBean.getMobile();
                    if (currentUserPhone.length()==11){
                        tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
                    }
                }

            }

            // With one or no pickup point both lists keep the order the server sent.
            if (passPoint.size() > 1) {
                CalDistanceUtils.sortList(new LatLonPoint(mCurrentLat, mCurrentLng), mList);
                // showFeeView reads the order's own list by the index found in mList.
                CalDistanceUtils.sortList(new LatLonPoint(mCurrentLat, mCurrentLng), o.getPc_order());
                CalDistanceUtils.compareList(new LatLonPoint(mCurrentLat, mCurrentLng), passPoint);
            }

            // Later checks override earlier ones. With three passengers "22","2","2": getPea 1,
            // getSite 2, so 2+1 == 3 and 1 < 3 gives step 1. With "22","21","2": step 2, and
            // neither later check holds. With all "22": step 3. If none holds, step keeps its old
            // value.
            if (getMin > 0) {
                btNext.setText(getString(R.string.onway_step2));
                step = 2;
            }
            if (getPea == size) {
                btNext.setText(getString(R.string.onway_step3));
                step = 3;
            }
            if (getSite + getPea == size && getPea < size) {
                btNext.setText(getString(R.string.onway_step1));
                step = 1;
            }

            // Steps 1 and 2 show the first passenger in mList with status "2" or "21". Step 3
            // passes the list size, which makes showFeeView show the trip's end point. With no
            // match showFeeView isn't called and no new route search runs.
            switch (step) {
                case 1:
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getOrder_status().equals("2")) {
                            showFeeView(o, i);
                            break;
                        }
                    }
                    break;
                case 2:
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getOrder_status().equals("21")) {
                            showFeeView(o, i);
                            break;
                        }
                    }
                    break;
                case 3:
                    showFeeView(o, mList.size());
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * passSize is an index into the order's own list; an index equal to the list size stands for
     * the trip's end point. The chosen passenger's pickup becomes the target of a drive search
     * that only fills tvRemain.
     */
    public void showFeeView(PCWaitBean bean, int passSize) {
        RouteSearch.FromAndTo from_to=null;
        if (bean.getPc_order().size() > passSize) {
            spanString = new SpannableString("去" + bean.getPc_order().get(passSize).getUser_address());
            // The span starts at 1, so only the address after the one-character prefix is gold.
            spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(this,R.color.main_glod)), 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGowhere.setText(spanString);
            // The step requests and the phone act on the passenger shown here.
            currentOrderid_user = bean.getPc_order().get(passSize).getId();
            currentUserPhone = bean.getPc_order().get(passSize).getMobile();
            if (currentUserPhone.length() == 11) {
                tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
            } else {
                tvPhonenum.setText("");
            }
            // The last passenger has no next passenger to show.
            if (passSize + 1 == bean.getPc_order().size()) {
                tvGonext.setVisibility(View.GONE);
            } else {
                tvGonext.setVisibility(View.VISIBLE);
                spanString = new SpannableString("下一乘客地点:" + bean.getPc_order().get(passSize + 1).getUser_address());
                // Index 7 is the length of the label before the address, so only the address is
                // gold.
                spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(this,R.color.main_glod)), 7, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            tvGonext.setText(spanString);
            // For example havaGetPeoNum 3 and pc_num 5 show "已接3人" over "共接5人".
            tvPeonum.setText("已接" + havaGetPeoNum + "人" + "\n共接" + bean.getPc_num() + "人");

            // A user_location without a comma leaves from_to null, as it gives no point to go to.
            if (bean.getPc_order().get(passSize).getUser_location().split(",").length > 1) {
                from_to = new RouteSearch.FromAndTo(
                        new LatLonPoint(mCurrentLat,mCurrentLng),
                        new LatLonPoint(Double.parseDouble(bean.getPc_order().get(passSize).getUser_location().split(",")[0]),
                        Double.parseDouble(bean.getPc_order().get(passSize).getUser_location().split(",")[1])));
            }
        }else if (bean.getPc_order().size()==passSize){
            tvGonext.setVisibility(View.GONE);
            spanString = new SpannableString("去" + bean.getRoute().getTo_address());
            spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(this,R.color.main_glod)), 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGowhere.setText(spanString);
            // At the end point everyone counts as picked up, so pc_num fills both numbers.
            tvPeonum.setText("已接" + bean.getPc_num() + "人" + "\n共接" + bean.getPc_num() + "人");
            tvGonext.setVisibility(View.GONE);
            from_to = new RouteSearch.FromAndTo(
                    new LatLonPoint(mCurrentLat,mCurrentLng),
                    new LatLonPoint(Double.parseDouble(bean.getRoute().getTo_location().split(",")[0]),
                            Double.parseDouble(bean.getRoute().getTo_location().split(",")[1])));
        }

        // Strategy 0 with no waypoints or avoid areas. A passSize past the list size would also
        // leave from_to null.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(from_to, 0, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);

        // Tries to start navigation as well; it only acts while navigation isn't running yet.
        starNavi();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the navi view, as it needs.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();

        // Speech is stopped whenever the screen leaves the foreground.
        mTtsManager.stopSpeaking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view, location client, navigation engine and TTS are released here, and the EventBus
        // unregister pairs with the register in onCreate.
        mAMapNaviView.onDestroy();
        mLocationClient.onDestroy();
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
        mTtsManager.destroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Routes from the first fix through passPoint to the end point. Unlike starNavi it doesn't
        // check that sList and eList are filled.
        mAMapNavi.calculateDriveRoute(sList, eList, passPoint, 0);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // 1: real GPS navigation
        mAMapNavi.startNavi(1);
        // Blocks later starNavi calls from computing another route.
        isInNvi = true;
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }


    /**
     * Every valid fix updates the current position. Only the first fix seeds sList as the
     * navigation start and tries to begin navigation, through a reload if the order came first.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed fix leaves the position and navigation unchanged; errors are only
        // logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mCurrentLat = aMapLocation.getLatitude();
                mCurrentLng = aMapLocation.getLongitude();
                if (sList.size()==0) {
                    sList.add(new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    // An order shown before this fix was sorted and routed from 0,0: reload it,
                    // which sorts, routes and starts navigation from here.
                    if (mList.size() > 0) {
                        getOrderDetai();
                    } else {
                        starNavi();
                    }
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        // Other result codes are ignored without a message.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    // Distance is in metres and duration in seconds. For example 2500 m and 750 s
                    // give "剩余2千米12分钟", with kilometres truncated; 1000 m or less is shown in
                    // metres.
                    int dis = (int) drivePath.getDistance();
                    if (dis > 1000){
                        tvRemain.setText("剩余"+ dis / 1000 + "千米" + drivePath.getDuration() / 60+"分钟");
                    }else {
                        tvRemain.setText("剩余"+ dis + "米" + drivePath.getDuration() / 60+"分钟");
                    }

                } else {
                    MessageUtils.alertLongMessageCENTER(getString(R.string.no_result));
                }

            } else {
                MessageUtils.alertLongMessageCENTER(getString(R.string.no_result));
            }
        }
    }

    /**
     * Needs both a start (the first location fix) and an end (the trip destination); the route runs
     * through the pickups in passPoint. Until navigation starts, it can be called again from
     * location, refresh and showFeeView.
     */
    private void starNavi() {
        if (!isInNvi) {
            if (sList.size() > 0 && eList.size() > 0) {
                // Same strategy 0 as onInitNaviSuccess; success leads to onCalculateRouteSuccess,
                // which starts navigation.
                mAMapNavi.calculateDriveRoute(sList, eList, passPoint, 0);
            }
        }
    }


}
