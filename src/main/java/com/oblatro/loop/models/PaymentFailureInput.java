package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a payment failure report. type is the numeric code of the failing step.
 */
public class PaymentFailureInput {

    @SerializedName("type")
    private String type;

    @SerializedName("errorMessage")
    private String errorMessage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
