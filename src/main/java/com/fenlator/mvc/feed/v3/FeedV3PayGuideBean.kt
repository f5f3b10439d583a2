/*
 * Gson-mapped payment guide content: display texts, a trial time, a price text, a target URL and a
 * coupon hint. Every field is nullable with a null default, so any JSON key that is absent leaves
 * its field null.
 */
package com.fenlator.mvc.feed.v3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class FeedV3PayGuideBean(
    @FieldKeyAnnotation("guideType") val guideType: String? = null,
    @FieldKeyAnnotation("title") val title: String? = null,
    @FieldKeyAnnotation("subtitle") val subtitle: String? = null,
    @FieldKeyAnnotation("buttonText") val buttonText: String? = null,
    @FieldKeyAnnotation("trialText") val trialText: String? = null,
    @FieldKeyAnnotation("trialTime") val trialTime: Long? = null,
    @FieldKeyAnnotation("priceText") val priceText: String? = null,
    @FieldKeyAnnotation("targetUrl") val targetUrl: String? = null,
    @FieldKeyAnnotation("couponHint") val couponHint: String? = null,
)
