/*
 * Groups a guide's enable flag, impression cap and cooldown duration.
 */
package com.fenlator.common.guide

data class GuidePolicy(
    val enabled: Boolean = true,  // 是否启用
    val maxImpressions: Int? = null,  // 最大展示次数
    val cooldownMs: Long? = null  // 展示冷却时间
)
