/* Stand-in for play-services-ads' AdError (not served here): why an ad did not come; nothing reads it. */
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
