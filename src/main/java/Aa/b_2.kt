package Aa

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.CommonUtils
import kotlin.math.roundToInt

/**
 * App helpers that the obfuscator merged under this name, written from their callers.
 */
object b_2 {
    @JvmStatic
    fun t(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Time text of [ms] in [pattern], e.g. "mm:ss". */
    @JvmStatic
    fun q(ms: Long, pattern: String): String = CommonUtils.formatDuration(ms, pattern)

    @JvmStatic
    fun E(value: Float): Int = value.roundToInt()
}
