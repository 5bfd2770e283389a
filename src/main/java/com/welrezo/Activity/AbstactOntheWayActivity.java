package com.welrezo.Activity;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.MapUtils.TTSController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the two trip screens (carpool and charter): it holds the navigation engine, the voice of
 * the navigation and the route's start (sList) and end (eList) points, and answers every
 * navigation, navigation view and route search event with nothing, so that each screen overrides
 * only the events it needs.
 */
public abstract class AbstactOntheWayActivity extends BaseActivity implements AMapNaviListener,
        AMapNaviViewListener, RouteSearch.OnRouteSearchListener {

    protected AMapNavi mAMapNavi;
    /** Made by the screen's initView (or here when it did not), listens to mAMapNavi. */
    protected TTSController mTtsManager;
    /** Start point of the navigation route: the first location fix. */
    protected List<NaviLatLng> sList = new ArrayList<>();
    /** End point of the navigation route. */
    protected List<NaviLatLng> eList = new ArrayList<>();

    /**
     * The engine exists before the layout, initView and initData run (in super.onCreate); after
     * them this screen and the voice listen to it. Init success and route results then arrive
     * on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
        if (mTtsManager == null) {
            mTtsManager = TTSController.getInstance(getApplicationContext());
            mTtsManager.init();
        }
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.addAMapNaviListener(mTtsManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.removeAMapNaviListener(mTtsManager);
        }
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }
}
