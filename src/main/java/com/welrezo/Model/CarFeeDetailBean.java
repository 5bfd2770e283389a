package com.welrezo.Model;

/**
 * Fee of a charter order, as computed by the server at the end of the trip.
 */
public class CarFeeDetailBean {
    /**
     * Amount as the server's text. The field name must match its key.
     */
    private String fee_amount;

    public String getFee_amount() {
        return fee_amount;
    }
}
