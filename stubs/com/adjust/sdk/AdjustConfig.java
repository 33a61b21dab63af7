/* Stand-in for com.adjust.sdk.AdjustConfig (not served here): the app token and environment, sent nowhere. */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }
}
