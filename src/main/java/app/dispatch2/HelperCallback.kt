/*
 * Acts as a single callback object for many unrelated interfaces, with the integer `kind` chosen
 * at construction deciding what `apply_2` returns. `kind` is the only state and never changes. The
 * constructors that take event times, formats or extra values throw those arguments away and keep
 * only `kind`. The companion functions are stateless helpers that do not touch `kind`: string
 * builders, a retry-code test, a result setter and a set lookup. Of the remaining overrides, `a`
 * and `onApplyWindowInsets` do the most work: one reflectively loads a FLAC extractor constructor,
 * the other pads a view from its insets.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import com.dorsarix.tools.networking.ResultMsg
import com.google.android.material.textfield.TextInputLayout
import androidx.media3.common.TrackGroup
import java.lang.reflect.Constructor
import kotlin.jvm.internal.ReflectionFactory
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.common.MediaItem
import androidx.media3.common.FlagSet

class HelperCallback : com.google.common.base.d_2, L1.l_2.g_2, M0.j_2.a_2.a_3, TextInputLayout.e_2,
    ActivityResultCallback, OnApplyWindowInsetsListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExtractorsFactory {
    val kind: Int

    /**
     * Every other constructor delegates here, so any arguments besides `kind` are not kept.
     */
    constructor(kind: Int) {
        this.kind = kind
    }


    constructor(kind: Int, extra: Any?) : this(kind)

    constructor(eventTime: AnalyticsListener.EventTime?, value: Int, kind: Int) : this(kind)

    /**
     * Ignores all three arguments and always fixes `kind` at 22.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, value: Format?, extra: DecoderReuseEvaluation?) : this(22)

    constructor(eventTime: AnalyticsListener.EventTime?, extra: Any?, kind: Int) : this(kind)

    companion object {
        @JvmStatic
        fun isRetryableCode(code: Int): Boolean {
            // Only codes 6 and 4 count as retryable; for example 5 or 0 returns false.
            return code == 6 || code == 4
        }

        @JvmStatic
        fun buildFormattedString(a: Int, b: Int, prefix: String, separator1: String, separator2: String): String {
            // Example: (3, 5, "(", ",", ")") gives "(3,5)".
            return StringBuilder(prefix).append(a).append(separator1).append(b).append(separator2).toString()
        }

        @JvmStatic
        fun buildIdString(prefix: String, id: Int, separator: Int, suffix: String): String {
            // The suffix is appended before the separator number, so ("id", 7, 2, "-") gives
            // "id7-2", not "id2-7".
            return StringBuilder(prefix).append(id).append(suffix).append(separator).toString()
        }

        @JvmStatic
        fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String {
            // Appends to the caller's builder in place, so the returned string also contains
            // whatever the builder already held.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendClassName(klass: ReflectionFactory, clazz: Class<*>, builder: StringBuilder): String {
            // The caller's builder is changed in place and then returned as a string.
            builder.append(klass.b(clazz))
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderWith(prefix: String, value: Int, suffix: String): StringBuilder {
            // Returns the builder rather than a string, so callers can keep appending to it.
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun concatStrings(a: String, b: String, c: String): StringBuilder {
            return StringBuilder(a).append(b).append(c)
        }

        @JvmStatic
        fun checkedNewMap(o: Any?): HashMap<*, *> {
            // The argument is handed to `M9.l_2.b` first; the map that comes back is always new
            // and empty and holds nothing from `o`.
            M9.l_2.b(o)
            return HashMap<Any?, Any?>()
        }

        @JvmStatic
        fun setResultFields(resultMsg: ResultMsg, type: String, detail: String, success: Boolean) {
            resultMsg.setCode(type)
            resultMsg.setMsg(detail)
            resultMsg.setSuccess(success)
        }

        @JvmStatic
        fun logWithCode(prefix: String, number: Int, message: String) {
            // The message goes first and the combined prefix and number second; for example
            // ("code=", 3, msg) passes msg and "code=3".
            m0.a_2.p(message, StringBuilder(prefix).append(number).toString())
        }

        @JvmStatic
        fun containsInt(value: Int, set: Set<*>): Boolean {
            // Boxes to Integer, so a set that holds Long 3 does not match value 3, because Integer
            // and Long never compare equal.
            return set.contains(Integer(value) as Any)
        }
    }

    override fun E(o: Any?) {
        // A non-map argument throws ClassCastException here.
        val results = o as MutableMap<*, *>
        if (!results.isEmpty()) {
            val hashCodeValue = results.entries
            val iterator = hashCodeValue.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val entry = next as MutableMap.MutableEntry<*, *>
                // Stops at the first entry whose value is false; a value that is not a Boolean
                // throws ClassCastException.
                if (!(entry.value as Boolean)) {
                    break
                }
            }
        }
    }

    override fun a(): Constructor<*>? {
        // Calls the static `isAvailable` with a null receiver. Any result other than Boolean.TRUE
        // gives null, and a missing class throws instead of returning null.
        return if (java.lang.Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            // `asSubclass` throws ClassCastException unless the loaded class can be assigned to
            // `M0.n_2`; the constructor picked is the one that takes one int.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(M0.n_2::class.java).getConstructor(Integer.TYPE)
        } else null
    }

    override fun apply_2(o: Any?): Any? {
        return when (this.kind) {
            1 -> {
                val label = o as TrackGroup
                label.c
            }
            2 -> {
                val info = o as CuesWithTiming
                info.b
            }
            14 -> {
                val bundle = o as Bundle
                // A missing or null URI entry makes this non-null cast throw, so a bundle without
                // one cannot be restored.
                val uri = bundle.getParcelable<Parcelable>(MediaItem.SubtitleConfiguration.h) as Uri
                val rawType = bundle.getString(MediaItem.SubtitleConfiguration.i)
                val secondText = bundle.getString(MediaItem.SubtitleConfiguration.j)
                // Both flag values fall back to 0 when their keys are absent.
                val firstFlags = bundle.getInt(MediaItem.SubtitleConfiguration.k, 0)
                val secondFlags = bundle.getInt(MediaItem.SubtitleConfiguration.l, 0)
                val thirdText = bundle.getString(MediaItem.SubtitleConfiguration.m)
                val mimeType = bundle.getString(MediaItem.SubtitleConfiguration.n)
                val builder = MediaItem.SubtitleConfiguration.a_2()
                builder.a = uri
                // Only this field passes through `j0.v_2.n` before it is stored; the rest are
                // copied as read.
                builder.b = j0.v_2.n(rawType)
                builder.c = secondText
                builder.d = firstFlags
                builder.e = secondFlags
                builder.f = thirdText
                builder.g = mimeType
                MediaItem.SubtitleConfiguration(builder)
            }
            else -> {
                // Any `kind` other than 1, 2 or 14 expects a CuesWithTiming.
                val subtitle = o as CuesWithTiming
                val value = subtitle.b
                // Only -9223372036854775807, which is one above Long.MIN_VALUE, becomes 0; for
                // example 5000 returns 5000.
                if (value == -9223372036854775807L) 0L else value
            }
        }
    }

    override fun b(o: Any?) {
        val listener = o as AnalyticsListener
        // Every branch does the same thing, so the outcome does not depend on `kind`; the cast
        // above throws for anything that is not an AnalyticsListener.
        when (kind) {
            20 -> {
                listener.javaClass
            }
            22 -> {
                listener.javaClass
            }
            23 -> {
                listener.javaClass
            }
            24 -> {
                listener.javaClass
            }
            25 -> {
                listener.javaClass
            }
            26 -> {
                listener.javaClass
            }
            27 -> {
                listener.javaClass
            }
            else -> {
                listener.javaClass
            }
        }
    }

    override fun c(o: Any, eventFlags: FlagSet) {
        // Only the cast runs; `eventFlags` is never read.
        o as AnalyticsListener
    }

    override fun d(): Array<M0.n_2> {
        return arrayOf(s1.a_2())
    }

    override fun g(handler: L1.l_2.f_2, item: L1.l_2, skipSilence: Boolean) {
        // `skipSilence` is not read; the item is simply handed to the handler.
        handler.l(item)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val impl = insets.a
        val barInsets = impl.g(7)
        val consumed = impl.g(8)
        val contains = impl.q(8)
        var bottom = barInsets.d
        if (contains) {
            // The larger bottom is used only when `q(8)` reports that set; for example, a bar
            // bottom of 48 and a set-8 bottom of 600 give 600, and 48 otherwise.
            bottom = Math.max(barInsets.d, consumed.d)
        }
        view.setPadding(barInsets.a, barInsets.b, barInsets.c, bottom)
        // Returns the same insets unchanged, so the view pads itself without consuming them.
        return insets
    }
}
