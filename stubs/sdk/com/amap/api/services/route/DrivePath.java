/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving path: its length in metres, its duration in seconds and its legs.
 */
public class DrivePath {

    private float distance;
    private long duration;
    private List<DriveStep> steps = new ArrayList<>();

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }
}
