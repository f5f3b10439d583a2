/*
 * Body for collect and uncollect; it carries isDefault along with the item's type and id.
 */
package com.fenlator.mvc.quickenjoy

data class QuickEnjoyFavoriteBody(
    val businessType: Int,
    val businessId: Long,
    val isDefault: Boolean,
)
