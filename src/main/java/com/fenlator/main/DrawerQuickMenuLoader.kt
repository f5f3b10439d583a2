package com.fenlator.main

import android.widget.LinearLayout
import android.widget.TextView
import app.profile.RegionConfig
import com.fenlator.R
import com.fenlator.mvc.mine.MineApi
import device.DeviceIdHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the drawer's quick menu from the member menu API and lays it out as the entry grid
 * (MainActivity.bindEntryGrid); each entry opens through DrawerItemAction. A failed request leaves
 * the grid hidden.
 */
class DrawerQuickMenuLoader(private val activity: MainActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = runCatching {
            MineApi.instance().loadMenus(
                siteId = RegionConfig.siteId.toString(),
                codeName = "drawer_quick_menu",
                appType = "android",
                vsCode = "100",
                channelId = DeviceIdHelper.getChannelId(),
            )
        }.getOrNull()
        val items = if (response != null && response.f()) response.c()?.items.orEmpty() else emptyList()
        if (!activity.isBindingAvailable()) return
        val header = activity.findViewById<TextView>(R.id.drawer_menu_title) ?: return
        val panel = activity.findViewById<LinearLayout>(R.id.drawer_menu_grid) ?: return
        activity.bindEntryGrid(header, panel, header.text.toString(), items, 4, 56, 24)
    }
}
