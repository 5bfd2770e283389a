package com.welrezo.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving path on the map: the line through its steps, a marker at its start and its end,
 * one at each way point, and (when shown) one at the start of each step after the first.
 * {@link #removeFromMap()} takes off only what this overlay added.
 */
public class DrivingRouteOverlay {

    /** Colour of the route line. */
    private static final int ROUTE_COLOR = Color.parseColor("#537edc");
    private static final float ROUTE_WIDTH = 18f;
    /** Pixels kept between the route and the edge of the map by zoomToSpan. */
    private static final int SPAN_PADDING = 100;

    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    private final List<LatLonPoint> throughPointList;

    private boolean nodeIconVisible = true;

    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPointList = throughPointList;
    }

    /** Whether the step markers are drawn. */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * Whether the line is coloured by traffic. The paths answered here carry no traffic
     * information, so the line keeps one colour either way.
     */
    public void setIsColorfulline(boolean colorful) {
    }

    public void addToMap() {
        // Without a map or a path, nothing is drawn.
        if (mAMap == null || drivePath == null) {
            return;
        }
        List<LatLng> line = routePoints();
        // A line needs at least two points.
        if (line.size() > 1) {
            polylines.add(mAMap.addPolyline(new PolylineOptions()
                    .addAll(line)
                    .color(ROUTE_COLOR)
                    .width(ROUTE_WIDTH)));
        }
        if (startPoint != null) {
            addMarker(startPoint, "起点");
        }
        if (throughPointList != null) {
            // Null way points get no marker; addMarker skips them.
            for (LatLonPoint point : throughPointList) {
                addMarker(point, "途经点");
            }
        }
        if (nodeIconVisible && drivePath.getSteps() != null) {
            List<DriveStep> steps = drivePath.getSteps();
            // Starts at 1 because the first step begins at the start point, which has its own
            // marker.
            for (int i = 1; i < steps.size(); i++) {
                List<LatLonPoint> stepLine = steps.get(i).getPolyline();
                if (stepLine != null && !stepLine.isEmpty()) {
                    addMarker(stepLine.get(0), "节点");
                }
            }
        }
        if (endPoint != null) {
            addMarker(endPoint, "终点");
        }
    }

    public void removeFromMap() {
        // Calling addToMap twice without this in between adds a second set. Both lists are cleared
        // below, so a second removal does nothing.
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        polylines.clear();
        markers.clear();
    }

    /** Moves the camera so that the whole route shows. */
    public void zoomToSpan() {
        if (mAMap == null) {
            return;
        }
        // routePoints gives a new list each time, so adding the way points here changes nothing
        // else.
        List<LatLng> points = routePoints();
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                if (point != null) {
                    points.add(toLatLng(point));
                }
            }
        }
        // With no points there is nothing to frame and the camera stays.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // SPAN_PADDING pixels are kept on each side of the bounds.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    /** The start, the points of every step, then the end. */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(toLatLng(startPoint));
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                // Steps without a polyline add no points.
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        if (endPoint != null) {
            points.add(toLatLng(endPoint));
        }
        return points;
    }

    private void addMarker(LatLonPoint point, String title) {
        if (point != null) {
            // Only called from addToMap, after mAMap has been checked.
            markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point)).title(title)));
        }
    }

    private static LatLng toLatLng(LatLonPoint point) {
        // LatLonPoint is the route search type; LatLng is the one the map draws.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
