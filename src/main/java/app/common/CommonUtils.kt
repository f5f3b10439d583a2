package app.common

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.view.c0_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.auth.AuthHandler
import app.buffer.ByteArrayResource
import app.bytes.ByteBufferUtil
import app.callback.Callback
import app.descriptor.DescriptorUtils
import app.dispatch5.ActionRunnable
import app.engine.Options
import com.bumptech.glide.load.resource.gif.GifDrawable
import app.oaid.IdSupplier
import app.oaid.OpenIdHelper
import app.openid.OpenIdManager
import com.bumptech.glide.load.engine.Resource
import app.storage.StorageManager
import work.TaskRunnable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.types.TypeParameterUtils
import app.user.UserManager
import app.util.SystemPropertiesUtils
import com.fenlator.mvc.home.v3.HomeV3Column
import com.fenlator.mvc.home.v3.HomeV3PageData
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ObjectConstructor as j_2
import feedback.ChatItemBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as T_2
import kotlin.reflect.jvm.internal.b0_2
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller as h_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as X_2
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as t_2
import kotlin.reflect.jvm.internal.impl.resolve.k_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as C_2
import kotlin.reflect.jvm.internal.impl.types.TypeUtils as q0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.q_2
import kotlinx.coroutines.suspendCancellableCoroutine
import top.wangchenyan.common.net.ApiResult as c_2
import java.lang.reflect.Method
import java.nio.Buffer
import java.util.AbstractCollection
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.calls.Caller

