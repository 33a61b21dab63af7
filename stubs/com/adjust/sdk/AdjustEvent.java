/* Stand-in for com.adjust.sdk.AdjustEvent (not served here): an event token with its revenue. */
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
