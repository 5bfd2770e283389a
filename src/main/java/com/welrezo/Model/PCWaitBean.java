package com.welrezo.Model;

import java.util.List;

/**
 * A carpool dispatch order with its line and the passengers' bookings (the order detail).
 */
public class PCWaitBean {
    private String order_id;
    private String order_status;
    private String seatnum;
    private String pc_num;
    private String pay_amount;
    private RouteBean route;
    private List<PcOrderBean> pc_order;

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

    public String getSeatnum() {
        return seatnum;
    }

    public void setSeatnum(String seatnum) {
        this.seatnum = seatnum;
    }

    public String getPc_num() {
        return pc_num;
    }

    public void setPc_num(String pc_num) {
        this.pc_num = pc_num;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    public List<PcOrderBean> getPc_order() {
        return pc_order;
    }

    public void setPc_order(List<PcOrderBean> pc_order) {
        this.pc_order = pc_order;
    }

    /**
     * The order's line; the locations are "lat,lng" text.
     */
    public static class RouteBean {
        private String from_address;
        private String to_address;
        private String from_location;
        private String to_location;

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

        public String getFrom_location() {
            return from_location;
        }

        public void setFrom_location(String from_location) {
            this.from_location = from_location;
        }

        public String getTo_location() {
            return to_location;
        }

        public void setTo_location(String to_location) {
            this.to_location = to_location;
        }
    }

    /**
     * A passenger's booking on the dispatch order; order_status "2" to pick up, "21" driver at
     * the pickup, "22" on board, "5" paid, negative cancelled. people and fare are number texts.
     */
    public static class PcOrderBean {
        private String id;
        private String nickname;
        private String mobile;
        private String people;
        private String user_address;
        private String user_location;
        private String order_status;
        private String fare;
        private String order_amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getUser_location() {
            return user_location;
        }

        public void setUser_location(String user_location) {
            this.user_location = user_location;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getFare() {
            return fare;
        }

        public void setFare(String fare) {
            this.fare = fare;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }
    }
}
