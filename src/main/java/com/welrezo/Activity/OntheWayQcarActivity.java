/*
 * Takes a driver through one order's on-the-way stages, from driving to the pickup point to
 * arriving at the destination. It loads the order detail, shows its addresses, the customer's
 * photo and phone, and routes AMap navigation from the car's position to the pickup point or the
 * destination. Location fixes (sList, mCurrentLat/Lng) and the order detail (eList, step) arrive
 * separately, and whichever comes second triggers the route calculation through starNavi. Each
 * bt_next press sends the current step's request with the position; a success reloads the order,
 * and steps 4 and 5 hand the order to the fee or payment screen.
 */
package com.welrezo.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.welrezo.Dialog.CallPhoneDialogHolder;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Http.UrlConfig;
import com.welrezo.MapUtils.TTSController;
import com.welrezo.Model.PCWaitBean;
import com.welrezo.Model.QcarOrderDetail;
import com.welrezo.Model.StepModel;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.SpeachUtils;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.GlideUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OntheWayQcarActivity extends AbstactOntheWayActivity implements AMapLocationListener {

  @BindView(R.id.civ_head) CircleImageView civHead;
  @BindView(R.id.title_middle) TextView titleMiddle;
  @BindView(R.id.title_righttext) TextView titleRighttext;
  @BindView(R.id.amapzoom) ZoomButtonView amapZoombutton;
  @BindView(R.id.bt_next) Button btNext;
  @BindView(R.id.map_gd) AMapNaviView mAMapNaviView;
  @BindView(R.id.myOverviewButtonView) OverviewButtonView overviewButtonView;
  @BindView(R.id.title_left) ImageView titleLeft;
  @BindView(R.id.rl_top) RelativeLayout rlTop;

  @BindView(R.id.tv_starpoint) TextView tvStarpoint;
  @BindView(R.id.tv_endpoint) TextView tvEndpoint;
  @BindView(R.id.tv_phonnum) TextView tvPhonenum;
  @BindView(R.id.tv_gonext) TextView tvGonext;
  @BindView(R.id.tv_peonum) TextView tvPeonum;
  @BindView(R.id.tv_gowhere) TextView tvGowhere;
  @BindView(R.id.iv_phone) ImageView ivPhone;
  /**
   * Mirrors order_status: 1 to 3 choose which request bt_next sends, while 4 and 5 send nothing
   * here and make getOrderDetai open the next screen.
   */
  private int step = 1;
  private DriveRouteResult mDriveRouteResult;
  @BindView(R.id.tv_remain) TextView tvRemain;
  private RouteSearch mRouteSearch;
  CallPhoneDialogHolder dialogHolder;
  private String currentUserPhone;
  List<PCWaitBean.PcOrderBean> mList = new ArrayList<>();
  AMapLocationClient mLocationClient;
  /**
   * Last successful fix, updated about every 2000 ms; 0.0 until the first fix arrives.
   */
  private double mCurrentLat;
  private double mCurrentLng;
  AMapLocationClientOption mLocationOption;
  /**
   * True while a calculated route is being navigated; starNavi does nothing while it is set, so a
   * later fix or order reload cannot restart the route.
   */
  private boolean isInNvi = false;
  private boolean isPass = false;
  private SpannableString spanString;
  private String order_sn = "";
  private String fee = "";
  /**
   * Order start point parsed from from_location, used as one end of the distance sent in step 3.
   */
  private double starLat;
  private double starLng;

  @Override public void initData() {
    order_sn = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);
    // Registered here and unregistered in onDestroy, so CancelEvent is only delivered while this
    // screen exists.
    EventBus.getDefault().register(this);
  }

  /**
   * A cancelled order returns the driver to HomeActivity and closes this screen; delivery is on
   * the main thread, so starting an activity is allowed here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(CancelEvent event) {
    startActivity(new Intent(this, HomeActivity.class));
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAMapNavi = AMapNavi.getInstance(getApplicationContext());
    // Both this activity and the TTS manager receive navigation callbacks: this one reacts to
    // route results, the TTS manager handles spoken guidance.
    mAMapNavi.addAMapNaviListener(this);
    mAMapNavi.addAMapNaviListener(mTtsManager);
    mAMapNavi.setUseInnerVoice(true);
    // The map view needs each lifecycle event forwarded; onResume, onPause and onDestroy below
    // forward the rest.
    mAMapNaviView.onCreate(savedInstanceState);
    mAMapNaviView.setAMapNaviViewListener(this);
    AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
    options.setScreenAlwaysBright(true);
    mAMapNaviView.setViewOptions(options);
    mAMapNaviView.setLazyOverviewButtonView(overviewButtonView);
    mAMapNaviView.setLazyZoomButtonView(amapZoombutton);
    // Loading the order fills eList with the target point and syncs step with the server's order
    // status.
    getOrderDetai();
  }

  @Override public void initView() {
    titleRighttext.setText(getString(R.string.onway_detail));
    titleMiddle.setText(getString(R.string.onway));
    mTtsManager = TTSController.getInstance(getApplicationContext());
    mTtsManager.init();
    mLocationClient = new AMapLocationClient(getApplicationContext());
    mLocationOption = new AMapLocationClientOption();
    // Each setLocationMode call replaces the previous one, so Hight_Accuracy (GPS and network) is
    // the mode in effect.
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    // Continuous fixes every 2000 ms keep mCurrentLat/Lng current for the "location" parameter of
    // every step request.
    mLocationOption.setOnceLocation(false);
    mLocationOption.setInterval(2000);
    // Mock locations are accepted, so a position from a location-faking app feeds the step
    // requests too.
    mLocationOption.setMockEnable(true);
    mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
    mLocationClient.setLocationListener(this);
    if (null != mLocationClient) {
      mLocationClient.setLocationOption(mLocationOption);
      //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
      mLocationClient.stopLocation();
      mLocationClient.startLocation();
    }
    mRouteSearch = new RouteSearch(this);
    mRouteSearch.setRouteSearchListener(this);
    // An initial step from the launching intent; getOrderDetai overwrites it once the order loads.
    // For "4" and "5" the button text is left as it is.
    if (getIntent().hasExtra(FinalTools.COMMON_INTENT_STR2)) {
      switch (getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR2)) {
        case "1":
          step = 1;
          btNext.setText(getString(R.string.onway_step1));
          break;
        case "2":
          step = 2;
          btNext.setText(getString(R.string.onway_step2));
          break;
        case "3":
          step = 3;
          btNext.setText(getString(R.string.onway_step3));
          break;
        case "4":
          step = 4;
          break;
        case "5":
          step = 5;
          break;
        default:
          break;
      }
    }
  }

  @Override public int getContentLayout() {
    return R.layout.activity_ontheway2;
  }

  @OnClick({ R.id.bt_next, R.id.iv_phone, R.id.title_righttext }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_next:
        // Disabled to prevent a second request while one is in flight; each step request
        // re-enables it in onCompleted or onError.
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
          case 4:
            break;
          case 5:
            break;
        }
        break;

      case R.id.iv_phone:
        // Runtime permission exists only from API 23; on older versions CALL_PHONE is granted at
        // install, so the call goes straight ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; callPhone is passed as the action for a granted permission and the
            // settings hint as the other action.
            requestPermission(1, new String[] { Manifest.permission.CALL_PHONE }, new Runnable() {
              @Override public void run() {
                callPhone();
              }
            }, new Runnable() {
              @Override public void run() {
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
      case R.id.title_righttext:
        // Only speaks the arrival phrase; it sends no request and does not change step.
        SpeachUtils.startSpeaking(getString(R.string.speak_arrive));
        break;
    }
  }

  /**
   * Reports step 1 with the position as "lat,lng", for example "31.2,121.5", or "0.0,0.0" before
   * the first fix.
   */
  private void toStep1() {
    HttpHelper.getInstance()
        .getRetrofitService(this)
        .qcarStep1(new CreatMap.Builder().addParams("order_sn", order_sn)
            .addParams("location", mCurrentLat + "," + mCurrentLng)
            .build()
            .getParam())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<StepModel>() {
          @Override public void onCompleted() {
            btNext.setEnabled(true);
          }

          @Override public void onError(Throwable e) {
            btNext.setEnabled(true);
          }

          @Override public void onNext(StepModel stepModel) {
            if (stepModel.getCode() == UrlConfig.RESPONSE_SUCCESS) {
              // The local increment is provisional: getOrderDetai then sets step again from the
              // server's order status.
              step++;
              btNext.setText(getString(R.string.onway_step2));
              SpeachUtils.startSpeaking(getString(R.string.speak_onthepoint));
              getOrderDetai();
            } else {
              MessageUtils.alertLongMessageCENTER(stepModel.getMsg());
            }
          }
        });
  }

  private void callPhone() {
    if (currentUserPhone == null) {
      return;
    }
    // A new dialog is built on every tap; the field always holds the latest one, which the button
    // listeners dismiss.
    dialogHolder = new CallPhoneDialogHolder(this);
    dialogHolder.cancleBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialogHolder.mDialog.dismiss();
      }
    });
    dialogHolder.dialogContent.setText(currentUserPhone);
    dialogHolder.commitBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials without further confirmation, so the dialog is the driver's only
        // chance to cancel. Until the order detail has loaded there is no number and no dialog.
        Uri data = Uri.parse("tel:" + currentUserPhone);
        intent.setData(data);
        startActivity(intent);
        dialogHolder.mDialog.dismiss();
      }
    });
    dialogHolder.mDialog.show();
  }

  /**
   * Reports step 2, when the customer has been picked up. A success switches the route from the
   * pickup point to the destination.
   */
  private void toStep2() {
    HttpHelper.getInstance()
        .getRetrofitService(this)
        .qcarStep2(new CreatMap.Builder().addParams("order_sn", order_sn)
            .addParams("location", mCurrentLat + "," + mCurrentLng)
            .build()
            .getParam())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<StepModel>() {
          @Override public void onCompleted() {
            btNext.setEnabled(true);
          }

          @Override public void onError(Throwable e) {
            btNext.setEnabled(true);
          }

          @Override public void onNext(StepModel stepModel) {
            if (stepModel.getCode() == UrlConfig.RESPONSE_SUCCESS) {
              step++;
              SpeachUtils.startSpeaking(getString(R.string.speak_getuser));
              btNext.setText(getString(R.string.onway_step3));
              // Navigation must stop and isInNvi must be cleared before getOrderDetai, otherwise
              // starNavi would skip the new route to to_location.
              mAMapNavi.stopNavi();
              isInNvi = false;
              // The new route starts where the car is now, not at the first fix.
              if (sList.size() > 0) {
                sList.set(0, new NaviLatLng(mCurrentLat, mCurrentLng));
              }
              getOrderDetai();
            } else {
              MessageUtils.alertLongMessageCENTER(stepModel.getMsg());
            }
          }
        });
  }

  /**
   * Speaks the arrival phrase first. The step 3 request is sent from the speech's onCompleted,
   * whatever speechError holds, so it waits for the speech to end.
   */
  private void toStep3() {
    SpeachUtils.startSpeaking(getString(R.string.speak_arrive),
        new SynthesizerListener() {
          @Override public void onSpeakBegin() {

          }

          @Override public void onBufferProgress(int i, int i1, int i2, String s) {

          }

          @Override public void onSpeakPaused() {

          }

          @Override public void onSpeakResumed() {

          }

          @Override public void onSpeakProgress(int i, int i1, int i2) {

          }

          @Override public void onCompleted(SpeechError speechError) {
            // Straight-line metres from the order's start point to the current position, rounded;
            // 1234.6 becomes 1235.0 and is sent as the string "1235.0".
            float distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(starLat, starLng),
                new LatLng(mCurrentLat, mCurrentLng)));
            HttpHelper.getInstance()
                .getRetrofitService(mActivity)
                .qcarStep3(new CreatMap.Builder().addParams("order_sn", order_sn)
                    .addParams("location", mCurrentLat + "," + mCurrentLng)
                    .addParams("distance", distance + "")
                    .build()
                    .getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModels>() {
                  @Override public void onCompleted() {
                    btNext.setEnabled(true);
                  }

                  @Override public void onError(Throwable e) {
                    btNext.setEnabled(true);
                  }

                  @Override public void onNext(BaseModels baseModel) {
                    if (baseModel.getCode() == UrlConfig.RESPONSE_SUCCESS) {
                      //到代驾费页面
                      startActivity(new Intent(OntheWayQcarActivity.this, ForGetCarFeeActivity.class).putExtra(
                          FinalTools.COMMON_INTENT_STR2, fee)
                          .putExtra(FinalTools.COMMON_INTENT_STR, order_sn)
                          .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR));
                      // Closing this screen means going back from the fee screen does not return
                      // to a finished trip.
                      finish();
                    } else {
                      MessageUtils.alertLongMessageCENTER(baseModel.getMsg());
                    }
                  }
                });
          }

          @Override public void onEvent(int i, int i1, int i2, Bundle bundle) {

          }
        });
  }

  /**
   * Loads the order and syncs the UI, step and navigation target from it. A failed load is shown
   * to the driver and leaves btNext disabled if a click disabled it.
   */
  private void getOrderDetai() {
    HttpHelper.getInstance()
        .getRetrofitService(this)
        .getQcarOrderDetail(new CreatMap.Builder().addParams("order_sn", order_sn).build().getParam())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<QcarOrderDetail>() {
          // Only a completed load re-enables bt_next; onError only reports the error.
          @Override public void onCompleted() {
            btNext.setEnabled(true);
          }

          @Override public void onError(Throwable e) {
            ResponseFunc.alertError(e);
          }

          @Override public void onNext(QcarOrderDetail orderDetail) {
            tvStarpoint.setText(orderDetail.getData().getResult().getOrder().getFrom_address());
            tvEndpoint.setText(orderDetail.getData().getResult().getOrder().getTo_address());
            // from_location is "lat,lng"; "31.23,121.47" gives starLat 31.23 and starLng 121.47. A
            // value without a comma throws inside onNext.
            starLat =
                Double.parseDouble(orderDetail.getData().getResult().getOrder().getFrom_location().split(",")[0]);
            starLng =
                Double.parseDouble(orderDetail.getData().getResult().getOrder().getFrom_location().split(",")[1]);
            GlideUtils.withReplace(orderDetail.getData().getResult().getUser_info().getHead_pic(), civHead,
                OntheWayQcarActivity.this);
            currentUserPhone = orderDetail.getData().getResult().getUser_info().getMobile();
            // Statuses "1" to "3" set step and the button text; any other status keeps the step
            // already held, so 4 or 5 must come from the intent or an earlier increment.
            switch (orderDetail.getData().getResult().getOrder().getOrder_status()) {
              case "1":
                step = 1;
                btNext.setText(getString(R.string.onway_step1));
                break;
              case "2":
                step = 2;
                btNext.setText(getString(R.string.onway_step2));
                break;
              case "3":
                step = 3;
                btNext.setText(getString(R.string.onway_step3));
                break;
            }
            // For an 11-character number, substring(7) keeps the last four digits: "13812345678"
            // shows "5678". Other lengths leave the field unchanged.
            if (currentUserPhone.length() == 11) {
              tvPhonenum.setText(getString(R.string.last_fournum) + currentUserPhone.substring(7));
            }
            // Exactly one target point: the pickup (from_location) while status is 2 or less, the
            // destination (to_location) after that.
            eList.clear();
            if (Integer.parseInt(orderDetail.getData().getResult().getOrder().getOrder_status()) <= 2) {
              eList.add(new NaviLatLng(
                  Double.parseDouble(orderDetail.getData().getResult().getOrder().getFrom_location().split(",")[0]),
                  Double.parseDouble(orderDetail.getData().getResult().getOrder().getFrom_location().split(",")[1])));
            } else {
              eList.add(new NaviLatLng(
                  Double.parseDouble(orderDetail.getData().getResult().getOrder().getTo_location().split(",")[0]),
                  Double.parseDouble(orderDetail.getData().getResult().getOrder().getTo_location().split(",")[1])));
            }
            // Recalculates only when not already navigating and a start fix exists; otherwise the
            // first location fix triggers it.
            starNavi();
            // These checks run after the UI and route setup, so the screen still shows the order
            // briefly before handing over.
            if (step == 4) {
              startActivity(new Intent(OntheWayQcarActivity.this, ForGetCarFeeActivity.class).putExtra(
                  FinalTools.COMMON_INTENT_STR2, fee)
                  .putExtra(FinalTools.COMMON_INTENT_STR, order_sn)
                  .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR));
              finish();
            }
            if (step == 5) {
              startActivity(
                  new Intent(OntheWayQcarActivity.this, WaitMoneyActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,
                      order_sn).putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR));
              finish();
            }
          }
        });
  }

  @Override protected void onResume() {
    super.onResume();
    // The map view is resumed and paused together with the activity; onPause also cuts off any
    // speech still playing.
    mAMapNaviView.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    mAMapNaviView.onPause();
    mTtsManager.stopSpeaking();
  }

  /**
   * Releases the map view, the location client, navigation, TTS and the EventBus registration
   * taken in initData.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    mAMapNaviView.onDestroy();
    mLocationClient.onDestroy();
    mAMapNavi.stopNavi();
    mAMapNavi.destroy();
    mTtsManager.destroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Covers the case where the order loaded before navigation finished initialising, so starNavi's
   * earlier attempt could not take effect.
   */
  @Override public void onInitNaviSuccess() {
    super.onInitNaviSuccess();
    if (eList.size() > 0) {
      // No waypoints (null) and strategy 0 are passed; the result arrives in
      // onCalculateRouteSuccess or onCalculateRouteFailure.
      mAMapNavi.calculateDriveRoute(sList, eList, null, 0);
    }
  }

  @Override public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    // Type 1 starts real GPS navigation rather than a simulated drive.
    mAMapNavi.startNavi(1);
    // Blocks further recalculation from starNavi until toStep2 clears the flag.
    isInNvi = true;
  }

  /**
   * A failure leaves isInNvi false, so the next getOrderDetai or starNavi call can try again.
   */
  @Override public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null) {
      // Error code 0 marks a valid fix; other codes only log and keep the previous coordinates.
      if (aMapLocation.getErrorCode() == 0) {
        mCurrentLat = aMapLocation.getLatitude();
        mCurrentLng = aMapLocation.getLongitude();
        // Only the first fix becomes the route start here. Later fixes update the coordinates,
        // which toStep2 makes the start of the route to the destination.
        if (sList.size() == 0) {
          //设置起点
          sList.add(new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
          starNavi();
        }
      } else {
        //显示错误信息ErrCode是错误码，errInfo是错误信息
        Log.e("AmapError",
            "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
      }
    }
  }

  /**
   * Needs both a start fix and a target; the location listener and getOrderDetai each call it, and
   * whichever fills the second list starts the route.
   */
  private void starNavi() {
    if (!isInNvi) {
      if (sList.size() > 0 && eList.size() > 0) {
        mAMapNavi.calculateDriveRoute(sList, eList, null, 0);
      }
    }
  }

  /**
   * Shows distance and duration of the first returned path, for example 5300 m and 780 s shown as
   * "剩余5300米13分钟" (780 / 60 = 13). Non-success codes show nothing.
   */
  @Override public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (result != null && result.getPaths() != null) {
        if (result.getPaths().size() > 0) {
          mDriveRouteResult = result;
          final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
          if (drivePath != null) {
            int dis = (int) drivePath.getDistance();
            tvRemain.setText("剩余" + dis + "米" + drivePath.getDuration() / 60 + "分钟");
          }
        } else {
          MessageUtils.alertLongMessageCENTER(getString(R.string.no_result));
        }
      } else {
        MessageUtils.alertLongMessageCENTER(getString(R.string.no_result));
      }
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Sets the shared FinalTools flag so other code can tell the driver left this screen with
    // Back.
    FinalTools.isWaitPeopleBack = true;
    finish();
  }
}
