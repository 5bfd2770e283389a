package com.welrezo.Model;

/**
 * A carpool dispatch order in the driver's history; order_status 1 waiting for passengers,
 * 2 under way, 3 arrived, 4 collecting, 5 paid, negative cancelled.
 */
public class PCOrderListBean {
    private String order_id;
    /**
     * Status is text. Compare with equals, and test for a leading minus to find cancelled orders.
     */
    private String order_status;
    private String from_address;
    private String to_address;
    private String pc_num;
    /**
     * The amount as text. It is null when the answer leaves it out.
     */
    private String order_amount;
    private String add_time;

    public String getOrder_id() {
        return order_id;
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

    public String getPc_num() {
        return pc_num;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }
}
