package com.fenlator.common.guide;

public final class FeatureGuideSingleton {
    /**
     * The only instance. This class holds no state and has no behaviour.
     */
    public static final FeatureGuideSingleton INSTANCE = new FeatureGuideSingleton();

}
