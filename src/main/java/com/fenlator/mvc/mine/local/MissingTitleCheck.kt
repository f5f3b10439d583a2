/*
 * Returns true when a positive business id has no nonblank title in the fragment's titleMap.
 */
package com.fenlator.mvc.mine.local

class MissingTitleCheck(
    private val fragment: MineLocalFragment
) : (Long) -> Boolean {
    override fun invoke(businessId: Long): Boolean {
        return businessId > 0L && fragment.titleMap[businessId].isNullOrBlank()
    }
}
