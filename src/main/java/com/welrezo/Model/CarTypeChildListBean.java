package com.welrezo.Model;

/**
 * The car models of one brand, by maker (car/carlist). Of the answer only a model's full name is
 * read (CarChildAdapter).
 */
public class CarTypeChildListBean {

    /**
     * A maker of the brand with its models.
     */
    public static class ResultBean {

        /**
         * A car model.
         */
        public static class CarlistBean {
            /**
             * This is the only key kept. Gson skips the answer's other keys when parsing.
             */
            private String fullname;

            public String getFullname() {
                return fullname;
            }
        }
    }
}
