package com.fenlator.common.guide;

/**
 * Marker interface with no methods to implement.
 */
public interface FeatureGuideCallback {
}
