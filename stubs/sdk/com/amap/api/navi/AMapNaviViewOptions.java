/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi). The only served build does not fit the
 * code's calls (AMapNavi.getInstance throws a checked exception the code does not catch) and
 * carries Android native code, so this stand-in reports init and route success to its listeners
 * and its views are map views.
 */
package com.amap.api.navi;

/**
 * Settings of an {@link AMapNaviView}: whether its own controls show (it has none here, so that
 * setting changes nothing), whether the screen stays on.
 */
public class AMapNaviViewOptions {

    private boolean screenAlwaysBright = true;

    public void setLayoutVisible(boolean layoutVisible) {
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }
}
