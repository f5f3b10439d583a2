/*
 * Picks the API domain the app should use at startup and publishes it to the splash screen.
 * Creating the view model checks the region settings, fetches candidate domains, and connects to
 * each one in turn. The first reachable domain is saved to AppSettings.apiDomain2, reported as
 * Success, and followed by loadSplashConfig. If fetching or probing fails and the device has no
 * network, the saved domain is reported as Offline; otherwise Error. loadWithCache is a separate
 * helper that sends cached data first and fresh data second to its callbacks.
 */
package com.fenlator.mvc.splash.home.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.splash.SplashPreApi
import com.fenlator.net.NetCache
import app.config.SplashConfigData
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppSettings
import app.profile.RegionConfig

class SplashViewModel : ViewModel() {
    val tag: String = SplashViewModel::class.simpleName.toString()

    /**
     * Holds the chosen domain, or an empty string when no candidate was reachable.
     */
    val domainData = MutableLiveData("")
    internal val domainSource = MutableLiveData<SplashConfigData?>(null)
    val domainFlow: LiveData<SplashConfigData?> = domainSource

    sealed class UiState {
        object Idle : UiState()
        object Checking : UiState()
        data class Success(val domain: String) : UiState()
        data class Offline(val domain: String) : UiState()
        data class Error(@StringRes val messageRes: Int) : UiState()
    }

    /**
     * Starts as Idle, but the init block sets Checking or Error straight away, so observers rarely
     * see Idle.
     */
    internal val stateSource = MutableLiveData<UiState>(UiState.Idle)
    val state: LiveData<UiState> = stateSource

    lateinit var accountService: UserService

    /**
     * Runs during construction and sets LiveData.value directly, which must happen on the main
     * thread.
     */
    init {
        loadApiDomain()
    }

    private fun loadApiDomain() {
        tag.checkTagDebug()
        stateSource.value = UiState.Checking
        // Validate the installed region configuration before resolving a domain
        val region = RegionConfig.region
        // The checks run in order and the first failure wins. For example, a siteId of " 0 " trims
        // to 0 and fails the > 0 test. Any message leads to the same generic Error, so the text
        // itself is never shown.
        val configError = when {
            region !in setOf("cn", "global") -> "Unsupported REGION_CODE: global"
            RegionConfig.defaultSiteId.trim().toLongOrNull()?.takeIf { it > 0 } == null -> "Invalid siteId for $region region"
            "https://config-host.example/config/url.txt".isBlank() -> "Missing $region production config URL"
            else -> null
        }
        if (configError != null) {
            stateSource.value = UiState.Error(R.string.splash_error_message)
            return
        }

        viewModelScope.launch {
            // If fetching fails, the fallback is tried, but it only succeeds when the device has
            // no network; with a working network the result is Error.
            val rawData = try {
                val candidates = SplashPreApi.instance.apiDomains()
                candidates
            } catch (throwable: Throwable) {
                tag.checkTagDebug()
                if (!fallbackToSavedDomain()) {
                    stateSource.value = UiState.Error(R.string.splash_error_domain_not_available)
                }
                return@launch
            }

            val selected = selectReachableDomain(rawData)
            // This is set before the null check, so observers get an empty string when nothing was
            // reachable.
            domainData.value = selected?.domain.orEmpty()
            tag.checkTagDebug()
            if (selected == null) {
                if (!fallbackToSavedDomain()) {
                    stateSource.value = UiState.Error(R.string.splash_error_domain_not_available)
                }
                return@launch
            }
            AppSettings.instance.apiDomain2 = selected.domain
            stateSource.value = UiState.Success(selected.domain)
            // Starts loading the config only after Success has been published.
            viewModelScope.launch {
                loadSplashConfig()
            }
        }
    }

    /**
     * Candidates are probed one after another in list order. Those that fail the format check are
     * skipped without a connection, and each probe can wait up to 3000 ms to connect.
     */
    suspend fun selectReachableDomain(candidates: List<SplashPreApi.ApiDomainCandidate>): SplashPreApi.ApiDomainCandidate? {
        for (candidate in candidates) {
            if (validateApiDomain(candidate.domain) != null) {
                tag.checkTagDebug()
                continue
            }
            if (isServiceAvailable(candidate.domain)) {
                return candidate
            }
            tag.checkTagDebug()
        }
        return null
    }

    // Delivers cached data first, then fetches fresh data, delivers it and stores it in the cache
    suspend fun <T : Any> loadWithCache(
        key: String,
        cache: NetCache,
        clazz: Class<T>,
        fetch: suspend () -> T?,
        onData: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Tracks whether onData has run, so a null fresh result after a cache hit stays silent.
        // With no cache and a null fetch result, onError is called instead.
        var delivered = false
        val cached = cache.read(key, clazz)
        if (cached != null) {
            delivered = true
            onData(cached)
        }
        runCatching { fetch() }
            .onSuccess { fresh ->
                if (fresh != null) {
                    delivered = true
                    onData(fresh)
                    // The cache is written only after a non-null result has been delivered.
                    cache.save(key, fresh)
                } else if (!delivered) {
                    onError(IllegalStateException("站点启动配置为空，请检查区域 siteId 配置"))
                }
            }
            .onFailure { error ->
                tag.checkTagDebug()
                // A failed fetch calls onError even if cached data was already delivered.
                onError(error)
            }
    }

    // Enters offline mode with the saved domain when no network is available
    private fun fallbackToSavedDomain(): Boolean {
        val connectivityManager = FmApp.context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Missing network info counts as no network.
        val isAvailable = connectivityManager.activeNetworkInfo?.isAvailable ?: false
        if (isAvailable) {
            return false
        }

        val apiDomain = AppSettings.instance.apiDomain2
        // The saved domain is used only if it passes the format check.
        val candidate = when {
            validateApiDomain(apiDomain) == null -> apiDomain
            validateApiDomain("") == null -> ""
            else -> return false
        }
        AppSettings.instance.apiDomain2 = candidate
        domainData.value = candidate
        stateSource.value = UiState.Offline(candidate)
        tag.checkTagDebug()
        return true
    }

    /**
     * Checks only that a TCP connection can be made; no HTTP request is sent.
     */
    suspend fun isServiceAvailable(url: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val urlObj = URL(url)
                val port = if (urlObj.port != -1) urlObj.port else urlObj.defaultPort
                if (port == -1) return@withContext false
                val socket = Socket()
                socket.connect(InetSocketAddress(urlObj.host, port), 3000)
                socket.close()
                true
            }
        } catch (e: Exception) {
            tag.checkTagDebug()
            false
        }
    }

    private fun validateApiDomain(apiDomain: String): String? {
        if (apiDomain.isEmpty()) return "API域名未设置"
        val regex = "[a-zA-z]+://[^\\s]*"
        return if (apiDomain.isNotEmpty() && Pattern.matches(regex, apiDomain)) null else "API域名格式无效"
    }
}