class CommonUtils() : ResourceTranscoder<GifDrawable, ByteArray>, IdSupplier, Callback, c0_2, j_2<Any>,
    com.umeng.analytics.pro.b_2 {

    constructor(storageManager: StorageManager) : this() {
        storageManager.prepare()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun isInlineClassType(type: C_2): Boolean {
            val descriptor = type.W0().c()
            if (descriptor != null && k_2.b(descriptor) &&
                DescriptorUtils.getFqName(descriptor as ClassDescriptor) !=
                StandardNames.g
            ) {
                return true
            }
            // A type parameter counts when its upper bound is an inline class type.
            val typeParameter = type.W0().c() as? X_2 ?: return false
            return isInlineClassType(TypeParameterUtils.getUpperBound(typeParameter))
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            // Math.round would turn NaN into 0, so NaN is rejected to keep a missing value from
            // passing as zero.
            require(!value.isNaN()) { "Cannot round NaN value." }
            // Math.round(Double) returns a Long, and toInt would wrap, so out-of-range values are
            // clamped first. For example, 3e9 gives Int.MAX_VALUE and not a negative number.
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
            // Math.round(Float) already returns an Int saturated at the Int bounds.
            return Math.round(value)
        }

        @JvmStatic
        fun setViewTreeDispatcherOwner(view: View, owner: androidx.activity.z_2?) {
            // Passing null clears the tag.
            view.setTag(2131364186, owner)
        }

        @JvmStatic
        fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?) {
            view.setTag(2131364185, owner)
        }

        @JvmStatic
        fun <T> singletonSetOf(element: T): Set<T> {
            // The returned set is immutable, and add throws UnsupportedOperationException.
            return Collections.singleton(element)
        }

        // Runs the block directly in the caller's frame and completes the coroutine with its result.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> invokeUndispatched(
            coroutine: kotlinx.coroutines.internal.v_2<T>,
            receiver: kotlinx.coroutines.internal.v_2<T>,
            block: suspend kotlinx.coroutines.internal.v_2<T>.() -> T
        ): Any? {
            // The block is called as a plain function with the continuation, so it runs in the
            // caller's frame, and any throwable is wrapped in q_2 and handled like a normal
            // result.
            val result = try {
                (block as (kotlinx.coroutines.internal.v_2<T>, Continuation<T>) -> Any?).invoke(receiver, coroutine)
            } catch (e: Throwable) {
                q_2(e, false)
            }
            // The block suspended, so its result arrives later through the coroutine and nothing
            // is finalized here.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.X(result)
            if (state === kotlinx.coroutines.j_2.c) return COROUTINE_SUSPENDED
            // A q_2 state is rethrown with its stored throwable, so the caller sees the original
            // exception.
            if (state is q_2) throw state.a
            return kotlinx.coroutines.j_2.a(state)
        }

        @JvmStatic
        fun parseDoubleOrZero(text: String?): Double {
            return try {
                // A null argument becomes the text "null", fails to parse and yields 0.0. Trimming
                // drops every char up to a space, including control chars, so " 3.5\n" gives 3.5.
                text.toString().trim { it <= ' ' }.toDouble()
            } catch (ex: Exception) {
                0.0
            }
        }

        @JvmStatic
        fun inlineClassFor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.j_2?): Class<*>? {
            if (descriptor is ClassDescriptor && k_2.b(descriptor)) {
                // This throws rather than returning null, so a null result only ever means the
                // descriptor did not match.
                return b0_2.j(descriptor)
                    ?: throw T_2(
                        "Class object for the class " + descriptor.getName() + " cannot be found (classId=" +
                            DescriptorUtils.getClassId(descriptor) + ")"
                    )
            }
            return null
        }

        @JvmStatic
        fun inlineClassOfType(type: C_2): Class<*>? {
            val klass = inlineClassFor(type.W0().c()) ?: return null
            if (!q0_2.f(type)) return klass
            val underlyingType = k_2.f(type) ?: return null
            return if (!q0_2.f(underlyingType) &&
                !KotlinBuiltIns.G(underlyingType)
            ) {
                klass
            } else {
                null
            }
        }

        @JvmStatic
        fun parseIntOrZero(value: Any?): Int {
            return try {
                val text = value?.toString()?.trim { it <= ' ' } ?: ""
                // Everything from the last '.' on is cut off, truncating instead of rounding.
                // "12.9" gives 12, "-3.7" gives -3, and "1.2.3" leaves "1.2", which fails and
                // gives 0. Null, blank, exponent forms and values outside Int range also give 0.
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
                // Same rules as parseIntOrZero, but with Long range.
                if (text.contains(".")) {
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
                // A null value throws here and is caught, so null yields "".
                value!!.toString()
            } catch (ex: Exception) {
                ""
            }
        }

        @JvmStatic
        fun notifyIfUnauthorized(result: c_2, handler: AuthHandler) {
            if (listOf(401, 1008, 1009, 1014, 1019).contains(result.a())) {
                // The handler is posted to the main looper, so it runs on the main thread after
                // the current work, whatever thread calls this.
                Handler(Looper.getMainLooper()).post(ActionRunnable(handler, 4, result))
            }
        }

        @JvmStatic
        fun <T> addIfNotNull(target: AbstractCollection<T>, element: T?) {
            if (element != null) {
                target.add(element)
            }
        }

        @JvmStatic
        suspend fun <T> awaitFuture(future: ListenableFuture<T>): T {
            try {
                // An already completed future is read without suspending, and an
                // ExecutionException is unwrapped so callers see the original failure.
                if (future.isDone) {
                    return androidx.concurrent.futures.b_2.f(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine { continuation ->
                future.addListener(TaskRunnable(future, 2, continuation), androidx.concurrent.futures.d_2.INSTANCE)
                continuation.invokeOnCancellation(androidx.concurrent.futures.e_2(future))
            }
        }

        @JvmStatic
        fun canShowFragment(activity: FragmentActivity, tag: String?): Boolean {
            // A null, finishing or destroyed activity never gets a fragment shown.
            if (isActivityInvalid(activity)) {
                return false
            }
            return activity.supportFragmentManager.D(tag) == null
        }

        @JvmStatic
        fun unboxReceiverIfNeeded(
            receiver: Any?,
            descriptor: CallableMemberDescriptor
        ): Any? {
            if (descriptor is PropertyDescriptor &&
                k_2.d(descriptor as kotlin.reflect.jvm.internal.impl.descriptors.c0_2)
            ) {
                return receiver
            }
            val receiverType = getExpectedReceiverType(descriptor) ?: return receiver
            val inlineClass = inlineClassOfType(receiverType) ?: return receiver
            // The receiver is unboxed by reflectively calling "unbox-impl". Method.invoke throws
            // when the receiver is not an instance of the class, and a null receiver fails for
            // this instance method.
            return getUnboxMethod(inlineClass, descriptor).invoke(receiver)
        }

        @JvmStatic
        fun <T> compactList(list: ArrayList<T>): List<T> {
            // Sizes 0 and 1 return new immutable lists, not the argument. Larger lists return the
            // same mutable list, so later changes to it show through.
            return when (list.size) {
                0 -> emptyList()
                1 -> listOf(list.first())
                else -> {
                    list.trimToSize()
                    list
                }
            }
        }

        // Wraps the caller when the function's parameters, return type or receiver involve inline classes.
        @JvmStatic
        fun <M : java.lang.reflect.Member?> wrapInlineClassCaller(
            caller: Caller<M>,
            descriptor: t_2,
            isDefault: Boolean
        ): Caller<M> {
            val needsWrapping = k_2.a(descriptor) ||
                descriptor.i().any { k_2.c(it.a()) } ||
                descriptor.n()?.let { k_2.c(it) } == true ||
                (caller !is kotlin.reflect.jvm.internal.calls.e_2 &&
                    getExpectedReceiverType(descriptor)?.let { k_2.c(it) } == true)
            return if (needsWrapping) h_2(caller, descriptor, isDefault) else caller
        }

        @JvmStatic
        fun logDebugError(tag: String, message: String) {
            // Logs only when the debug.umeng.rtlog property is exactly "1". A missing property
            // reads as "0", so logging is off by default.
            if ("1" == SystemPropertiesUtils.get("debug.umeng.rtlog", "0")) {
                Log.e(tag, message)
            }
        }

        // Cubic ease-in-out starting at 0.
        @JvmStatic
        fun easeInOutCubic(time: Float, change: Float, duration: Float): Float {
            // duration must be non-zero. With change 10 and duration 2, time 0.5 gives 0.625, time
            // 1 gives 5 and time 2 gives 10.
            val ts = time / (duration / 2f)
            val half = change / 2f
            if (ts < 1f) return half * ts * ts * ts + 0f
            val tss = ts - 2f
            return (tss * tss * tss + 2f) * half + 0f
        }

        @JvmStatic
        fun formatDuration(remainingTime: Long, pattern: String): String {
            // Minutes are not wrapped at 60. With pattern "mm:ss", 3,725,000 ms gives 62 minutes
            // and 5 seconds, so "62:05". %02d pads to two digits but does not cap them.
            val minutes = (remainingTime / (1000 * 60)).toInt()
            val seconds = (remainingTime / 1000 % 60).toInt()
            // The default locale also picks the digit characters used.
            val minutesString = String.format(Locale.getDefault(), "%02d", minutes)
            val secondsString = String.format(Locale.getDefault(), "%02d", seconds)
            return pattern.replace("mm", minutesString).replace("ss", secondsString)
        }

        @JvmStatic
        fun getExpectedReceiverType(descriptor: CallableMemberDescriptor): C_2? {
            val extensionReceiver = descriptor.r0()
            val dispatchReceiver = descriptor.l0()
            // The extension receiver takes precedence over the dispatch receiver.
            if (extensionReceiver != null) {
                return extensionReceiver.a()
            }
            if (dispatchReceiver == null) {
                return null
            }
            if (descriptor is kotlin.reflect.jvm.internal.impl.descriptors.i) {
                return dispatchReceiver.a()
            }
            // Other descriptors with a dispatch receiver use x() of their containing class, and
            // get null when the container is not an e_2.
            val container = descriptor.g_5() as? ClassDescriptor ?: return null
            return container.x()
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
            11 -> Locale("ru", "rRU")
            12 -> Locale("cs", "rCZ")
            13 -> Locale("kk", "rKZ")
            else -> Locale.CHINESE
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            val lifecycle = owner.lifecycle
            // Compare-and-set loop: if two callers race, the loser drops its new scope and loops
            // to return the scope that won.
            while (true) {
                val existingScope = lifecycle.a.get() as LifecycleCoroutineScopeImpl?
                if (existingScope != null) {
                    return existingScope
                }
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    kotlin.reflect.jvm.internal.impl.load.java.l_2.a() + Dispatchers.Main.immediate
                )
                if (lifecycle.a.compareAndSet(null, newScope)) {
                    // Only the scope that won the compare-and-set is launched, so this launch
                    // happens once per lifecycle.
                    newScope.launch(
                        Dispatchers.Main.immediate,
                        block = androidx.lifecycle.r_2(newScope, null) as suspend CoroutineScope.() -> Unit
                    )
                    return newScope
                }
            }
        }

        @JvmStatic
        fun getUnboxMethod(klass: Class<*>, descriptor: CallableMemberDescriptor): Method {
            return try {
                klass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw T_2("No unbox method found in inline class: $klass (calling $descriptor)")
            }
        }

        @JvmStatic
        fun buildAvatarItem(uid: Long, nickName: String, avatar: String, list: List<String>?): ChatItemBean {
            // The own avatar comes from the "avatar" preference and falls back to "" when it is
            // unset.
            val type = if (list != null && !list.isEmpty()) 4 else 3
            return ChatItemBean(
                2, type, uid, UserManager.getPreferences().getString("avatar", ""), UserManager.getUserName(),
                "", nickName, avatar, list, false, false
            )
        }

        @JvmStatic
        fun buildItem(uid: Long, headPhoto: String, userName: String, userId: String, token: String, list: List<String>?): ChatItemBean {
            val type = if (list != null && !list.isEmpty()) 4 else 3
            return ChatItemBean(
                0, type, uid, headPhoto, userName, token, "", userId, list, false, false
            )
        }

        @JvmStatic
        fun logDebugInfo(tag: String, message: String) {
            if ("1" == SystemPropertiesUtils.get("debug.umeng.rtlog", "0")) {
                Log.i(tag, message)
            }
        }

        @JvmStatic
        fun isActivityInvalid(activity: Activity?): Boolean {
            if (activity == null) {
                return true
            }
            return activity.isFinishing || activity.isDestroyed
        }

        @JvmStatic
        fun isNullOrEmpty(list: List<*>?): Boolean {
            return list == null || list.isEmpty()
        }
    }

    override fun a() {}

    override fun b() {}

    // Reads the OAID from the Meizu OpenID provider, using the cached value while it has not expired.
    override fun getOaid(context: Context?): String? {
        if (context == null) return null

        val applicationContext: Context? = try {
            // The reflective lookup is stored in OpenIdHelper.currentApplicationMethod, so later
            // calls skip Class.forName.
            if (OpenIdHelper.currentApplicationMethod == null) {
                val method = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                OpenIdHelper.currentApplicationMethod = method
                method.isAccessible = true
            }
            OpenIdHelper.currentApplicationMethod!!.invoke(null) as Context?
        } catch (e: Exception) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> $e")
            null
        }

        if (applicationContext == null || !OpenIdManager.getInstance().isSupported(
                applicationContext,
                false
            )
        ) {
            return null
        }

        var oaid: String? = null
        val instance = OpenIdManager.getInstance()
        val context = context.applicationContext
        val cache = instance.cache
        // While the cache has not expired, its value is returned and the provider is not queried.
        if (cache.expireTime > System.currentTimeMillis()) {
            oaid = cache.value
        } else {
            if (instance.isSupported(context, true)) {
                val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(uri, null, null, arrayOf(cache.queryKey), null)
                    if (cursor != null) {
                        val oaidInfo = OpenIdManager.parseResult(cursor)
                        oaid = oaidInfo.value
                        // The cache takes whatever was parsed, even when the code is not 1000.
                        cache.value = oaid
                        cache.expireTime = oaidInfo.expireTime
                        // A code other than 1000 refreshes the support state, but the parsed value
                        // is still returned.
                        if (oaidInfo.code != 1000) {
                            instance.refreshSupport(context)
                            if (!instance.isSupported(context, false)) {
                                // Status message is built but not used.
                                "not support, forceQuery isSupported: " + instance.isSupported(context, true)
                            }
                        }
                    } else if (instance.isSupported(context, false)) {
                        // Status message is built but not used.
                        "forceQuery isSupported : " + instance.isSupported(context, true)
                    }
                } catch (e: Exception) {
                    e.message
                } finally {
                    // The cursor is closed on every path, including when an exception was
                    // swallowed.
                    cursor?.close()
                }
            }
        }

        return oaid
    }

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val byteBuffer = (resource.get() as GifDrawable).state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer()
        val safeArray = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            ByteBufferUtil.SafeArray(byteBuffer.arrayOffset(), byteBuffer.array(), byteBuffer.limit())
        } else {
            null
        }
        val byteArray: ByteArray =
            if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
                byteBuffer.array()
            } else {
                // The duplicate has its own position, so moving it to 0 leaves the decoder's
                // buffer position untouched, and the copy spans 0 up to the limit.
                val readOnlyBuffer = byteBuffer.asReadOnlyBuffer()
                val bytes = ByteArray(readOnlyBuffer.limit())
                (readOnlyBuffer as Buffer).position(0)
                readOnlyBuffer.get(bytes)
                bytes
            }
        return ByteArrayResource(byteArray)
    }

    override fun p(): Any {
        // Each call returns a new, empty map.
        return ConcurrentHashMap<Any, Any>()
    }

    fun isComposeLayoutInspectorEnabled(value: Boolean): Boolean {
        throw NullPointerException()
    }
}
