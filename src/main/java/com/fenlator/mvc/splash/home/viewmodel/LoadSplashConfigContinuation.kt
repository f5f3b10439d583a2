/*
 * Loads the site's splash configuration through the view model's loadWithCache helper and applies
 * the result to shared settings and UI state. It builds a cache key and policy, then passes three
 * lambdas to loadWithCache. The fetch lambda builds or reuses a Retrofit service for the current
 * API domain and calls it. The success lambda stores the data in domainSource and then copies
 * goods, payment methods, avatar, websocket and virtual-currency values into AppSettings. The
 * error lambda sets an error UI state.
 */
package com.fenlator.mvc.splash.home.viewmodel

import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.mvc.splash.SplashConfigApi
import com.fenlator.net.HttpClientHolder
import com.fenlator.net.NetCache
import app.config.SplashConfigData
import json.GsonUtils
import app.prefs.AppSettings
import app.profile.RegionConfig
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory

/**
 * Extension on SplashViewModel, so it reads and writes the view model's domainSource and
 * stateSource directly.
 */
internal suspend fun SplashViewModel.loadSplashConfig() {
    val loadSplashConfig = this

    // The cache key is scoped per default site, so a default site id of 5 gives
    // "splash_config_v3:5" and each site gets its own entry.
    val cacheKey = "splash_config_v3:" + RegionConfig.defaultSiteId
    val cachePolicy = NetCache.instance

    // Resolves a service bound to the current apiDomain2, requests config for RegionConfig.siteId,
    // and returns the response's data field, which may be null.
    val fetch: suspend () -> SplashConfigData? = {
        val baseUrl = AppSettings.apiDomain2
        // Reuse the cached API while the base URL is unchanged; re-check under the lock before building a new one.
        val api = SplashConfigApi.ServiceHolder.service?.takeIf { SplashConfigApi.ServiceHolder.baseUrl == baseUrl }
            ?: synchronized(SplashConfigApi.ServiceHolder) {
                SplashConfigApi.ServiceHolder.service?.takeIf { SplashConfigApi.ServiceHolder.baseUrl == baseUrl }
                    ?: Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                        .client(HttpClientHolder.client)
                        .build()
                        .create(SplashConfigApi::class.java)
                        .also { created ->
                            SplashConfigApi.ServiceHolder.baseUrl = baseUrl
                            // Both holder fields are set inside the lock, so later calls with the
                            // same base URL reuse this instance instead of building another.
                            SplashConfigApi.ServiceHolder.service = created
                        }
            }
        val configData = api.fetchAppConfig(RegionConfig.siteId).data
        configData
    }

    // Stores the data first and then reads every field back from domainSource.value, so null data
    // leaves empty lists and empty strings in AppSettings. Each site-id field records which site
    // the stored value belongs to.
    val onSuccess: (SplashConfigData?) -> Unit = { data ->
        loadSplashConfig.domainSource.setValue(data)

        // Write goods list into AppSettings.
        AppSettings.siteGoods =
            loadSplashConfig.domainSource.value?.getDictItems("siteGoods") ?: emptyList()

        // Write available payment methods into AppSettings.
        AppSettings.v3PayMethods =
            loadSplashConfig.domainSource.value?.getDictItems("v3PayMethod") ?: emptyList()

        val currentSiteId = RegionConfig.defaultSiteId
        val enableDefaultAvatars = loadSplashConfig.domainSource.value?.getDefaultAvatarUrl()?.trim().orEmpty()
        AppSettings.siteDefaultAvatarSiteId = currentSiteId
        AppSettings.siteDefaultAvatarUrl = enableDefaultAvatars

        val websocketUrl = loadSplashConfig.domainSource.value?.getWsUrl()?.trim().orEmpty()
        AppSettings.siteWebSocketUrl = websocketUrl
        AppSettings.siteWebSocketSiteId = currentSiteId

        val virtualCurrencyRaw = loadSplashConfig.domainSource.value?.getVirtualCurrencyEnabled()
        val virtualCurrencyNameRaw = loadSplashConfig.domainSource.value?.getVirtualCurrencyName()
        val virtualCurrencyDefaults = CurrencyUtil.getConfigForSite(currentSiteId)
        val virtualCurrencyEnabled = virtualCurrencyRaw ?: virtualCurrencyDefaults.enabled
        val virtualCurrencyName =
            if (!virtualCurrencyEnabled) {
                ""
            } else {
                // A blank server name falls back to the site default: enabled true with name "  "
                // uses the default name, and a missing default gives "". When disabled, the name
                // is always "".
                virtualCurrencyNameRaw
                    ?.trim()
                    ?.takeIf { text -> text.isNotBlank() }
                    ?: virtualCurrencyDefaults.name
                    ?: ""
            }
        AppSettings.siteVirtualCurrencySiteId = currentSiteId
        AppSettings.siteVirtualCurrencyEnabled = virtualCurrencyEnabled
        AppSettings.siteVirtualCurrencyName = virtualCurrencyName

        loadSplashConfig.stateSource.setValue(SplashViewModel.UiState.Idle)
    }

    // Every failure maps to the same string resource, and the throwable itself is not used.
    val onError: (Throwable) -> Unit = {
        loadSplashConfig.stateSource.setValue(
            SplashViewModel.UiState.Error(R.string.splash_config_load_error)
        )
    }

    // Passing SplashConfigData::class.java gives loadWithCache the concrete type of the cached
    // value.
    loadSplashConfig.loadWithCache(cacheKey, cachePolicy, SplashConfigData::class.java, fetch, onSuccess, onError)
}
