package prefs

import app.profile.RegionConfig
import com.fenlator.net.NetCache
import kotlinx.coroutines.runBlocking
import nav.BusinessItem

/**
 * The business channels stored on this device: the navigation list the discover page keeps in the
 * net cache (key "discover_nav:<site>:android"); null until it has been loaded once.
 */
val AppPreferences.businessItems: List<BusinessItem>?
    get() = runBlocking {
        NetCache.NetCacheProvider.getGlobal().getJsonArray("discover_nav:${RegionConfig.defaultSiteId}:android", BusinessItem::class.java)
    }
