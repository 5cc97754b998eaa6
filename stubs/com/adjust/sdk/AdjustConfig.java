// Stand-in for the Adjust SDK's AdjustConfig (not served by any registry): keeps what it is given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    private final Context context;
    private final String appToken;
    private final String environment;
    private LogLevel logLevel;
    private OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    /**
     * Only stored here; the Adjust SDK also applies the level to its logger.
     */
    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public Context getContext() {
        return context;
    }

    public String getAppToken() {
        return appToken;
    }

    public OnAttributionChangedListener getOnAttributionChangedListener() {
        return onAttributionChangedListener;
    }
}
