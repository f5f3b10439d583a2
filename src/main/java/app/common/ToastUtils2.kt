package app.common

import com.fenlator.common.guide.FeatureGuideScope
import com.fenlator.common.guide.FeatureGuideSpec

object ToastUtils2 {
    /** A remaining time as hours, minutes and seconds, e.g. 3,725,000 ms -> "01:02:05"; below zero reads "00:00:00". */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = millis.coerceAtLeast(0L) / 1000
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * The id a guide's state is kept under: "device" for a device guide, the user id for a user
     * guide, and null (no guide) for a user guide without a signed-in user (scopeId 0 or less).
     */
    fun resolveScopeId(spec: FeatureGuideSpec, scopeId: Long): String? = when (spec.scope) {
        FeatureGuideScope.Device -> "device"
        else -> if (scopeId > 0) scopeId.toString() else null
    }
}
