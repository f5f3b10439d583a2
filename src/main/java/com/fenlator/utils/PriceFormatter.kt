/*
 * Formats prices, millisecond durations and relative timestamps into display strings, with
 * localized text resolved by getFormattedString. formatRelativeTime compares days, hours and
 * minutes against BASE_VALUE in turn and shows a plain date past 15 days. Initializing the object
 * also hands LoadMoreView a date format supplier.
 */
package com.fenlator.utils

import android.annotation.SuppressLint
import com.fenlator.R
import app.converter.LoadMoreView
import config.LanguageManager
import top.wangchenyan.common.CommonApp
import java.lang.ref.SoftReference
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object PriceFormatter {
    @JvmStatic
    fun format(price: Double?): String {
        if (price == null) return "0"
        // The decimal string keeps 0.1 exact, while NaN or infinity throws NumberFormatException.
        // For example, 2.456 gives 2.46, 2.50 gives 2.5, and 100.0 strips to 1E+2 but prints 100.
        return BigDecimal(price.toString())
            .setScale(2, RoundingMode.HALF_UP)
            .let {
                // Zero becomes an unscaled zero so it prints 0, e.g. 0.004 rounds to 0.00 and
                // returns "0".
                if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                else it.stripTrailingZeros()
            }
            .toPlainString()
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        if (duration == 0L) return "00:00"
        var time = duration / 1000
        var second = time % 60
        var minute = time / 60
        var hour = minute / 60 % 24
        minute %= 60
        // 3725000 ms gives 3725 s: second 5, hour 1, minute 2, so "01:02:05"; hours wrap modulo
        // 24.
        return if (hour > 0) {
            "${if (hour > 9) hour else "0$hour"}:${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
        } else {
            "${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
        }
    }

    fun formatRelativeTime(time: String):String {
        var relativeStr = ""
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd")
        val date =  Date();
        val datetime = simpleDateFormat.format(date)
        try {
            val parse = simpleDateFormat.parse(time)
            // Reparsing now through the minute-level pattern drops its seconds, so diff is whole
            // minutes and seconds comes out 0.
            val parse1 = simpleDateFormat.parse(datetime)
            val diff: Long = parse1.time - parse.time
            val days = diff / (1000 * 60 * 60 * 24)
            val hours = diff / (1000 * 60 * 60) - days * 24
            val minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60
            val seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

            relativeStr = when {
                // A time 2 days 3 hours ago gives the timedays string with 2, and a ParseException
                // leaves the result empty.
                days > 15 -> {
                    simpleDateFormat1.format(parse)
                }
                days > BASE_VALUE -> {
                    getFormattedString(R.string.timedays, days)
                }
                hours > BASE_VALUE -> {
                    getFormattedString(R.string.timehours, hours)
                }
                minutes > BASE_VALUE -> {
                    getFormattedString(R.string.timemin, minutes)
                }
                else -> {
                    getFormattedString(R.string.timesec, seconds)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return relativeStr
    }

    fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        val context = LanguageManager.getLocalizedContext(CommonApp.a())
        return if (formatArgs.isEmpty()) {
            context.getString(resId)
        } else {
            context.getString(resId, *formatArgs)
        }
    }

    @JvmField
    val BASE_VALUE: Int = 0
    init {
        // Each call to the supplier builds a new SimpleDateFormat rather than sharing one
        // instance.
        LoadMoreView.setDateFormatSupplier {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }

        object : ThreadLocal<SoftReference<HashMap<Any, Any>>>() {
            override fun initialValue(): SoftReference<HashMap<Any, Any>> {
                return (SoftReference(HashMap()))
            }
        }
    }
}
