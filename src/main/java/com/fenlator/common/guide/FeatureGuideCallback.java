/*
 * Loads a guide's stored state for a scope id and marks it completed.
 */
package com.fenlator.common.guide;

public interface FeatureGuideCallback {
    FeatureGuideState loadState(FeatureGuideSpec spec, String scopeId);

    void markCompleted(FeatureGuideSpec spec, String scopeId);
}
