/*
 * Runs TokenRefreshGate against the test server from AppStart.withServer. A session is created in
 * the server's store for its first member and stored as the login, then refreshToken and
 * shouldRefresh are called through runBlocking. Renewal is proved by a new token and a later
 * expiry. The ended case is proved by both calls returning false and the stored token staying the
 * same.
 */
package com.fenlator.common.manager

import app.model2.LoginData
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.mvc.account.AccountPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshGateTest {

    /**
     * LoginData's expiry is an absolute time in epoch seconds.
     */
    private fun nowSeconds() = System.currentTimeMillis() / 1000

    @Test
    fun aSessionNearItsEndIsRenewedByTheServerAndAnEndedOneIsNoLongerValid() = AppStart.withServer { server ->
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val session = server.store.newSession(server.store.members.first())
        val endsInAnHour = nowSeconds() + 3600
        // This session ends an hour from now, close enough to its end that refreshToken renews it.
        AccountPrefs.login = LoginData(endsInAnHour, false, false, session.token, session.refreshToken)

        assertTrue(runBlocking { TokenRefreshGate.refreshToken() })
        val renewed = AccountPrefs.login!!
        assertNotEquals(session.token, renewed.token)
        assertTrue(renewed.expiresIn > endsInAnHour)
        // The renewed session is checked again only after the cache period.
        assertTrue(runBlocking { TokenRefreshGate.shouldRefresh() })

        // A session that has ended is not sent for renewal and counts as invalid.
        AccountPrefs.login = renewed.copy(expiresIn = nowSeconds() - 1)
        assertFalse(runBlocking { TokenRefreshGate.refreshToken() })
        assertFalse(runBlocking { TokenRefreshGate.shouldRefresh() })
        assertEquals(renewed.token, AccountPrefs.login!!.token)
    }
}
