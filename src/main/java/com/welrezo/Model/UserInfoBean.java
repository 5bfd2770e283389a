package com.welrezo.Model;

import java.util.List;

/**
 * The driver's account and state, as answered by getUserInfo and kept by the Application.
 * work is "0" at rest, "1"/"2" at work; is_kc and is_pc are "2" once the driver may take
 * charter or carpool orders.
 */
public class UserInfoBean {
    private String id;
    private String mobile;
    private String real_name;
    private String head_pic;
    private String rank;
    /** Balance that can be withdrawn. */
    private String user_money;
    /** Money not yet available, a decimal text. */
    private String frozen_money;
    /**
     * Both "1" and "2" mean at work, so a test for "1" alone misses drivers at "2".
     */
    private String work;
    /**
     * Only "2" allows charter orders, and is_pc works the same way for carpool. Any other value,
     * null included, does not allow them.
     */
    private String is_kc;
    private String is_pc;
    private String service_score;
    private String today_order_num;
    private String today_order_money;
    /**
     * Cars under review or refused are in the list too, so read each status. The list is null when
     * the answer has no car.
     */
    private List<CarBean> car;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getRank() {
        return rank;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public String getWork() {
        return work;
    }

    public String getIs_kc() {
        return is_kc;
    }

    public String getIs_pc() {
        return is_pc;
    }

    public String getService_score() {
        return service_score;
    }

    public String getToday_order_num() {
        return today_order_num;
    }

    public String getToday_order_money() {
        return today_order_money;
    }

    public List<CarBean> getCar() {
        return car;
    }

    /**
     * One of the driver's cars; status "0" is under review, "-1" refused, other values approved.
     */
    public static class CarBean {
        private String car_plate;
        private String car_brand;
        private String car_model;
        private String car_color;
        /**
         * Compare as text. Any value besides "0" and "-1" counts as approved.
         */
        private String status;

        public String getCar_plate() {
            return car_plate;
        }

        public String getCar_brand() {
            return car_brand;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getCar_color() {
            return car_color;
        }

        public String getStatus() {
            return status;
        }
    }
}
