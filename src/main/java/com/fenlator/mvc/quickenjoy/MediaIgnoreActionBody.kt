/*
 * Request body posted by QuickEnjoyApi.blacklist and serialized through the Gson-based converter.
 */
package com.fenlator.mvc.quickenjoy

data class MediaIgnoreActionBody(
    val businessType: Int,
    val businessId: Long,
)
