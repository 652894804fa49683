// Stand-in for Adjust's AdjustEvent (SDK v4): an event token with revenue, order id and callback
// parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();
    Double revenue;
    String currency;
    String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        if (key == null || key.isEmpty() || value == null || value.isEmpty()) {
            Adjust.log(LogLevel.ERROR, "Callback parameter key or value is missing, parameter dropped");
            return;
        }
        // A repeated key is overwritten silently here, whereas the SDK logs a warning when it
        // overwrites one.
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
