/*
 * Enumerates why a feature guide closed; each reason carries a fixed snake_case string that
 * getAnalyticsValue returns, so Outside gives "outside".
 */
package com.fenlator.common.guide;

public enum FeatureGuideDismissReason {
    PrimaryAction("primary_action"),
    CloseButton("close_button"),
    Outside("outside"),
    Lifecycle("lifecycle"),
    AnchorDetached("anchor_detached"),
    Cancelled("cancelled");
    private final String analyticsValue;

    FeatureGuideDismissReason(String str) {
        this.analyticsValue = str;
    }

    public final String getAnalyticsValue() {
        return analyticsValue;
    }
}
