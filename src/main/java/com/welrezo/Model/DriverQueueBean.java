package com.welrezo.Model;

import java.util.List;

/**
 * The drivers queued on a line, first to leave first, and the expected wait in minutes.
 */
public class DriverQueueBean {
    private RouteBean route;
    /**
     * Minutes as text. It is null when the answer leaves it out.
     */
    private String wait_time;
    /**
     * The first element leaves first. It is null when the answer has no list, so check before
     * iterating.
     */
    private List<ListBean> list;

    public RouteBean getRoute() {
        return route;
    }

    public String getWait_time() {
        return wait_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The line the driver queues on.
     */
    public static class RouteBean {
        private String from_address;
        private String to_address;

        public String getFrom_address() {
            return from_address;
        }

        public String getTo_address() {
            return to_address;
        }
    }

    /**
     * A driver in the queue, with the dispatch order he waits with.
     */
    public static class ListBean {
        private String nickname;
        private String real_name;
        private String car_plate;
        /**
         * The dispatch order this driver waits with, as text.
         */
        private String order_id;

        public String getNickname() {
            return nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        /**
         * This is the only setter here. real_name may be replaced after parsing, so it may differ
         * from the answer.
         */
        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCar_plate() {
            return car_plate;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
