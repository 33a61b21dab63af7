/*
 * Plain stand-in for play-services-ads' UnifiedNativeAdView (not served by any registry here; no
 * ads are loaded): a FrameLayout that holds the native ad's asset views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        this(context, null);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
