package com.welrezo.Activity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.MapUtils.TTSController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the two trip screens (carpool and charter): it holds the navigation engine, the voice of
 * the navigation and the route's start (sList) and end (eList) points, which each screen sets up
 * itself, and answers with nothing the navigation, navigation view and route search events that
 * the screens do not handle.
 */
public abstract class AbstactOntheWayActivity extends BaseActivity implements AMapNaviListener,
        AMapNaviViewListener, RouteSearch.OnRouteSearchListener {

    /**
     * Set up by each subclass; this class never creates the navigation engine or the voice.
     */
    protected AMapNavi mAMapNavi;
    protected TTSController mTtsManager;
    /** Start point of the navigation route: the first location fix. */
    protected List<NaviLatLng> sList = new ArrayList<>();
    /** End point of the navigation route. */
    protected List<NaviLatLng> eList = new ArrayList<>();

    /**
     * No route is calculated on init here; a screen that navigates must override this and use
     * sList and eList.
     */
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

    /**
     * Route failures are dropped here; a screen that must tell the driver overrides this.
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }
}
