/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.GeocoderBridge;
import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for typed text, handed on to Android's Geocoder off the main thread (the text
 * is looked up as "city text" when the query is limited to its city). The list reaches the
 * listener on the main thread: empty (with the success code) for empty text, no match or no
 * Geocoder; empty with an error code when the geocoding service fails.
 */
public class Inputtips {

    private static final String TAG = "Inputtips";
    private static final int MAX_TIPS = 10;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context == null ? null : context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery asked = query;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                final int resultCode = GeocoderBridge.resultCode(TAG, new GeocoderBridge.Lookup() {
                    @Override
                    public void run() throws IOException {
                        search(asked, tips);
                    }
                });
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(tips, resultCode);
                        }
                    }
                });
            }
        }, "Inputtips").start();
    }

    private void search(InputtipsQuery asked, List<Tip> tips) throws IOException {
        if (asked == null || asked.getKeyword() == null || asked.getKeyword().trim().isEmpty()) {
            return;
        }
        String keyword = asked.getKeyword().trim();
        String city = asked.getCity() == null ? "" : asked.getCity().trim();
        String name = asked.getCityLimit() && !city.isEmpty() ? city + " " + keyword : keyword;
        for (Address address : GeocoderBridge.findByName(context, name, MAX_TIPS)) {
            if (!address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            String district = address.getSubLocality() != null ? address.getSubLocality()
                    : (address.getLocality() != null ? address.getLocality() : "");
            tips.add(new Tip(GeocoderBridge.name(address), district,
                    new LatLonPoint(address.getLatitude(), address.getLongitude())));
        }
    }

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
