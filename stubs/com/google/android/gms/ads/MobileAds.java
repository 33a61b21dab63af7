/*
 * Stand-in for com.google.android.gms.ads.MobileAds of play-services-ads, which no registry here
 * serves: no ad service is reached; initialization completes at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
