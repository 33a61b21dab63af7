/*
 * Plain stand-in for play-services-ads' MediaView (not served by any registry here; no ads are
 * loaded): an empty FrameLayout where the ad's media would show.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
