/*
 * Checks how ApiService parses the server's reply envelope, using a local server on a free port
 * and a plain Retrofit client with Gson. It covers one call that succeeds with data and one that
 * returns an error code with no data.
 */
package app.api

import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.Server
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.CommonConfig

/**
 * ApiService against the server stand-in, with Retrofit and Gson set up as ApiServices sets them up
 * (ApiServices itself waits on its HTTP client factory, whose interceptors need FmApp).
 */
class ApiServiceTest {
    private lateinit var server: Server
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        CommonApp.a_5 = CommonConfig(CommonConfig.Builder())
        // Port 0 lets the system choose a free port, and the base URL reads it back from
        // boundPort.
        server = Server(0).start()
        api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.boundPort}/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Stops the server after each test so that every test starts its own.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun navListParsesTheEnvelopeData() = runBlocking {
        val result = api.getNavList()
        assertTrue(result.isSuccess)
        // Checks that data is the list inside the envelope, in the server's order, by each entry's
        // dictLabel.
        assertEquals(listOf("Discover", "Audio drama", "Novel", "Comic"), result.data!!.map { it.dictLabel })
    }

    @Test
    fun errorCodeIsNoSuccessAndDropsData() = runBlocking {
        // The server answers this request with code 401, which shows how a failing code and its
        // message come through.
        val result = api.getStationMessages(1L, mapOf("pageNum" to "1", "pageSize" to "30"))
        assertFalse(result.isSuccess)
        assertEquals(401, result.code)
        assertEquals("Please log in", result.msg)
        // With a failing code, data stays null even though the call itself completed.
        assertNull(result.data)
    }
}
