/* Stand-in for com.adjust.sdk.AdjustEvent (not served here): an event token with its revenue, sent nowhere. */
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
