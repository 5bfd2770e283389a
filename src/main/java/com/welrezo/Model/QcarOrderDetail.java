/*
 * Maps a whole charter order detail answer: BaseModel supplies the code and message, and the body
 * key named by UrlConfig.RESPONSE_BODY becomes data. The nesting runs data, then result, then
 * order and user_info. A reader therefore goes getData().getResult().getOrder(), and must allow
 * for null at each step when the answer lacks a level. Every value is text, including status,
 * coordinates, distance and fee.
 */
package com.welrezo.Model;

import com.google.gson.annotations.SerializedName;
import com.welrezo.Http.BaseModel;
import com.welrezo.Http.UrlConfig;

/**
 * Charter order detail, read whole (not through ResponseFunc): code, message and data.result.
 */
public class QcarOrderDetail extends BaseModel {
    /**
     * The JSON key comes from UrlConfig.RESPONSE_BODY, so renaming this Java field does not change
     * what is read, but changing the constant does.
     */
    @SerializedName(UrlConfig.RESPONSE_BODY)
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only member of data; the order and the passenger sit one level further down, under
         * result.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private OrderBean order;
            private UserInfoBean user_info;

            public OrderBean getOrder() {
                return order;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            /**
             * The charter order; locations are "lat,lng" text, distance in kilometres.
             */
            public static class OrderBean {
                private String order_status;
                private String from_address;
                private String to_address;
                private String from_location;
                private String to_location;
                /**
                 * Kilometres as text; parse it before any arithmetic, and do the same with
                 * fee_amount.
                 */
                private String distance;
                private String fee_amount;

                public String getOrder_status() {
                    return order_status;
                }

                public String getFrom_address() {
                    return from_address;
                }

                public String getTo_address() {
                    return to_address;
                }

                public String getFrom_location() {
                    return from_location;
                }

                public String getTo_location() {
                    return to_location;
                }

                public String getDistance() {
                    return distance;
                }

                public String getFee_amount() {
                    return fee_amount;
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

                public String getMobile() {
                    return mobile;
                }

                public String getHead_pic() {
                    return head_pic;
                }
            }
        }
    }
}
