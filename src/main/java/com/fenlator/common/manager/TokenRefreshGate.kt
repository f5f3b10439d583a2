/*
 * Decides whether the stored login token is usable, refreshing it first when it expires within a
 * day. refreshToken checks the remaining lifetime, then checks again under a mutex before calling
 * the refresh endpoint, so a waiting caller sees a token that another caller has just refreshed.
 * shouldRefresh then asks the server to validate the token and reuses that answer for five
 * minutes. markRefreshed seeds the cache after a successful refresh.
 */
package com.fenlator.common.manager

import android.os.SystemClock
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.LoginApi
import json.LoggerInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Token 续期门控
 *
 * [shouldRefresh] 先调用 [refreshToken]：
 * 若距过期 < [REFRESH_THRESHOLD_SECONDS]，尝试通过 refreshToken 续期。
 * 续期检查通过后再调用 validateToken，结果在 [REFRESH_CACHE_TTL_MS] 内复用。
 */
object TokenRefreshGate {
    private val refreshMutex = Mutex()
    /** 上次调用 validateToken 的时间 (epoch ms) */
    var lastRefreshAt: Long = 0L
    /** 上次 validateToken 结果缓存 */
    var lastResult: Boolean = true

    /**
     * 返回 Token 是否有效
     * validateToken 的结果在 [REFRESH_CACHE_TTL_MS] 内复用。
     */
    suspend fun shouldRefresh(): Boolean {
        val login = AccountPrefs.login ?: return false
        // When refresh reports false, the result is whether expiresIn, in epoch seconds, is still
        // in the future.
        if (!refreshToken()) return login.expiresIn > System.currentTimeMillis() / 1000
        val nowMs = System.currentTimeMillis()
        // Example: validated at 1,000,000 ms and called again at 1,200,000 ms gives 200,000 <
        // 300,000, so the cached result is returned.
        if (nowMs - lastRefreshAt < REFRESH_CACHE_TTL_MS) {
            return lastResult
        }
        return try {
            // When serverTime is known, the elapsed realtime since elapsedBase is added to it;
            // otherwise the device clock is used.
            val timestamp = if (LoggerInterceptor.serverTime > 0) {
                (SystemClock.elapsedRealtime() - LoggerInterceptor.elapsedBase) + LoggerInterceptor.serverTime
            } else {
                System.currentTimeMillis()
            }
            val result = LoginApi.getApi().validateToken(timestamp)
            lastResult = result.isSuccess && result.b() == true
            lastRefreshAt = nowMs
            lastResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other errors return the old result without updating lastRefreshAt, so the next call
            // tries again.
            lastResult
        }
    }

    suspend fun refreshToken(): Boolean {
        val login = AccountPrefs.login ?: return false
        // Example: expiresIn one hour from now leaves 3600 seconds, which is at most 86400 but
        // positive, so a refresh is attempted.
        val remainingSeconds = login.expiresIn - System.currentTimeMillis() / 1000
        if (remainingSeconds > REFRESH_THRESHOLD_SECONDS) return true
        if (remainingSeconds <= 0 || login.refreshToken.isBlank()) return false
        return refreshMutex.withLock {
            // The login is re-read under the lock because another caller may have replaced it
            // while this one waited.
            val latest = AccountPrefs.login ?: return@withLock false
            val latestRemainingSeconds = latest.expiresIn - System.currentTimeMillis() / 1000
            if (latestRemainingSeconds > REFRESH_THRESHOLD_SECONDS) return@withLock true
            if (latestRemainingSeconds <= 0 || latest.refreshToken.isBlank()) return@withLock false

            val timestamp = if (LoggerInterceptor.serverTime > 0) {
                (SystemClock.elapsedRealtime() - LoggerInterceptor.elapsedBase) + LoggerInterceptor.serverTime
            } else {
                System.currentTimeMillis()
            }
            // The refresh endpoint is called with the latest refresh token and the same timestamp
            // rule as in shouldRefresh.
            runCatching {
                LoginApi.getApi().refreshToken(latest.refreshToken, timestamp)
            }.fold(
                onSuccess = { result ->
                    val data = result.data
                    if (result.code == 200 && data != null && data.token.isNotBlank()) {
                        AccountPrefs.login = data
                        // Seeding the cache lets shouldRefresh skip validateToken for the next
                        // five minutes.
                        markRefreshed()
                        true
                    } else {
                        latestRemainingSeconds > 0
                    }
                },
                onFailure = { latestRemainingSeconds > 0 }
            )
        }
    }

    /** 标记本次请求已前置续期，避免同一会话内重复调用 validateToken */
    fun markRefreshed() {
        lastResult = true
        lastRefreshAt = System.currentTimeMillis()
    }

    /**
     * 86400 seconds is one day.
     */
    private const val REFRESH_THRESHOLD_SECONDS = 86400L
    /**
     * 300,000 ms is five minutes.
     */
    private const val REFRESH_CACHE_TTL_MS = 300_000L
}
