/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: what it is given to draw is dropped.
 */
package com.amap.api.maps.model;

/**
 * The smallest rectangle holding some points (the map here draws nothing, so it keeps only that
 * it holds some).
 */
public class LatLngBounds {

    private LatLngBounds() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean empty = true;

        public Builder include(LatLng point) {
            if (point != null) {
                empty = false;
            }
            return this;
        }

        /** Throws IllegalStateException when no point was included, as the real builder does. */
        public LatLngBounds build() {
            if (empty) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds();
        }
    }
}
