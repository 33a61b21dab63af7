/*
 * Plain stand-in for com.adjust.sdk.Adjust (adjust-android), which no registry here serves: no
 * attribution server is reached, so the session calls and tracked events go nowhere.
 */
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
