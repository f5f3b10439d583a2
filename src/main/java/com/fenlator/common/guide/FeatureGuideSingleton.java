package com.fenlator.common.guide;

public final class FeatureGuideSingleton {
    /**
     * The only instance. This class holds no state and has no behaviour.
     */
    public static final FeatureGuideSingleton INSTANCE = new FeatureGuideSingleton();

    /**
     * The default policy for every guide: enabled, with the limits the manager falls back to
     * (two impressions, one day apart).
     */
    public GuidePolicy policyFor(FeatureGuideSpec spec) {
        return new GuidePolicy();
    }

}
