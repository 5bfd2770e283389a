/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi). The only served build does not fit the
 * code's calls (AMapNavi.getInstance throws a checked exception the code does not catch) and
 * carries Android native code, so this stand-in reports init and route success to its listeners
 * and its views are map views.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.amap.api.maps.MapView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.ZoomButtonView;

/**
 * The navigation view: a {@link MapView} (so one layout serves screens binding it either way) that
 * keeps its options and listener; the buttons handed to it are plain views here. It keeps the
 * screen on while its options say so, and reports onNaviViewLoaded to its listener after onCreate.
 */
public class AMapNaviView extends MapView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener naviViewListener;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOptions();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (naviViewListener != null) {
                    naviViewListener.onNaviViewLoaded();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        applyOptions();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        setKeepScreenOn(false);
        super.onDestroy();
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options != null) {
            this.viewOptions = options;
        }
        applyOptions();
    }

    private void applyOptions() {
        setKeepScreenOn(viewOptions.isScreenAlwaysBright());
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.naviViewListener = listener;
    }

    /** Does nothing: the button is a plain view here, with nothing to control. */
    public void setLazyZoomButtonView(ZoomButtonView view) {
    }

    /** Does nothing: the button is a plain view here, with nothing to control. */
    public void setLazyOverviewButtonView(OverviewButtonView view) {
    }
}
