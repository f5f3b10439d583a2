package app.common

import com.fenlator.common.guide.FeatureGuideScope
import com.fenlator.common.guide.FeatureGuideSpec

object ToastUtils2 {
    /**
     * The id a guide's state is kept under: "device" for a device guide, the user id for a user
     * guide, and null (no guide) for a user guide without a signed-in user (scopeId 0 or less).
     */
    fun resolveScopeId(spec: FeatureGuideSpec, scopeId: Long): String? = when (spec.scope) {
        FeatureGuideScope.Device -> "device"
        else -> if (scopeId > 0) scopeId.toString() else null
    }
}
