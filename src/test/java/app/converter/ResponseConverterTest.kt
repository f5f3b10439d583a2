/*
 * Runs the app's Gson converter on responses from a local server and checks the ApiResult it
 * builds from two of them: a success with a typed list and a 401 refusal. Each test gets a fresh
 * server, started in start and stopped in stop.
 */
package app.converter

import app.net.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.KeywordList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Converter
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiResult

/** The app's converter turns the server's envelope into ApiResult: data only on the success code. */
class ResponseConverterTest {
    private lateinit var backend: server.Server

    @Before
    fun start() {
        CommonApp.a_5 = CommonConfig(CommonConfig.Builder())
        // Port 0 lets the system choose a free port, and requests read it back from boundPort.
        backend = server.Server(0).start()
    }

    @After
    fun stop() = backend.stop()

    private fun get(path: String): ResponseBody =
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${backend.boundPort}$path").build()).execute().body!!

    @Suppress("UNCHECKED_CAST")
    private fun convert(path: String): ApiResult<List<KeywordList>> {
        // The anonymous TypeToken keeps the generic type ApiResult<List<KeywordList>>, which the
        // factory needs in order to pick its adapter.
        val type = object : TypeToken<ApiResult<List<KeywordList>>>() {}.type
        // Retrofit is only an argument here; its builder needs a base URL even though the requests
        // go through OkHttp directly.
        val converter = GsonConverterFactory.create(Gson()).responseBodyConverter(type, emptyArray(), retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
        return (converter as Converter<ResponseBody, Any>).convert(get(path)) as ApiResult<List<KeywordList>>
    }

    @Test
    fun successCarriesTypedDataAndFailureCarriesOnlyCodeAndMessage() {
        val hot = convert("/v3/search/hot/words")
        assertTrue(hot.isSuccess)
        assertTrue(hot.c().isNotEmpty())
        assertEquals(1, hot.c().first().rank)

        // The subscription list needs a login: the server's 401 comes through with no data.
        val denied = convert("/v3/subscribe/list")
        assertFalse(denied.isSuccess)
        assertEquals(401, denied.code)
        assertNull(denied.data)
        assertEquals("Please log in", denied.msg)
    }
}
