package com.welrezo.Model;

/**
 * Answer to the start of carpool work: the dispatch order the driver was queued with.
 */
public class StarWorkBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
