/*
 * Route action that opens /comic/player for a saved reading progress: both the id and businessId
 * extras carry progress.businessId, businessType is fixed at 3, and chapterId selects the chapter.
 */
package com.fenlator.main

import com.fenlator.mvc.comic.player.ComicReaderLatestProgressRecord
import me.wcy.router.CRouter

class ComicPlayerRouteAction(
    private val activity: MainActivity,
    private val progress: ComicReaderLatestProgressRecord
) : () -> Unit {
    override fun invoke() {
        CRouter.builder(activity).apply {
            path("/comic/player")
            intent.putExtra("id", progress.businessId)
            intent.putExtra("businessId", progress.businessId)
            intent.putExtra("businessType", 3)
            intent.putExtra("chapterId", progress.chapterId)
            navigate()
        }
    }
}
