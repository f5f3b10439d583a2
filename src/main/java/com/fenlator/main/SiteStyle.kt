package com.fenlator.main

import app.config.SplashConfigData
import com.fenlator.net.NetCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Per-site look of the drawer's profile header: the site's default avatar, from the start config
 * that the splash keeps in NetCache for that site.
 */
object SiteStyle {
    /** The default avatar address of the site, or null when its start config has none. */
    suspend fun of(siteId: String): String? = withContext(Dispatchers.IO) {
        NetCache.instance.read("splash_config_v3:$siteId", SplashConfigData::class.java)?.getDefaultAvatarUrl()
    }
}
