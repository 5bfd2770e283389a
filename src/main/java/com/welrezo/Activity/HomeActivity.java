/*
 * Runs the driver's home screen: it shows work status, daily stats and the queue of drivers
 * waiting on a route, and lets the driver start or stop work in one of two modes. A location
 * client keeps writing the latest fix into fields and FinalTools statics. The start-work requests
 * and the position-upload callback read those values. Every resume refreshes the server state and
 * the driver profile. Unless FinalTools.isWaitPeopleBack is set, it also checks the first pending
 * order, which may open an order-progress screen. Each network call uses the shared Retrofit
 * service with RxJava, runs on an IO thread and delivers its result on the main thread, where
 * views may be updated.
 */
package com.welrezo.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.nearby.UploadInfoCallback;
import com.welrezo.Adapter.MsgAdapter;
import com.welrezo.Adapter.WaitCarsAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Http.UrlConfig;
import com.welrezo.MapUtils.TrackUtils;
import com.welrezo.Model.DriverQueueBean;
import com.welrezo.Model.MsgBean;
import com.welrezo.Model.PCOrderListBean;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Model.QcarOrderListBean;
import com.welrezo.Model.StarWorkBean;
import com.welrezo.Model.UserInfoBean;
import com.welrezo.R;
import com.welrezo.Service.MediaService;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.SpeachUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Tools.PreferenceUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.tv_onwork)
    TextView tvOnwork;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.tv_servicepoint)
    TextView tvServicepoint;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.recy_msg)
    RecyclerView recyMsg;
    @BindView(R.id.tv_cars)
    TextView tvCars;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_driverqueue)
    RelativeLayout rlDriverqueue;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recy_waitcar)
    RecyclerView recyCars;

    /**
     * The wait-queue adapter is given mListWait itself, so getDriverList refreshes the rows in
     * place (clear, then add) and calls notifyDataSetChanged rather than building a new list.
     */
    WaitCarsAdapter mWaitAdapter;
    List<DriverQueueBean.ListBean> mListWait = new ArrayList<>();
    List<MsgBean> mList = new ArrayList<>();
    MsgAdapter mAdapter;
    /**
     * Scratch holder for styled text, reused by several methods; each one builds a new
     * SpannableString into it before handing it to a TextView.
     */
    SpannableString spanString;
    /**
     * Trailing digits of the driver's mobile number, set in getDriverInfo and matched in
     * getDriverList to find this driver in the queue; stays null until a profile with a mobile
     * longer than ten characters arrives.
     */
    private String nickName;

    /**
     * Set by initNearBy and read by stopWork to end the automatic uploads; null until work is
     * started or resumed in this activity instance.
     */
    NearbySearch mNearbySearch;

    @Override
    public void initData() {

    }

    /**
     * Sets up the title bar, both lists and the location client; onDestroy stops and destroys
     * mLocationClient, so it relies on the client being created here.
     */
    @Override
    public void initView() {
        titleLeft.setImageResource(R.mipmap.ic_person);
        titleRight.setImageResource(R.mipmap.ic_msg);
        titleMiddle.setText(getString(R.string.main));
        titleMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        recyMsg.setLayoutManager(new LinearLayoutManager(this));
        recyCars.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgAdapter(mList, this);
        mWaitAdapter = new WaitCarsAdapter(mListWait, this);
        recyCars.setAdapter(mWaitAdapter);
        recyMsg.setAdapter(mAdapter);

        // The listener is attached before the client starts, so every fix from the first one on
        // reaches mLat and mLng.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);


//设置定位场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
//设置是否单次定位
        mLocationOption.setOnceLocation(false);
        // With single-shot location turned off, the client reports a fix every 5000 ms with the
        // cache disabled, so each callback carries a new position rather than a cached one.
        mLocationOption.setOnceLocationLatest(true);

//设置定位间隔
        mLocationOption.setInterval(5000);
        mLocationOption.setLocationCacheEnable(false);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting restarts the client with these options if it was already
            // running.
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so status, profile and pending orders are fetched
        // again each time. The order lookup is skipped while FinalTools.isWaitPeopleBack is set,
        // so in that state no order screen is opened from here.
        super.onResume();
        if (!FinalTools.isWaitPeopleBack) {
            getOrderList();
        }
        updateState();
        getDriverInfo();
    }
    /**
     * Posts an empty parameter map; the reply and any error are both ignored, so nothing on screen
     * depends on this call.
     */
    private void updateState() {
        CreatMap map = new CreatMap.Builder()
                .build();
        Observable<BaseModels> observable = HttpHelper.getInstance().getRetrofitService(HomeActivity.this).updateState(
                map.getParam());
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModels>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModels baseModel) {

                    }
                });
    }
    @Override
    public int getContentLayout() {
        return R.layout.activity_home;
    }


    @OnClick({R.id.tv_onwork, R.id.tv_cancel, R.id.tv_reward, R.id.tv_hot, R.id.tv_course, R.id.title_left, R.id.title_right, R.id.tv_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                startActivity(new Intent(this, MeActivity.class));
                break;
            case R.id.title_right:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            // Start work first needs a saved token, otherwise LoginActivity opens. Mode 0 sends
            // the driver to ModeSelectActivity. So does MODE_TAG_PCAR mode without a saved
            // LINE_ID. MODE_TAG_PCAR with a line calls starWork, and any other mode calls
            // starWorkQcar.
            case R.id.tv_onwork:
                if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (PreferenceUtils.getInstance().getInt(FinalTools.MODE_TAG, 0) == 0) {
                    startActivity(new Intent(this, ModeSelectActivity.class));
                    return;
                } else if (PreferenceUtils.getInstance().getInt(FinalTools.MODE_TAG, 0) ==
                        FinalTools.MODE_TAG_PCAR) {
                    if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString(FinalTools.LINE_ID, ""))) {
                        startActivity(new Intent(this, ModeSelectActivity.class));
                        return;
                    }
                    starWork();
                } else {
                    starWorkQcar();//开工
                }
                break;
            case R.id.tv_cancel:
                stopWork();//停工
                break;
            // Changing the mode also requires a saved token; without one LoginActivity opens
            // instead.
            case R.id.tv_mode:
                if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, ModeSelectActivity.class));
                break;
        }
    }

    //停工
    private void stopWork() {
        // Calls the rest endpoint with no parameters. Only a reply that reaches onNext switches
        // the screen back to the idle state; a failure is shown through ResponseFunc.alertError
        // and leaves the buttons as they were.
        CreatMap map = new CreatMap.Builder()
                .build();
        Observable<BaseModels> observable = HttpHelper.getInstance().getRetrofitService(HomeActivity.this).postRest(
                map.getParam());
        observable.observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(BaseModels baseModels) {
                        SpeachUtils.startSpeaking(getString(R.string.stop_work));
                        // The flag is cleared before stopLive, which sets MediaService back to not
                        // staying alive; starWork and starWorkQcar do the reverse when work
                        // starts.
                        MediaService.isKeepAlive = false;
                        MediaService.stopLive(mApplication);
                        tvCancel.setVisibility(View.GONE);
                        tvWorking.setVisibility(View.GONE);
                        tvOnwork.setVisibility(View.VISIBLE);
                        rlDriverqueue.setVisibility(View.GONE);
                        // mNearbySearch is null when work was never started or resumed in this
                        // instance, and the check skips the calls then. Otherwise the automatic
                        // uploads stop and the service is asked to clear this user's uploaded
                        // info.
                        if (mNearbySearch != null) {
                            mNearbySearch.stopUploadNearbyInfoAuto();
                            mNearbySearch.clearUserInfoAsyn();
                        }
                    }
                });

    }

    //开工
    private void starWork() {
        // Sends the saved route id, the current position as "lat,lng" and the seat count, which
        // defaults to "4" when none is saved. Before the first location callback mLat and mLng are
        // still 0.0, so the position is sent as "0.0,0.0".
        CreatMap map = new CreatMap.Builder()
                .addParams("route_id",
                        PreferenceUtils.getInstance().getString(FinalTools.LINE_ID, ""))
                .addParams("location", mLat + "," + mLng)
                .addParams("seatnum",
                        PreferenceUtils.getInstance().getString(FinalTools.MODE_PEONUM_TAG, "4"))
                .build();
        Observable<BaseModels<StarWorkBean>> call = HttpHelper.getInstance().getRetrofitService(HomeActivity.this).
                postStarWork(map.getParam());
        // The map step passes the BaseModels reply through ResponseFunc to get the StarWorkBean.
        // Errors from the request or from that step reach onError and are shown with
        // ResponseFunc.alertError.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<StarWorkBean>())
                .subscribe(new Subscriber<StarWorkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(StarWorkBean starWork) {
                        // The steps run in this order: start position uploads, record a track
                        // under the driver id from the cached profile, announce the start, keep
                        // MediaService alive, then load the route queue so the queue panel
                        // appears. The track step needs getDriverInfo to have stored the profile
                        // in mApplication first.
                        initNearBy(); //开启定时发送
                        TrackUtils.getInstance().setUserId(mApplication.getDriverInfo().getId());
                        TrackUtils.getInstance().startTrack();
                        SpeachUtils.startSpeaking(getString(R.string.star_work));
                        MediaService.isKeepAlive = true;
                        MediaService.keepLive(mApplication);
                        getDriverList();
                        tvCancel.setVisibility(View.VISIBLE);
                        tvWorking.setVisibility(View.VISIBLE);
                        tvOnwork.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Created in initView and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Latest latitude from mLocationListener, 0.0 until the first fix. It is read by starWork,
     * starWorkQcar and the upload callback in initNearBy.
     */
    private double mLat;
    private double mLng;
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Each fix is kept in these fields and is also copied into FinalTools statics, which
            // are shared across the process.
            mLat = aMapLocation.getLatitude();
            mLng = aMapLocation.getLongitude();
            FinalTools.STAR_LAT = mLat;
            FinalTools.STAR_LNG = mLng;
            // The city name stored here is what starWorkQcar later sends as its adcode parameter.
            FinalTools.CUURENT_CITY = aMapLocation.getCity();
        }
    };

    //start 请求快车发车接口
    public void starWorkQcar() {
        // Sends mode "0", the current position and the stored city. No ResponseFunc mapping is
        // applied here, so onNext itself checks whether the reply code equals
        // UrlConfig.RESPONSE_SUCCESS. Any other code shows a centred failure message and leaves
        // the screen unchanged.
        CreatMap map = new CreatMap.Builder()
                .addParams("mode", "0")
                .addParams("location", mLat + "," + mLng)
                .addParams("adcode", FinalTools.CUURENT_CITY)
                .build();
        Observable<BaseModels> call = HttpHelper.getInstance().getRetrofitService(HomeActivity.this).
                postStarQcarWork(map.getParam());
        call.observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(BaseModels baseModels) {
                        if (baseModels.getCode() == UrlConfig.RESPONSE_SUCCESS) {
                            SpeachUtils.startSpeaking(getString(R.string.star_work));
                            tvCancel.setVisibility(View.VISIBLE);
                            tvWorking.setVisibility(View.VISIBLE);
                            tvOnwork.setVisibility(View.GONE);
                            MediaService.isKeepAlive = true;
                            MediaService.keepLive(mApplication);
                            // Same start sequence as starWork, but without loading a route queue,
                            // since this mode has no route id.
                            TrackUtils.getInstance().setUserId(mApplication.getDriverInfo().getId());
                            TrackUtils.getInstance().startTrack();
                            initNearBy(); //开启定时发送
                        } else {
                            MessageUtils.alertMessageCENTER("发车失败");
                        }
                    }
                });
    }

    //获取签名
    public String sHA1(Context context) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" instead of "ffffffff". A single-digit result such as "a" gets a
                // leading zero to keep two characters per byte.
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return null;
    }
    /**
     * Loads one order by id and opens the screen that matches its order_status. Status "1" opens
     * WaitPeopleActivity, and "2", "21" or "22" open OnTheWayActivity. Status "3" opens
     * ForGetCarFeeActivity with the fare of the first pc_order, and "4" opens WaitMoneyActivity.
     * Any other status, or a failed request, opens nothing.
     */
    private void getOrderDetai(String orderid) {
        CreatMap map = new CreatMap.Builder()
                .addParams("order_id", orderid)
                .build();
        Observable<BaseModels<PCWaitBean>> observable = HttpHelper.getInstance().
                getRetrofitService(this).getPCOrderList(map.getParam());
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                map(new ResponseFunc<PCWaitBean>()).
                subscribe(new Subscriber<PCWaitBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PCWaitBean pcWait) {
                        if (pcWait.getOrder_status().equals("1")) {
                            startActivity(new Intent(HomeActivity.this, WaitPeopleActivity.class).putExtra
                                    (FinalTools.COMMON_INTENT_STR, pcWait.getOrder_id()));
                        } else if (pcWait.getOrder_status().equals("2") || pcWait.getOrder_status().equals("21")
                                || pcWait.getOrder_status().equals("22")) {
                            startActivity(new Intent(HomeActivity.this, OnTheWayActivity.class)
                                    .putExtra(FinalTools.COMMON_INTENT_STR, pcWait.getOrder_id()));
                        } else if (pcWait.getOrder_status().equals("3")) {
                            // Status "3" passes the fare of the first pc_order entry, so the reply
                            // must carry at least one pc_order for this branch.
                            startActivity(new Intent(HomeActivity.this, ForGetCarFeeActivity.class)
                                    .putExtra(FinalTools.COMMON_INTENT_STR, pcWait.getOrder_id()).
                                            putExtra(FinalTools.COMMON_INTENT_STR2, pcWait.getPc_order().
                                                    get(0).getFare()).putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR));
                        } else if (pcWait.getOrder_status().equals("4")) {
                            startActivity(new Intent(HomeActivity.this, WaitMoneyActivity.class).
                                    putExtra(FinalTools.COMMON_INTENT_STR, pcWait.getOrder_id())
                                    .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR));

                        }

                    }
                });
    }

    /**
     * Asks for page 1 of orders with status "0", using the endpoint that matches the saved mode.
     * Only the first entry is examined, and errors are ignored, so a failure just leaves the
     * driver on this screen.
     */
    private void getOrderList() {
        if (PreferenceUtils.getInstance().getInt(FinalTools.MODE_TAG, 0) == FinalTools.MODE_TAG_PCAR) {
            CreatMap map = new CreatMap.Builder()
                    .addParams("status", "0")
                    .addParams("page", "1")
                    .build();
            Observable<BaseModels<List<PCOrderListBean>>> observable = HttpHelper.getInstance().
                    getRetrofitService(this).getPcOrderList(map.getParam());
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn
                    (Schedulers.io()).
                    map(new ResponseFunc<List<PCOrderListBean>>()).
                    subscribe(new Subscriber<List<PCOrderListBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<PCOrderListBean> pcOrderList) {
                            if (pcOrderList.size() > 0) {

                                // The list entry is used only for its id; getOrderDetai then loads
                                // the full order and chooses which screen to open.
                                getOrderDetai(pcOrderList.get(0).getOrder_id());
                            }
                        }
                    });
        } else {
            CreatMap map = new CreatMap.Builder()
                    .addParams("status", "0")
                    .addParams("page", "1")
                    .build();
            Observable<BaseModels<List<QcarOrderListBean>>> observable = HttpHelper.getInstance().
                    getRetrofitService(this).getQcarOrderList(map.getParam());
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn
                    (Schedulers.io()).map(new ResponseFunc<List<QcarOrderListBean>>()).
                    subscribe(new Subscriber<List<QcarOrderListBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<QcarOrderListBean> qcarOrderList) {
                            if (qcarOrderList.size() > 0) {
                                // The status is parsed as an integer. Values 1 to 4 inclusive open
                                // OntheWayQcarActivity with the order number and the status; 0,
                                // and 5 or above, stay on this screen.
                                if (Integer.parseInt(qcarOrderList.get(0).getOrder_status()) >= 1
                                        &&
                                        Integer.parseInt(qcarOrderList.get(0).getOrder_status()) < 5) {
                                    startActivity(new Intent(HomeActivity.this, OntheWayQcarActivity.class).
                                            putExtra(FinalTools.COMMON_INTENT_STR, qcarOrderList.get(0).getOrder_sn())
                                            .putExtra(FinalTools.COMMON_INTENT_STR2, qcarOrderList.get(0)
                                                    .getOrder_status()));
                                }

                            }
                        }
                    });
        }
    }

    /**
     * Fetches the queue for the saved route. It shows the route ends, the expected wait and the
     * number of cars ahead, then fills at most four queue rows, ending at this driver's own entry
     * when it is found.
     */
    public void getDriverList() {
        CreatMap map = new CreatMap.Builder()
                .addParams("route_id", PreferenceUtils.getInstance().getString(FinalTools.LINE_ID, ""))
                .build();
        Observable<BaseModels<DriverQueueBean>> observable = HttpHelper.getInstance().
                getRetrofitService(this).getDriverList(map.getParam());
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .map(new ResponseFunc<DriverQueueBean>()).
                subscribe(new Subscriber<DriverQueueBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(DriverQueueBean driverQueue) {
                        rlDriverqueue.setVisibility(View.VISIBLE);
                        tvGo.setText(driverQueue.getRoute().getFrom_address() + "→" +
                                driverQueue.getRoute().getTo_address());
                        // The wait text is a resource prefix, the wait time and a minutes unit.
                        // The size span runs from offset 5 to the length minus two, and the colour
                        // span runs from offset 5 to the length minus one. For a 10-character
                        // string they cover offsets 5 to 7 and 5 to 8.
                        String shouldwait = getString(R.string.shouldwait) + driverQueue.getWait_time() + getString(R.string.unit_min);
                        spanString = new SpannableString(shouldwait);
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 5, shouldwait.length() - 2, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(HomeActivity.this, R.color
                                .main_textcolor_b)), 5, shouldwait.length() - 1, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTime.setText(spanString);
                        // The number of cars ahead is the queue size minus one, floored at 0. A
                        // queue of 3 gives "2" + waitcars + "3", and an empty queue gives "0" +
                        // waitcars + "1".
                        int index;
                        if (driverQueue.getList().size() - 1 >= 0) {
                            index = driverQueue.getList().size() - 1;
                        } else {
                            index = 0;
                        }
                        String carsStr = index + getString(R.string.waitcars) + (index + 1);

                        spanString = new SpannableString(carsStr);
                        // Both spans cover every character except the first and the last, so with
                        // single-digit counts the two numbers stay at normal size and colour while
                        // the text between them is restyled.
                        spanString.setSpan(new RelativeSizeSpan(0.8f), 1, carsStr.length() - 1, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(HomeActivity.this, R.color
                                .main_textcolor_b)), 1, carsStr.length() - 1, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCars.setText(spanString);
                        mListWait.clear();
                        // Walks the queue in order, copying entries until four are held or this
                        // driver is found. The driver's own entry is the one whose nickname ends
                        // with nickName; it is relabelled with main_self and ends the walk. Queue
                        // A, B, self, D gives A, B, self, and a queue of six other drivers gives
                        // its first four.
                        for (int i = 0; i < driverQueue.getList().size() && mListWait.size() < 4; i++) {
                            if (driverQueue.getList().get(i).getNickname().endsWith(nickName)) {
                                driverQueue.getList().get(i).setReal_name(getString(R.string.main_self));
                                mListWait.add(driverQueue.getList().get(i));
                                break;
                            } else if (mListWait.size() <= 3) {
                                mListWait.add(driverQueue.getList().get(i));
                            }
                        }
                        // A single row happens when this driver heads the queue, or when the queue
                        // holds exactly one entry. In both cases WaitPeopleActivity opens for that
                        // row's order.
                        if (mListWait.size() == 1) {
                            startActivity(new Intent(HomeActivity.this,
                                    WaitPeopleActivity.class).putExtra
                                    (FinalTools.COMMON_INTENT_STR, mListWait.get(0).getOrder_id()));
                        }
                        mWaitAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the driver profile and stores it in the application, where starWork and starWorkQcar
     * read the driver id. It then sets the work buttons, the stats and the registration routing
     * from the profile. A failed request sends the driver to LoginActivity.
     */
    private void getDriverInfo() {
        CreatMap map = new CreatMap.Builder(this).build();
        Observable<BaseModels<UserInfoBean>> observable = HttpHelper.getInstance().getRetrofitService(HomeActivity.this).getUserInfo(
                map.getParam());
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(new ResponseFunc<UserInfoBean>
                ()).subscribe(new Subscriber<UserInfoBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
            }

            @Override
            public void onNext(UserInfoBean userInfo) {
                // Work state "0" shows the idle controls and hides the queue panel. Any other
                // state shows the working controls and, in MODE_TAG_PCAR mode when
                // FinalTools.isWaitPeopleBack is not set, reloads the route queue.
                if (userInfo.getWork().equals("0")) {
                    tvCancel.setVisibility(View.GONE);
                    tvWorking.setVisibility(View.GONE);
                    tvOnwork.setVisibility(View.VISIBLE);
                    rlDriverqueue.setVisibility(View.GONE);
                } else {
                    if (!FinalTools.isWaitPeopleBack && PreferenceUtils.getInstance().getInt(FinalTools.MODE_TAG, 0) ==
                            FinalTools.MODE_TAG_PCAR) {
                        getDriverList();
                    }
                    tvCancel.setVisibility(View.VISIBLE);
                    tvWorking.setVisibility(View.VISIBLE);
                    tvOnwork.setVisibility(View.GONE);
                }
                if (userInfo == null) {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }
                mApplication.setDriverInfo(userInfo);
                // A driver with no car, or with both is_kc and is_pc equal to "0", is routed to
                // HomeUnregistActivity, and the stats are left unfilled.
                if (userInfo.getCar().size() > 0) {
                    if (userInfo.getIs_kc().equals("0") && userInfo.getIs_pc().equals("0")) {
                        startActivity(new Intent(HomeActivity.this, HomeUnregistActivity.class));
                    } else {
                        String service_score;
                        // Missing values fall back to 80 points, 0 orders and 0 money. Each span
                        // enlarges everything except the final character, so with a one-character
                        // unit only the number grows; "95" plus the unit shows 95 at 1.8 times
                        // size.
                        if (TextUtils.isEmpty(userInfo.getService_score())) {
                            service_score = 80 + getString(R.string.unit_point);
                        } else {
                            service_score = userInfo.getService_score() + getString(R.string.unit_point);
                        }
                        spanString = new SpannableString(service_score);
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, service_score.length() - 1, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvServicepoint.setText(spanString);
                        String today_order_num;
                        if (TextUtils.isEmpty(userInfo.getToday_order_num())) {
                            today_order_num = 0 + getString(R.string.unit_order);
                        } else {
                            today_order_num = userInfo.getToday_order_num() + getString(R.string.unit_order);
                        }
                        spanString = new SpannableString(today_order_num);
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, today_order_num.length() - 1, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrdernum.setText(spanString);
                        String today_order_money;
                        if (TextUtils.isEmpty(userInfo.getToday_order_money())) {
                            today_order_money = 0 + getString(R.string.unit_rmb);
                        } else {
                            today_order_money = userInfo.getToday_order_money() + getString(R.string.unit_rmb);
                        }

                        spanString = new SpannableString(today_order_money);
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, today_order_money.length() - 1, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTodayMoney.setText(spanString);
                        // For an 11-character mobile, substring(8) keeps the last three
                        // characters, so 12345678901 gives "901". A number of ten characters or
                        // fewer leaves nickName unchanged.
                        if (userInfo.getMobile().length() > 10) {
                            nickName = userInfo.getMobile().substring(8);
                        }
                        // Work state "1" or "2" means a shift is already running. Position uploads
                        // are restarted here so they continue in this activity instance without
                        // pressing start again.
                        if (userInfo.getWork().equals("1") || userInfo.getWork().equals("2")) {
                            //继续发送位置信息
                            initNearBy();
                            tvCancel.setVisibility(View.VISIBLE);
                            tvWorking.setVisibility(View.VISIBLE);
                            tvOnwork.setVisibility(View.GONE);
                        }
                    }
                } else {
                    startActivity(new Intent(HomeActivity.this, HomeUnregistActivity.class));
                }
            }
        });
    }

    /**
     * Fetches the shared NearbySearch instance and starts automatic uploads every 1000 ms. On each
     * round the callback builds a new UploadInfo from the current mLat and mLng and identifies the
     * user by the saved token. Because location only changes every 5000 ms, consecutive uploads
     * often repeat the same point.
     */
    private void initNearBy() {
        mNearbySearch = NearbySearch.getInstance(getApplicationContext());
        mNearbySearch.startUploadNearbyInfoAuto(new UploadInfoCallback() {
            @Override
            public UploadInfo OnUploadInfoCallback() {
                UploadInfo loadInfo = new UploadInfo();
                loadInfo.setCoordType(NearbySearch.AMAP);
                LatLonPoint centerpoint = new LatLonPoint(mLat, mLng);
                loadInfo.setPoint(centerpoint);
                loadInfo.setUserID(PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, ""));
                return loadInfo;
            }
        }, 1000);
    }

    /**
     * Releases the nearby-search instance, then stops and destroys the location client created in
     * initView, so no further fixes reach the listener after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NearbySearch.destroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
