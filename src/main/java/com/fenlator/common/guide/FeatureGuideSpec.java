/*
 * Describes one feature guide: its key, string resources for title, message and primary action,
 * its scope, placement and the delay before it is shown. The constructor rejects malformed keys
 * and negative delays, so every instance holds a matching key and a delay of zero or more.
 * Equality and hashing cover all seven stored values, so specs built from the same arguments act
 * as the same map key; toString also prints version, impression and cooldown figures that are
 * literals rather than fields.
 */
package com.fenlator.common.guide;

import inthash.IntHashUtils;
import hash.HashHelper;
import textutil.StringBuilderUtils;

public final class FeatureGuideSpec {
    /**
     * matches() tests the whole string against one or more ASCII letters, digits, dots,
     * underscores or dashes, so "home.tab_1" passes while "" or "home tab" throws.
     */
    public static final kotlin.text.Regex KEY_PATTERN = new kotlin.text.Regex("[A-Za-z0-9._-]+");
    public final String key;
    public final FeatureGuideScope scope;
    public final FeatureGuidePlacement placement;
    public final long showDelayMs;
    public final int messageRes;
    public final int primaryActionRes;
    public final int titleRes;

    /**
     * Fields are assigned before the checks, but a bad argument throws IllegalArgumentException
     * from the constructor, so the caller never receives the half-valid object.
     */
    public FeatureGuideSpec(String key, int titleRes, int messageRes, int primaryActionRes, FeatureGuideScope scope, FeatureGuidePlacement placement, long showDelayMs) {
        this.key = key;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.primaryActionRes = primaryActionRes;
        this.scope = scope;
        this.placement = placement;
        this.showDelayMs = showDelayMs;
        if (!KEY_PATTERN.matches(key)) {
            throw new IllegalArgumentException("Guide key must contain only letters, numbers, dots, dashes or underscores");
        }
        // Zero passes; only values below zero throw.
        if (showDelayMs < 0L) {
            throw new IllegalArgumentException("Guide showDelayMs cannot be negative");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FeatureGuideSpec)) {
            return false;
        }

        FeatureGuideSpec spec = (FeatureGuideSpec) o;
        String otherKey = spec.key;
        // Key is compared by content, resource ids and delay by value, scope and placement by
        // reference.
        if (!this.key.equals(otherKey)) return false;
        if (titleRes != spec.titleRes) return false;
        if (messageRes != spec.messageRes) return false;
        if (primaryActionRes != spec.primaryActionRes) return false;
        if (scope != spec.scope) return false;
        if (placement != spec.placement) return false;

        return showDelayMs == spec.showDelayMs;
    }

    @Override
    public final int hashCode() {
        // version (1), maxImpressions (2) and cooldownMs (86400000) are fixed
        int h = IntHashUtils.combine(1, key.hashCode() * 31, 31);
        int h1 = IntHashUtils.combine(titleRes, h, 31);
        int h2 = IntHashUtils.combine(messageRes, h1, 31);
        int h3 = IntHashUtils.combine(primaryActionRes, h2, 31);
        // Scope and placement add their own hashCode, so a null scope or placement throws here
        // although equals would accept it.
        int i = (scope.hashCode() + h3) * 31;
        int e = HashHelper.addLongHash(IntHashUtils.combine(2, (placement.hashCode() + i) * 31, 31), 31, 86400000L);
        return Long.hashCode(showDelayMs) + e;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendLongAndString(new StringBuilder("FeatureGuideSpec(key=").append(key).append(", version=1, titleRes=").append(titleRes)
                .append(", messageRes=").append(messageRes).append(", primaryActionRes=").append(primaryActionRes).append(", scope=").append(scope)
                .append(", placement=").append(placement).append(", maxImpressions=2, cooldownMs=86400000, showDelayMs="), showDelayMs, ")");
    }
}
