/*
 * True for a positive novel ID whose fragment.novelTitles entry is null or blank.
 */
package com.fenlator.offline

/** 判断某个小说ID是否还缺少标题。 */
private class MissingTitleChecker(
    private val fragment: OfflineCacheFragment,
) : (Long) -> Boolean {
    override fun invoke(novelId: Long): Boolean =
        novelId > 0 && fragment.novelTitles[novelId].isNullOrBlank()
}
