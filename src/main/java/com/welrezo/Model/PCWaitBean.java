/*
 * Holds a carpool dispatch order as read from a server answer: the order's own fields, its line as
 * a nested RouteBean, and its passenger bookings as a list of PcOrderBean. Every value is kept as
 * text, including counts, amounts and coordinates, so readers must parse them before use. The one
 * setter in the file is PcOrderBean's setNickname.
 */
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
    /**
     * Nothing here initializes it, so it is null unless the answer fills it; check before
     * iterating.
     */
    private List<PcOrderBean> pc_order;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getSeatnum() {
        return seatnum;
    }

    public String getPc_num() {
        return pc_num;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public RouteBean getRoute() {
        return route;
    }

    public List<PcOrderBean> getPc_order() {
        return pc_order;
    }

    /**
     * The order's line; the locations are "lat,lng" text.
     */
    public static class RouteBean {
        private String from_address;
        private String to_address;
        private String to_location;

        public String getFrom_address() {
            return from_address;
        }

        public String getTo_address() {
            return to_address;
        }

        public String getTo_location() {
            return to_location;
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
        /**
         * A point kept as text, like the route's to_location; split and parse it before handing it
         * to a map.
         */
        private String user_location;
        private String order_status;
        private String fare;
        private String order_amount;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * The only setter in the file, so a caller can replace the name without touching the
         * booking's other fields.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPeople() {
            return people;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getUser_location() {
            return user_location;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getFare() {
            return fare;
        }

        /**
         * Kept apart from fare; both are texts, so compare or add them only after parsing.
         */
        public String getOrder_amount() {
            return order_amount;
        }
    }
}
