/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi). The only served build does not fit the
 * code's calls (AMapNavi.getInstance throws a checked exception the code does not catch) and
 * carries Android native code, so this stand-in reports init and route success to its listeners
 * and its views are map views.
 */
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

/**
 * Receives the events of {@link AMapNavi}, on the main thread. A route calculation reports in both
 * forms (route ids, and the result object).
 */
public interface AMapNaviListener {

    /**
     * The real interface declares many more callbacks than these.
     */
    void onInitNaviSuccess();

    void onStartNavi(int naviType);

    /** A text the navigation wants spoken. */
    void onGetNavigationText(int type, String text);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    void onCalculateRouteFailure(AMapCalcRouteResult result);
}
