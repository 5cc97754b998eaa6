// Stand-in for the Adjust SDK's OnAttributionChangedListener (not served by any registry).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
