/*
 * Body for like and cancelLike, naming one item by its business type and id.
 */
package com.fenlator.mvc.quickenjoy

data class QuickEnjoyLikeBody(
    val businessType: Int,
    val businessId: Long,
)
