/*
 * Plain stand-in for com.adjust.sdk.Adjust (adjust-android), which no registry here serves: no
 * attribution server is reached, so the session calls and tracked events go nowhere.
 */
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
