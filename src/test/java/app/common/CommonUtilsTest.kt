/*
 * Checks two helpers: how a home page's banners become one carousel column placed before its
 * columns, and how an API result's error code is routed to an auth handler. Robolectric supplies
 * the main looper, which the second test drives by hand.
 */
package app.common

import android.os.Looper
import app.auth.AuthHandler
import com.fenlator.mvc.home.v3.HomeV3Banner
import com.fenlator.mvc.home.v3.HomeV3Banners
import com.fenlator.mvc.home.v3.HomeV3Column
import com.fenlator.mvc.home.v3.HomeV3PageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.wangchenyan.common.net.ApiResult

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun aChannelPageShowsItsBannersWithCoversAsOneCarouselInFrontOfItsColumns() {
        val page = HomeV3PageData(
            columns = listOf(HomeV3Column(columnId = 1L, title = "Hot", sourceType = "list")),
            banners = listOf(
                HomeV3Banner(bannerId = "1", coverImgUrl = "http://127.0.0.1/1.png"),
                HomeV3Banner(bannerId = "2", coverImgUrl = " "),
            ),
        )
        // Only banners with a non-blank cover are kept, so banner 2, whose cover is a single
        // space, is dropped.
        val carousel = HomeV3Banners.buildBannerColumn(page)!!
        assertEquals(listOf("1"), carousel.bannerData.map { it.bannerId })
        assertTrue(HomeV3Banners.isBannerCarouselEmpty(carousel))
        assertSame(carousel, HomeV3Banners.prependColumn(page.displayItems, carousel).first())

        // The next page starts with that carousel already and is not given another.
        assertSame(carousel, HomeV3Banners.buildBannerColumn(HomeV3PageData(columns = listOf(carousel))))
        // A page whose only banner has an empty cover yields no carousel at all.
        assertNull(HomeV3Banners.buildBannerColumn(HomeV3PageData(banners = listOf(HomeV3Banner(coverImgUrl = "")))))
    }

    @Test
    fun anAuthErrorReachesTheHandlerOnTheMainThreadAndOtherErrorsDoNot() {
        val seen = mutableListOf<Pair<Int, String?>>()
        val handler = object : AuthHandler {
            override fun handleErrorStatus(errorCode: Int, message: String?) {
                seen += errorCode to message
            }
        }
        CommonUtils.checkResult(ApiResult<Any>(code = 1008, msg = "signed in elsewhere", data = null), handler)
        CommonUtils.checkResult(ApiResult<Any>(code = 500, msg = "busy", data = null), handler)
        // Nothing is delivered yet: the handler call is posted to the main looper, which
        // Robolectric holds until it is idled.
        assertTrue(seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, only the 1008 result and its message have reached the handler; the 500
        // result never does.
        assertEquals(listOf(1008 to "signed in elsewhere"), seen)
    }
}
