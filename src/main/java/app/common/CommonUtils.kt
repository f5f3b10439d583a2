/*
 * Gathers stateless helpers for the app: number parsing that returns zero on bad input, rounding
 * that clamps to the Int range, duration and locale formatting, checks on activity and fragment
 * state, logging switched on by a system property, and builders for feedback chat items. Every
 * function sits in the companion object and is marked @JvmStatic, so Kotlin and Java callers reach
 * it on the class without an instance. No mutable state is shared: the chat builders read the
 * current user from UserManager, and the logging helpers read the property on each call.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.auth.AuthHandler
import app.user.UserManager
import app.util.SystemPropertiesUtils
import com.bumptech.glide.Glide
import com.fenlator.mvc.home.v3.HomeV3Column
import com.fenlator.mvc.home.v3.HomeV3PageData
import feedback.ChatItemBean
import top.wangchenyan.common.net.ApiResult
import java.util.AbstractCollection
import java.util.Collections
import java.util.Locale
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity

class CommonUtils() {

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun roundToInt(value: Double): Int {
            // NaN throws IllegalArgumentException; values past either Int bound clamp to it before
            // Math.round, whose Long result would otherwise wrap in toInt. Halves round up, so 2.5
            // gives 3 and -2.5 gives -2.
            require(!value.isNaN()) { "Cannot round NaN value." }
            return if (value > Int.MAX_VALUE.toDouble()) {
                Int.MAX_VALUE
            } else if (value < Int.MIN_VALUE.toDouble()) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            // Math.round(Float) already returns an Int and saturates at the Int bounds, so no
            // clamping is needed here.
            return Math.round(value)
        }

        @JvmStatic
        fun setViewTreeDispatcherOwner(view: View, owner: androidx.activity.OnBackPressedDispatcherOwner?) {
            // Stores the owner under a fixed view tag id; passing null clears that tag.
            view.setTag(2131364186, owner)
        }

        @JvmStatic
        fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?) {
            view.setTag(2131364185, owner)
        }

        @JvmStatic
        fun <T> singletonSetOf(element: T): Set<T> {
            return Collections.singleton(element)
        }

        @JvmStatic
        fun parseDoubleOrZero(text: String?): Double {
            return try {
                // A null argument becomes the string "null", which fails to parse, so null, blank
                // or malformed text all give 0.0.
                text.toString().trim { it <= ' ' }.toDouble()
            } catch (ex: Exception) {
                0.0
            }
        }

        @JvmStatic
        fun parseIntOrZero(value: Any?): Int {
            return try {
                val text = value?.toString()?.trim { it <= ' ' } ?: ""
                // Text after the last dot is dropped, which truncates toward zero: "12.7" gives 12
                // and "-3.9" gives -3. "1.2.3" leaves "1.2", which throws and gives 0, as does any
                // value outside the Int range.
                if (text.contains(".")) {
                    Integer.parseInt(text.substring(0, text.lastIndexOf(".")))
                } else {
                    Integer.parseInt(text)
                }
            } catch (ex: Exception) {
                0
            }
        }

        @JvmStatic
        fun parseLongOrZero(value: Any?): Long {
            return try {
                val text = value?.toString()?.trim { it <= ' ' } ?: ""
                if (text.contains(".")) {
                    // Same truncation as parseIntOrZero, with overflow checked against the Long
                    // range instead.
                    java.lang.Long.parseLong(text.substring(0, text.lastIndexOf(".")))
                } else {
                    java.lang.Long.parseLong(text)
                }
            } catch (ex: Exception) {
                0L
            }
        }

        @JvmStatic
        fun numberToString(value: Number?): String {
            return try {
                // A null value throws at !! and is caught, so null gives an empty string.
                value!!.toString()
            } catch (ex: Exception) {
                ""
            }
        }

        @JvmStatic
        fun checkResult(result: ApiResult<*>, handler: AuthHandler) {
            // Only these result codes trigger the handler. Posting to the main looper runs it on
            // the UI thread even when the result arrives on a background thread.
            if (listOf(401, 1008, 1009, 1014, 1019).contains(result.a())) {
                Handler(Looper.getMainLooper()).post { handler.handleErrorStatus(result.code, result.msg) }
            }
        }

        @JvmStatic
        fun <T> addIfNotNull(target: AbstractCollection<T>, element: T?) {
            if (element != null) {
                target.add(element)
            }
        }

        @JvmStatic
        fun canShowFragment(activity: FragmentActivity, tag: String?): Boolean {
            // Returns false for a null, finishing or destroyed activity, and also when a fragment
            // with this tag is already registered, so a tagged fragment is not shown twice.
            if (isActivityInvalid(activity)) {
                return false
            }
            return activity.supportFragmentManager.findFragmentByTag(tag) == null
        }

        @JvmStatic
        fun <T> compactList(list: ArrayList<T>): List<T> {
            return when (list.size) {
                // Empty and one-element lists are replaced with new read-only lists. Longer lists
                // are trimmed to their size and returned as the same mutable instance.
                0 -> emptyList()
                1 -> listOf(list.first())
                else -> {
                    list.trimToSize()
                    list
                }
            }
        }

        @JvmStatic
        fun logDebugError(tag: String, message: String) {
            // Logging stays off unless the property is set to exactly "1"; any other value, or the
            // default "0", suppresses it.
            if ("1" == SystemPropertiesUtils.get("debug.umeng.rtlog", "0")) {
                Log.e(tag, message)
            }
        }

        // Cubic ease-in-out starting at 0.
        @JvmStatic
        fun easeInOutCubic(time: Float, change: Float, duration: Float): Float {
            // With change 10 and duration 2: time 0.5 gives 0.625, time 1 gives 5 (half the change
            // at the midpoint), and time 2 gives 10.
            val ts = time / (duration / 2f)
            val half = change / 2f
            if (ts < 1f) return half * ts * ts * ts + 0f
            val tss = ts - 2f
            return (tss * tss * tss + 2f) * half + 0f
        }

        @JvmStatic
        fun formatDuration(remainingTime: Long, pattern: String): String {
            // Minutes are whole minutes and seconds are the remainder, so 125000 ms gives "02:05"
            // and 3725000 ms gives "62:05". The pattern's "mm" is replaced before its "ss".
            val minutes = (remainingTime / (1000 * 60)).toInt()
            val seconds = (remainingTime / 1000 % 60).toInt()
            val minutesString = String.format(Locale.getDefault(), "%02d", minutes)
            val secondsString = String.format(Locale.getDefault(), "%02d", seconds)
            return pattern.replace("mm", minutesString).replace("ss", secondsString)
        }

        @JvmStatic
        fun localeFromCode(languageCode: Int): Locale = when (languageCode) {
            1 -> Locale.TRADITIONAL_CHINESE
            2 -> Locale.ENGLISH
            3 -> Locale.KOREA
            4 -> Locale.GERMANY
            5 -> Locale.FRANCE
            6 -> Locale.JAPAN
            7 -> Locale("vi")
            8 -> Locale("es", "ES")
            9 -> Locale("pt", "PT")
            10 -> Locale("ar", "AE")
            11 -> Locale("ru", "RU")
            12 -> Locale("cs", "CZ")
            13 -> Locale("kk", "KZ")
            else -> Locale.CHINESE
        }

        /** Loads a drama's cover image into [imageView]. */
        @JvmStatic
        fun loadingDramaCover(context: Context, imageView: ImageView, url: String?) {
            Glide.with(context).load(url).into(imageView)
        }

        /** A playing position as "mm:ss", minutes not wrapped at 60. */
        @JvmStatic
        fun millisecondToFormatText(ms: Long): String = formatDuration(ms, "mm:ss")

        /** Dismisses the loading dialog of the screen that [context] belongs to, if it shows one. */
        @JvmStatic
        fun dismissLoading(context: Context?) {
            // Contexts of any other type, including null and non-activity contexts, are ignored.
            when (context) {
                is top.wangchenyan.common.ui.activity.BaseActivity -> context.dismissLoading()
                is me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity<*, *> -> context.dismissLoading()
            }
        }

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            // One scope per lifecycle, made on first use and cancelled when the lifecycle is destroyed.
            return owner.lifecycleScope
        }

        @JvmStatic
        fun buildAvatarItem(uid: Long, nickName: String, avatar: String, list: List<String>?): ChatItemBean {
            // The type is 4 when the list has entries and 3 when it is null or empty. The leading
            // 2 fills this item's first field, where buildItem passes 0.
            val type = if (list != null && !list.isEmpty()) 4 else 3
            // Fills the fields before nickName from the current user's stored "avatar" preference
            // (an empty string if unset) and UserManager's user name, with an empty string in the
            // slot where buildItem passes its token.
            return ChatItemBean(
                2, type, uid, UserManager.getPreferences().getString("avatar", ""), UserManager.getUserName(),
                "", nickName, avatar, list, false, false
            )
        }

        @JvmStatic
        fun buildItem(uid: Long, headPhoto: String, userName: String, userId: String, token: String, list: List<String>?): ChatItemBean {
            val type = if (list != null && !list.isEmpty()) 4 else 3
            // Every value comes from the arguments, so UserManager is not read here.
            return ChatItemBean(
                0, type, uid, headPhoto, userName, token, "", userId, list, false, false
            )
        }

        @JvmStatic
        fun logDebugInfo(tag: String, message: String) {
            // Same property check as logDebugError, at info level.
            if ("1" == SystemPropertiesUtils.get("debug.umeng.rtlog", "0")) {
                Log.i(tag, message)
            }
        }

        @JvmStatic
        fun isActivityInvalid(activity: Activity?): Boolean {
            if (activity == null) {
                return true
            }
            // Finishing also counts as invalid, so an activity that is closing but not yet
            // destroyed is rejected.
            return activity.isFinishing || activity.isDestroyed
        }

        @JvmStatic
        fun isNullOrEmpty(list: List<*>?): Boolean {
            return list == null || list.isEmpty()
        }
    }
}
