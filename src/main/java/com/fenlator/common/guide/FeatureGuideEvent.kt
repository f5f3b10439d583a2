/*
 * Holds one guide event: its type, guide key, scope, source and extra string pairs. hashCode and
 * toString are written by hand and include a fixed version of 1 that is not a property, so the
 * generated equals still compares only the five properties.
 */
package com.fenlator.common.guide

import com.fenlator.common.guide.FeatureGuideEvent2

data class FeatureGuideEvent(
    val type: FeatureGuideEvent2,
    val guideKey: String,
    val scope: GuideScope,
    val source: String,
    val extra: Map<String, String>
) {
    // The guide version is always 1 and takes part in hashing and printing.
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + guideKey.hashCode()
        result = result * 31 + 1
        result = result * 31 + scope.hashCode()
        result = result * 31 + source.hashCode()
        return result * 31 + extra.hashCode()
    }

    override fun toString(): String =
        "FeatureGuideEvent(type=" + type + ", guideKey=" + guideKey + ", guideVersion=1, scope=" + scope +
            ", source=" + source + ", extra=" + extra + ")"
}
