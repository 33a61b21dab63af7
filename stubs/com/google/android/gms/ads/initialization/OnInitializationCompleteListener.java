/* Stand-in for play-services-ads' OnInitializationCompleteListener (not served here). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
