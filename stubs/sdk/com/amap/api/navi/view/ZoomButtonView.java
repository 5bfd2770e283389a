/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi). The only served build does not fit the
 * code's calls (AMapNavi.getInstance throws a checked exception the code does not catch) and
 * carries Android native code, so this stand-in reports init and route success to its listeners
 * and its views are map views.
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The zoom buttons a layout hands to an AMapNaviView (a plain view here).
 */
public class ZoomButtonView extends LinearLayout {

    public ZoomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
