/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi). The only served build does not fit the
 * code's calls (AMapNavi.getInstance throws a checked exception the code does not catch) and
 * carries Android native code, so this stand-in reports init and route success to its listeners
 * and its views are map views.
 */
package com.amap.api.navi.model;

/**
 * The outcome of a route calculation (success or failure is told by the listener method it
 * reaches); the app reads nothing from it, so it carries nothing here.
 */
public class AMapCalcRouteResult {
}
