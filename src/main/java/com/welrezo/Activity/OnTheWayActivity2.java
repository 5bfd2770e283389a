/*
 * Runs a shared-ride trip on the map: it loads an order and its passenger sub-orders, decides
 * which passenger comes next and which step the bottom button sends, and plans a driving route
 * there. getOrderDetai fetches the order, changeView derives the step and counts from each
 * sub-order's status and passes an index to showFeeView, which fills the panel and starts an
 * asynchronous route search answered in onDriveRouteSearched. Fixes from the AMap location client
 * started in activate are kept in mCurrentLat/mCurrentLng. They supply both the route start and
 * the location sent with each step request. A successful pickup or boarding request reloads the
 * detail, while the destination request opens the fare screen and finishes.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.net.Uri;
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Dialog.CallPhoneDialogHolder;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.overlay.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Widget.CircleImageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own location source, location listener and route-search listener, so the map, the
 * location client and RouteSearch all call back into this one object.
 */
@SuppressWarnings("ALL")
public class OnTheWayActivity2 extends BaseActivity implements LocationSource,
        AMapLocationListener, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_righttext)
    TextView titleRighttext;
    @BindView(R.id.map_gd)
    MapView mapGd;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_starpoint)
    TextView tvStarpoint;
    @BindView(R.id.tv_endpoint)
    TextView tvEndpoint;
    @BindView(R.id.tv_phonnum)
    TextView tvPhonenum;
    @BindView(R.id.tv_gowhere)
    TextView tvGowhere;
    @BindView(R.id.tv_peonum)
    TextView tvPeonum;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_gonext)
    TextView tvGonext;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Re-read from the launching intent on each detail load; sent with the destination request and
     * passed on to the fare screen.
     */
    private String currentOrderId;//订单ID
    /**
     * Sub-order that the pickup and boarding requests report on; changeView and then showFeeView
     * overwrite it on each reload, so the passenger shown in the panel is the one acted on.
     */
    private String currentOrderid_user;//子订单ID
    /**
     * Button state from 1 to 3 that chooses which request bt_next sends; derived from the
     * sub-order statuses in changeView and raised on each tap.
     */
    private int step = 1;   //到达步骤-
    CallPhoneDialogHolder dialogHolder;
    private SpannableString spanString;
    /**
     * Sub-orders from the last detail response, replaced whole on each reload; an empty list
     * leaves every panel field as it was.
     */
    List<PCWaitBean.PcOrderBean> mList = new ArrayList<>();
    /**
     * Locations of the passengers still to pick up, parsed from user_location. They are the
     * waypoints of the route to the destination, and they are rebuilt on each detail reload.
     */
    List<LatLonPoint> passPoint = new ArrayList<>();      //			若以经过的点
    /**
     * Number dialed by the phone button; null until the first detail response sets it.
     */
    private String currentUserPhone;//子订单电话
    /**
     * Fare of the first sub-order in the list, forwarded to the fare screen after the destination
     * request.
     */
    private String fee;//预估费用
    //地图属性
    AMap aMap;
    /**
     * Last good fix; both stay 0 until the first fix arrives, which onLocationChanged uses to tell
     * that the first fix has come.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    /**
     * Created in initView with this activity as listener; each showFeeView call issues one
     * asynchronous drive search.
     */
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Built in activate and destroyed in deactivate; null while the location layer is inactive.
     */
    AMapLocationClient mlocationClient;
    MyLocationStyle myLocationStyle;
    /**
     * Map callback handed over in activate; fixes reach the location dot only while it is set.
     */
    OnLocationChangedListener mListener;
    AMapLocationClientOption mLocationOption;
    private boolean isUpdateLocation = true;

    @Override
    public int getContentLayout() {
        return R.layout.activity_ontheway;
    }

    @Override
    public void initData() {
        getOrderDetai();
    }

    @Override
    public void initView() {
        titleRighttext.setText(getString(R.string.onway_detail));
        titleMiddle.setText(getString(R.string.onway));
        // No saved state is passed, so the map starts fresh each time the screen is created.
        mapGd.onCreate(null);
        aMap = mapGd.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false



        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        //定位一次，且将视角移动到地图中心点。
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    @OnClick({R.id.title_righttext, R.id.bt_next, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // step is incremented as soon as the request is sent, before the server answers. A
            // request that fails takes the increment back in its onError. A later successful
            // reload overwrites step from the order statuses.
            case R.id.bt_next:
                // A step above 3 matches no case, so a further tap only raises the counter.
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
                step++;
                break;
            case R.id.iv_phone:
                if (currentUserPhone == null) {
                    break;
                }
                // A new dialog is built on each tap, and the field points at the newest one so its
                // buttons dismiss the dialog that is showing.
                dialogHolder = new CallPhoneDialogHolder(this);
                //取消按钮的点击事件--用户可自定义想要的效果
                dialogHolder.cancleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogHolder.mDialog.dismiss();
                    }
                });

                // currentUserPhone is null until the first order detail response arrives, so a tap
                // before then opens no dialog.
                dialogHolder.dialogContent.setText(currentUserPhone);
                dialogHolder.dialogContent.setTextColor(CommonUtils.getColor(this, R.color.main_textcolor_b));
                dialogHolder.commitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call at once instead of opening the dialer with
                        // the number filled in.
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + currentUserPhone);
                        intent.setData(data);
                        startActivity(intent);
                        dialogHolder.mDialog.dismiss();
                    }
                });
                dialogHolder.mDialog.show();

                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                // A route planned before the first fix started at 0,0: reload to plan it from here.
                boolean firstFix = mCurrentLat == 0 && mCurrentLng == 0;
                mCurrentLat = aMapLocation.getLatitude();
                mCurrentLng = aMapLocation.getLongitude();
                if (firstFix && mList.size() > 0) {
                    getOrderDetai();
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);

            mLocationOption = new AMapLocationClientOption();
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);

            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            mlocationClient.startLocation();

        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 到达出发地
     */
    private void toStep1() {
        // Reports pickup arrival for the sub-order that changeView selected, then reloads the
        // order detail so the button state comes from the server. A failure is shown and gives
        // the step back.
        HttpHelper.getInstance().getRetrofitService(this)
                .postOnWayStep1(new CreatMap.Builder()
                        .addParams("pc_id",currentOrderid_user )
                        .addParams("location", mCurrentLat + "," + mCurrentLng)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                        step--;
                    }

                    @Override
                    public void onNext(BaseModels o) {
                        getOrderDetai();
                    }
                });
    }

    /**
     * 上车
     */
    private void toStep2() {
        HttpHelper.getInstance().getRetrofitService(this)
                .postOnWayStep2(new CreatMap.Builder()
                        .addParams("pc_id", currentOrderid_user)
                        .addParams("location", mCurrentLat + "," + mCurrentLng)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                        step--;
                    }

                    @Override
                    public void onNext(BaseModels o) {
                        getOrderDetai();
                    }
                });
    }
    /**
     * Total of the people fields of sub-orders with status 22, rebuilt in changeView and shown in
     * tvPeonum. For example, two such sub-orders with people 2 and 1 give 3.
     */
    private int havaGetPeoNum = 0;
    /**
     * 到达目的地
     */
    private void toStep3() {
        HttpHelper.getInstance().getRetrofitService(this)
                .postOnWayStep3(new CreatMap.Builder()
                        .addParams("order_id",currentOrderId)
                        .addParams("location", mCurrentLat + "," + mCurrentLng)
                        .addParams("line", "123")
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                        step--;
                    }

                    @Override
                    public void onNext(BaseModels o) {
                        startActivity(new Intent(OnTheWayActivity2.this, ForGetCarFeeActivity.class)
                                .putExtra(FinalTools.COMMON_INTENT_STR2, fee)
                                .putExtra(FinalTools.COMMON_INTENT_STR, currentOrderId)
                                .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR));
                        finish();
                    }
                });
    }

    /**
     * 订单详情
     */
    private void getOrderDetai() {
        currentOrderId = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);
        HttpHelper.getInstance().getRetrofitService(this)
                .getPCOrderList(new CreatMap.Builder()
                        .addParams("order_id", currentOrderId)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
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
                        // Clearing before adding keeps mList equal to this response alone.
                        mList.clear();
                        mList.addAll(o.getPc_order());
                        changeView(o);
                        tvStarpoint.setText(o.getRoute().getFrom_address());
                        tvEndpoint.setText(o.getRoute().getTo_address());
                    }
                });
    }

    ;

    /**
     * Tallies sub-orders by status: 2 counts as waiting, 22 adds to hadReadNum and its people to
     * havaGetPeoNum, and 21 adds to hadComplete. The three button checks run in order and a later
     * match overrides an earlier one: any 21 gives step 2, all 22 gives step 3, and only 2s and
     * 22s with at least one 2 give step 1. Any other mix keeps the previous step.
     */
    public void changeView(PCWaitBean o) {
        int size = mList.size();
        int hadReadNum = 0;//已接到列表人数
        int isWaitNum = 0;//待接到列表人数
        int hadComplete = 0;
        if (size > 0) {
            // The first sub-order is the default; a 22 or 21 sub-order found later in the loop
            // replaces it, and showFeeView may replace it again.
            currentOrderid_user = mList.get(0).getId();//默认第一个
            currentUserPhone = mList.get(0).getMobile();
            fee = mList.get(0).getFare();
            //手机尾号
            if (currentUserPhone.length() == 11) {
                tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
            }
            // Reset before the loop so the count and waypoints come from this response alone.
            havaGetPeoNum = 0;
            passPoint.clear();

            for (PCWaitBean.PcOrderBean pcOrderBean : mList) {
                //若以经过的点
                if (pcOrderBean.getOrder_status().equals("2") && pcOrderBean.getUser_location().split(",").length > 1) {
                    passPoint.add(new LatLonPoint(Double.parseDouble(pcOrderBean.getUser_location().split(",")[0]),
                            Double.parseDouble(pcOrderBean.getUser_location().split(",")[1])));
                }

                //订单未接
                if (pcOrderBean.getOrder_status().equals("2")) {//等待接驾
                    isWaitNum++;
                }

                if (pcOrderBean.getOrder_status().equals("22")) {
                    havaGetPeoNum = havaGetPeoNum + Integer.parseInt(pcOrderBean.getPeople());//已经上车人数
                    hadReadNum++;
                    currentOrderid_user = pcOrderBean.getId();//获取乘客ID
                    currentUserPhone = pcOrderBean.getMobile();
                    //手机尾号
                    if (currentUserPhone.length() == 11) {
                        tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
                    }

                }
                if (pcOrderBean.getOrder_status().equals("21")) {
                    hadComplete++;
                    currentOrderid_user = pcOrderBean.getId();//获取乘客ID
                    currentUserPhone = pcOrderBean.getMobile();
                    //手机尾号
                    if (currentUserPhone.length() == 11) {
                        tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
                    }
                }
            }
            /*设置底部按钮状态*/
            if (hadComplete > 0) {
                btNext.setText(getString(R.string.onway_step2));
                step = 2;
            }

            if (hadReadNum == size) {
                btNext.setText(getString(R.string.onway_step3));
                step = 3;
            }

            // Example with statuses 22, 2, 2: 2 + 1 equals 3 and 1 is under 3, so step is 1. With
            // 22, 22, 22 the check above gives step 3 and this one fails because hadReadNum equals
            // the size.
            if (isWaitNum + hadReadNum == size && hadReadNum < size) {
                btNext.setText(getString(R.string.onway_step1));
                step = 1;
            }

            /*设置预估费用信息*/
            switch (step) {
                case 1://还未上车  配置.接已单
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getOrder_status().equals("2")) {
                            showFeeView(o, i);
                            break;
                        }
                    }
                    break;
                case 2://上车后,配置待检第2个单号
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getOrder_status().equals("21")) {
                            showFeeView(o, i);
                            break;
                        }
                    }
                    break;
                case 3://到达目的地 按钮显示0,最后一个
                    showFeeView(o, mList.size());
                    break;
            }
        }
    }

    /**
     * Fills the panel for the sub-order at cureentUserSite and starts a drive search from the
     * current fix. An index below the list size routes to that passenger; an index equal to the
     * size hides the top panel and routes to the order's destination.
     */
    public void showFeeView(PCWaitBean bean, int cureentUserSite) {
        RouteSearch.FromAndTo fromAndTo = null;

        if (bean.getPc_order().size() > cureentUserSite) {
            spanString = new SpannableString("去" + bean.getPc_order().get(cureentUserSite).getUser_address());
            // The span starts at 1 so the leading 去 keeps its normal color and only the address
            // turns gold.
            spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(OnTheWayActivity2.this, R.color.main_glod)), 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGowhere.setText(spanString);
            // The step requests and the phone act on the passenger shown here.
            currentOrderid_user = bean.getPc_order().get(cureentUserSite).getId();
            currentUserPhone = bean.getPc_order().get(cureentUserSite).getMobile();
            if (currentUserPhone.length() == 11) {
                tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
            } else {
                tvPhonenum.setText("");
            }
            spanString = new SpannableString("下一乘客地点:" + bean.getPc_order().get(cureentUserSite).getUser_address());
            // 下一乘客地点: is seven characters long, so starting at 7 colors just the address.
            spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(OnTheWayActivity2.this, R.color.main_glod)), 7, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGonext.setText(spanString);
            // Shows the picked-up people counted in changeView against the order's pc_num total.
            tvPeonum.setText("已接" + havaGetPeoNum + "人\n" + "共接" + bean.getPc_num() + "人");
            // A user_location without a comma gives no point to go to and leaves fromAndTo null.
            if (bean.getPc_order().get(cureentUserSite).getUser_location().split(",").length > 1) {
                fromAndTo = new RouteSearch.FromAndTo(
                        new LatLonPoint(mCurrentLat, mCurrentLng), new LatLonPoint(
                        Double.parseDouble(bean.getPc_order().get(cureentUserSite).getUser_location().split(",")[0]),
                        Double.parseDouble(bean.getPc_order().get(cureentUserSite).getUser_location().split(",")[1])));
            }
        } else if (bean.getPc_order().size() == cureentUserSite) {//到最终目的地
            rlTop.setVisibility(View.GONE);
            // to_location is read as latitude,longitude, in the same order as the passenger
            // locations.
            fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(mCurrentLat, mCurrentLng), new LatLonPoint(
                    Double.parseDouble(bean.getRoute().getTo_location().split(",")[0]),
                    Double.parseDouble(bean.getRoute().getTo_location().split(",")[1])));
        }


        // Mode 0 is passed straight to the SDK. The passengers still to pick up are waypoints only on
        // the way to the destination; a route to a passenger goes straight to that passenger.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                0,
                bean.getPc_order().size() == cureentUserSite ? passPoint : null, // passPoint
                null,//avoid_polygons
                "");// avoid_road
        mRouteSearch.calculateDriveRouteAsyn(query);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapGd.onDestroy();
        deactivate();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    //获取路径规划线路，也可以不调用这方法，driveRouteResult.getPaths().get(0)也是代表路径规划的第一条线路。
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            OnTheWayActivity2.this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况，默认true
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    tvRemain.setText("剩余" + dis + "米" + drivePath.getDuration() / 60 + "分钟");
                } else {
                    MessageUtils.alertLongMessageCENTER(getString(R.string.no_result));
                }

            } else {
                MessageUtils.alertLongMessageCENTER(getString(R.string.no_result));
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


}
