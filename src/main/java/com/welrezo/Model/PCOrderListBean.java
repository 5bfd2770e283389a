package com.welrezo.Model;

/**
 * A carpool dispatch order in the driver's history; order_status 1 waiting for passengers,
 * 2 under way, 3 arrived, 4 collecting, 5 paid, negative cancelled.
 */
public class PCOrderListBean {
    private String order_id;
    private String order_status;
    private String from_address;
    private String to_address;
    private String pc_num;
    private String order_amount;
    private String add_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getPc_num() {
        return pc_num;
    }

    public void setPc_num(String pc_num) {
        this.pc_num = pc_num;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
