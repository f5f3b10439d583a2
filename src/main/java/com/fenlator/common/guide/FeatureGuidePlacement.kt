package com.fenlator.common.guide

/** Where the bubble goes: the top placements go above the anchor when there is room. */
enum class FeatureGuidePlacement { AnchorTopRightOutside, AnchorTopCenterAdaptive, AnchorBottomCenterAdaptive }
