/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.GeocoderBridge;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Place search by keywords in a city, handed on to Android's Geocoder off the main thread: each
 * keyword of the query ("a|b|c") is looked up as "city keyword", up to the page size in all. The
 * answer reaches the listener on the main thread, always with a result (an empty one when nothing
 * is found, the device has no Geocoder or the service fails; the code then tells which).
 * Geocoder has no pages: pages after the first are empty.
 */
public class PoiSearch {

    private static final String TAG = "PoiSearch";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context == null ? null : context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PoiItem> items = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                if (asked == null) {
                    code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
                } else if (asked.getPageNum() <= 1) {
                    code = GeocoderBridge.resultCode(TAG, new GeocoderBridge.Lookup() {
                        @Override
                        public void run() throws IOException {
                            search(asked, items);
                        }
                    });
                }
                final int resultCode = code;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(new PoiResult(items), resultCode);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    private void search(Query asked, List<PoiItem> items) throws IOException {
        String city = asked.getCity() == null ? "" : asked.getCity().trim();
        int max = asked.getPageSize() > 0 ? asked.getPageSize() : 20;
        String keywords = asked.getQueryString() == null ? "" : asked.getQueryString();
        for (String keyword : keywords.split("\\|")) {
            if (keyword.trim().isEmpty() || items.size() >= max) {
                continue;
            }
            String name = city.isEmpty() ? keyword.trim() : city + " " + keyword.trim();
            for (Address address : GeocoderBridge.findByName(context, name, max - items.size())) {
                if (!address.hasLatitude() || !address.hasLongitude()) {
                    continue;
                }
                items.add(new PoiItem(new LatLonPoint(address.getLatitude(), address.getLongitude()),
                        GeocoderBridge.name(address), GeocoderBridge.addressLine(address)));
            }
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    /**
     * A search: keywords (several joined by "|"), category (not used here) and city, and the page
     * asked.
     */
    public static class Query {

        private final String queryString;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
