/*
 * Checks the short form that TextFormatter gives a like count.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFormatterTest {

    @Test
    fun aLikeCountInTheTensOfThousandsReadsInThousands() {
        // 12345 loses its hundreds: 12K, with no decimal.
        assertEquals("12K", TextFormatter.formatCount(12345))
    }
}
