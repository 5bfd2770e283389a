package com.welrezo.Model;

import com.amap.api.services.core.LatLonPoint;

/**
 * A destination offered by the place search: its name, its district or address, and its point.
 */
public class EndPointBean {
    private String endName;
    private String endAddress;
    /**
     * The destination point. The constructor is the only place that sets it, and nothing here
     * changes it afterwards.
     */
    private LatLonPoint latLonPoint;

    public EndPointBean(String endName, String endAddress, LatLonPoint latLonPoint) {
        this.endName = endName;
        this.endAddress = endAddress;
        this.latLonPoint = latLonPoint;
    }

    public String getEndName() {
        return endName;
    }

    public String getEndAddress() {
        return endAddress;
    }
}
