package com.fenlator.common.guide

/** Whose guide state it is: one per device, or one per signed-in user. */
enum class FeatureGuideScope { Device, User }

/** The name the feed and the analytics event use for [FeatureGuideScope]. */
typealias GuideScope = FeatureGuideScope
