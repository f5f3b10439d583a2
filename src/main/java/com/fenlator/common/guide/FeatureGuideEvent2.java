/*
 * Names four feature guide events, each mapped to a fixed event name string; Exposure, for
 * example, returns "feature_guide_exposure".
 */
package com.fenlator.common.guide;

public enum FeatureGuideEvent2 {
    Exposure("feature_guide_exposure"),
    Click("feature_guide_click"),

    Close("feature_guide_close"),
    Complete("feature_guide_complete");

    private final String eventName;

    FeatureGuideEvent2(String str) {
        this.eventName = str;
    }

    public final String getEventName() {
        return eventName;
    }
}
