package com.welrezo.Model;

/**
 * A charter order in the driver's history; order_status is the step the trip has reached, from
 * "1" (taken) on to paid, negative when cancelled.
 */
public class QcarOrderListBean {
    /**
     * The order number, not an id. This bean has no order_id.
     */
    private String order_sn;
    /**
     * Text. A leading minus means cancelled, so test the sign before reading it as a step.
     */
    private String order_status;
    private String from_address;
    private String to_address;
    private String fee_amount;
    private String add_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getTo_address() {
        return to_address;
    }

    public String getFee_amount() {
        return fee_amount;
    }

    public String getAdd_time() {
        return add_time;
    }
}
