package format

import android.content.Context
import com.fenlator.R

/** Count texts of the list rows. */
object CountFormatter {

    /**
     * The comment count of a title of [businessType] as its row shows it: at 10,000 and more in
     * units of ten thousand, at 100,000,000 and more in units of a hundred million; null without a
     * positive count, so the row leaves it out.
     */
    @JvmStatic
    fun formatCount(context: Context, businessType: Int?, count: Int?): String? {
        val n = count?.toLong() ?: return null
        if (n <= 0) return null
        val number = when {
            n >= 100_000_000 -> context.getString(R.string.playcount_yi, n / 100_000_000)
            n >= 10_000 -> context.getString(R.string.playcount_wan, n / 10_000)
            else -> n.toString()
        }
        return context.getString(R.string.comment_count_format, number)
    }
}
