package com.welrezo.Model;

/**
 * A carpool line between two cities, as listed by the route search.
 */
public class LineBean {
    /**
     * Like every field here, this is text, and its name must match the answer's JSON key.
     */
    private String route_id;
    private String from_city;
    private String to_city;
    private String from_address;
    private String to_address;
    /** Fare per passenger, shown as text. */
    private String fare;

    public String getRoute_id() {
        return route_id;
    }

    public String getFrom_city() {
        return from_city;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getTo_address() {
        return to_address;
    }

    /**
     * The fare comes back as the server's text. Parse it before any arithmetic.
     */
    public String getFare() {
        return fare;
    }
}
