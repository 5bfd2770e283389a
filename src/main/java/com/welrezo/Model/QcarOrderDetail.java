package com.welrezo.Model;

import com.google.gson.annotations.SerializedName;
import com.welrezo.Http.BaseModel;
import com.welrezo.Http.UrlConfig;

/**
 * Charter order detail, read whole (not through ResponseFunc): code, message and data.result.
 */
public class QcarOrderDetail extends BaseModel {
    @SerializedName(UrlConfig.RESPONSE_BODY)
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            private OrderBean order;
            private UserInfoBean user_info;

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * The charter order; locations are "lat,lng" text, distance in kilometres.
             */
            public static class OrderBean {
                private String order_sn;
                private String order_status;
                private String from_address;
                private String to_address;
                private String from_location;
                private String to_location;
                private String distance;
                private String fee_amount;

                public String getOrder_sn() {
                    return order_sn;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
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

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
                }

                public String getFee_amount() {
                    return fee_amount;
                }

                public void setFee_amount(String fee_amount) {
                    this.fee_amount = fee_amount;
                }
            }

            /**
             * The passenger.
             */
            public static class UserInfoBean {
                private String nickname;
                private String mobile;
                private String head_pic;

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

                public String getHead_pic() {
                    return head_pic;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }
            }
        }
    }
}
