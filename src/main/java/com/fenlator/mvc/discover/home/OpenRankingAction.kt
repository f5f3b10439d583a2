/*
 * Opens MoreRankingActivity from the fragment with a fixed title, columnType 1 and displayMode 4,
 * giving the same extras for every tapped MediaItem.
 */
package com.fenlator.mvc.discover.home

import android.content.Intent
import app.model.feed.MediaItem
import com.fenlator.main.more.MoreRankingActivity

class OpenRankingAction(
    private val fragment: HomeFragment
) : (MediaItem) -> Unit {
    override fun invoke(tabColumn: MediaItem) {
        fragment.startActivity(Intent(fragment.activity, MoreRankingActivity::class.java).apply {
            putExtra("columnTitle", "排行榜")
            putExtra("columnType", 1)
            putExtra("displayMode", 4)
        })
    }
}
