/*
 * Sends one guide report event to the API and swallows any exception, so reporting never disrupts
 * the caller.
 */
package com.fenlator.mvc.activity

import app.profile.RegionConfig
import device.DeviceIdHelper

suspend fun reportGuide(guide: ActivityGuideBean, scene: String, eventType: String, extra: Map<String, Any?>? = null) {
    runCatching {
        // The body prefers popupId over id and drops null extra values; a null extra map is sent
        // as null.
        ActivityApi.api.reportGuideExposure(
            ActivityGuideReportBody(
                RegionConfig.siteId,
                "android",
                "standard",
                "com.fenlator",
                DeviceIdHelper.getChannelId(),
                "100",
                guide.popupId ?: guide.id,
                guide.guideId,
                guide.campaignId,
                scene,
                eventType,
                guide.trackingNo,
                @Suppress("UNCHECKED_CAST") (extra?.filterValues { it != null } as Map<String, Any>?),
            )
        )
    }
}
