/*
 * Measures great-circle distances in metres from a fixed LatLonPoint and uses them to sort lists
 * nearest first. The two private getDistance overloads apply the same spherical law of cosines,
 * one to a NaviLatLng and one to string coordinates. sortList and compareList wrap them in
 * comparators for Collections.sort, which recompute both distances on every comparison.
 */
package com.welrezo.Utils;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.welrezo.Model.PCWaitBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalDistanceUtils {
    /**
     * Converts degrees to radians, takes the central angle with acos and scales it by a 6371 km
     * radius, then by 1000 for metres. For example, two equator points 1° of longitude apart give
     * 0.017453 rad × 6371 ≈ 111.19 km, returned as about 111195.
     */
    private static double getDistance(LatLonPoint start, NaviLatLng end) {

        double lon1 = Math.PI / 180 * start.getLongitude();
        double lon2 = Math.PI / 180 * end.getLongitude();
        double lat1 = Math.PI / 180 * start.getLatitude();
        double lat2 = Math.PI / 180 * end.getLatitude();

        // 地球半径
        double R = 6371;

        // 两点间距离 km，如果想要米的话，结果*1000就可以了
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1)
                * Math.cos(lat2) * Math.cos(lon2 - lon1))
                * R;

        return d * 1000;
    }

    /**
     * Uses the same formula with the end point given as decimal strings; a string
     * Double.parseDouble can't read throws NumberFormatException, which escapes to the caller.
     */
    private static double getDistance(LatLonPoint start, String lng, String lat) {

        double lon1 = Math.PI / 180 * start.getLongitude();
        double lon2 = Math.PI / 180 * Double.parseDouble(lng);
        double lat1 = Math.PI / 180 * start.getLatitude();
        double lat2 = Math.PI / 180 * Double.parseDouble(lat);

        // 地球半径
        double R = 6371;

        // 两点间距离 km，如果想要米的话，结果*1000就可以了
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1)
                * Math.cos(lat2) * Math.cos(lon2 - lon1))
                * R;

        return d * 1000;
    }

    /**
     * Sorts mList in place, nearest first, by each order's "lat,lng" user_location string (as the
     * trip screens read it); a location with no comma throws ArrayIndexOutOfBoundsException.
     */
    public static void sortList(final LatLonPoint point, List<PCWaitBean.PcOrderBean> mList) {

        Collections.sort(mList, new Comparator<PCWaitBean.PcOrderBean>() {
            //排序方法，按与point的距离由近到远排序

            public int compare(PCWaitBean.PcOrderBean o1, PCWaitBean.PcOrderBean o2) {

                // The distances are compared as doubles, so orders less than 1 m apart keep their
                // order.
                return Double.compare(getDistance(point, o1.getUser_location().split(",")[1], o1.getUser_location().split(",")[0]),
                        getDistance(point, o2.getUser_location().split(",")[1], o2.getUser_location().split(",")[0]));
            }
        });
    }

    /**
     * Sorts mList in place, nearest to point first; Collections.sort is stable, so equal distances
     * keep their incoming order.
     */
    public static void compareList(final LatLonPoint point, List<NaviLatLng> mList) {

        Collections.sort(mList, new Comparator<NaviLatLng>() {
            //排序方法，按与point的距离由近到远排序

            public int compare(NaviLatLng o1, NaviLatLng o2) {

                return Double.compare(getDistance(point, o1),
                        getDistance(point, o2));
            }
        });
    }
}
