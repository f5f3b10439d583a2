// 需要访问 kotlinx.coroutines 的内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import android.view.View
import java.util.Objects
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineContentType
import com.google.gson.internal.ObjectConstructor
import androidx.core.content.ContextCompat
import app.engine.FileEncoder
import app.engine.Options
import androidx.core.graphics.ColorUtils
import androidx.media3.common.util.ParsableByteArray
import app.offline.OfflineTaskEntity
import com.google.android.material.resources.MaterialAttributes
import com.bumptech.glide.util.ByteBufferUtil
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkGenerationalId
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt.computeInternalName
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getFqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import reflect.StarProjectionSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

class E_2 : ObjectConstructor<Any>, FileEncoder<ByteBuffer> {

    /**
     * Success is reported as true and an IOException as false, so callers never see that
     * exception; any other exception thrown by ByteBufferUtil.toFile propagates unchanged.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        val z: Boolean
        z = try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            // The isLoggable check keeps the failure silent unless debug logging is enabled for
            // this tag.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
        return z
    }

    override fun construct(): Any {
        // Each call returns a new empty TreeSet with no comparator, so elements later added to it
        // must be mutually Comparable or TreeSet throws ClassCastException.
        return TreeSet<Any>()
    }

    companion object {

        @JvmStatic
        fun stringOrEmpty(value: Any?): String {
            // Null is handled before Objects.toString, so its "" default never applies and any
            // non-null value yields its own toString().
            return if (value != null) Objects.toString(value, "") else ""
        }

        @JvmStatic
        fun toOfflineItem(task: OfflineTaskEntity): OfflineAssetKey? {
            // An assetKind that matches no OfflineContentType value gives null here, so the task
            // produces no key instead of failing.
            var type = OfflineContentType.values().firstOrNull { it.value == task.assetKind }
            return if (type == null) null else OfflineAssetKey(
                task.ownerUserId,
                task.businessType,
                task.businessId,
                task.chapterId,
                type
            )
        }

        @JvmStatic
        fun boundsOf(coords: FloatArray): RectF {
            // Starting from inverted infinite bounds lets the first point set all four sides
            // through min/max.
            val rect = RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
            )
            // Coordinates are read as interleaved x,y pairs with i on the y index; for an
            // odd-length array the last value is never read.
            var i = 1
            while (i < coords.size) {
                // Each coordinate is rounded to one decimal before comparison, e.g. 2.46 becomes
                // 24.6, rounds to 25, and ends as 2.5.
                var x = coords.get(i - 1)
                var x1 = x * 10f
                var x2 = Math.round(x1)
                x = x2 / 10f
                var y = coords.get(i)
                var y1 = y * 10f
                var y2 = Math.round(y1)
                y = y2 / 10f
                rect.left = Math.min(x, rect.left)
                rect.top = Math.min(y, rect.top)
                rect.right = Math.max(x, rect.right)
                rect.bottom = Math.max(y, rect.bottom)
                i += 2
            }
            // With at least one pair min/max already keep left<=right, so sort changes nothing;
            // with fewer than two values it swaps the infinities and returns (-inf, -inf, +inf,
            // +inf).
            rect.sort()
            return rect
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun <T> withContextImpl(
            contextElement: CoroutineContext.Element,
            block: suspend CoroutineScope.() -> T
        ): T = suspendCoroutineUninterceptedOrReturn { uCont ->
            val context = uCont.context
            // The element is merged into the caller's context, and ensureActive throws
            // CancellationException if that context's Job is already cancelled, so the block never
            // starts.
            val newContext = context.newCoroutineContext(contextElement)
            newContext.ensureActive()
            // When merging leaves the very same context instance, the block runs at once on the
            // current thread inside a ScopeCoroutine; startUndispatchedOrReturn gives either the
            // result or COROUTINE_SUSPENDED.
            if (newContext === context) {
                val coroutine = ScopeCoroutine(newContext, uCont)
                coroutine.startUndispatchedOrReturn(coroutine, block)
            } else if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                // 调度器相同：不经调度，在新上下文的线程上下文中直接启动
                val coroutine = UndispatchedCoroutine(newContext, uCont)
                // Same interceptor but a different context: no dispatch is needed, but
                // thread-context elements of the new context are installed for the synchronous
                // start and restored in finally, even if the block throws.
                val threadContext = coroutine.context
                val oldValue = updateThreadContext(threadContext, null)
                try {
                    coroutine.startUndispatchedOrReturn(coroutine, block)
                } finally {
                    restoreThreadContext(threadContext, oldValue)
                }
            } else {
                // A different interceptor: CoroutineStart.DEFAULT dispatches the block onto the
                // new dispatcher, and getResult returns the value if it already finished or
                // COROUTINE_SUSPENDED, with uCont resumed later.
                val coroutine = DispatchedCoroutine(newContext, uCont)
                CoroutineStart.DEFAULT(block, coroutine, coroutine)
                coroutine.getResult()
            }
        }

        //Get Object wrapper of Java Primitive Type
        @JvmStatic
        fun boxedType(c: Class<*>): Class<*> {
            // Only the eight primitive classes and void are mapped, e.g. int.class to
            // Integer.class; any other class, such as String.class, comes back as given.
            if (c == Int::class.javaPrimitiveType) return Int::class.javaObjectType
            if (c == Float::class.javaPrimitiveType) return Float::class.javaObjectType
            if (c == Byte::class.javaPrimitiveType) return Byte::class.javaObjectType
            if (c == Double::class.javaPrimitiveType) return Double::class.javaObjectType
            if (c == Long::class.javaPrimitiveType) return Long::class.javaObjectType
            if (c == Char::class.javaPrimitiveType) return Char::class.javaObjectType
            if (c == Boolean::class.javaPrimitiveType) return Boolean::class.javaObjectType
            if (c == Short::class.javaPrimitiveType) return Short::class.javaObjectType
            if (c == Void.TYPE) return Void::class.java
            return c
        }

        //默认会启动协程
        @JvmStatic
        fun <T> asyncStart(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> {
            // Behaves like launching async with default arguments: the scope's context is combined
            // with an empty context and the coroutine is scheduled right away.
            val start = CoroutineStart.DEFAULT
            val context = scope.newCoroutineContext(EmptyCoroutineContext)
            // The true flag makes the coroutine active from creation, which fits the non-lazy
            // DEFAULT start used below.
            val coroutine = DeferredCoroutine<T>(context, true)
            coroutine.start(start, coroutine, block)
            return coroutine
        }


        @JvmStatic
        fun substituteUpperBounds(
            typeConstructors: ArrayList<TypeConstructor>,
            upperBounds: List<KotlinType>,
            builtIns: KotlinBuiltIns
        ): KotlinType {
            // Only the first upper bound is substituted, so an empty upperBounds list throws
            // NoSuchElementException; if substitution returns null the builtIns default bound is
            // used.
            return TypeSubstitutor.create(StarProjectionSubstitution(typeConstructors))
                .substitute(upperBounds.first(), Variance.OUT_VARIANCE) ?: builtIns.defaultBound
        }

        @JvmStatic
        fun multiplyAlpha(color: Int, alpha: Int): Int {
            // The existing alpha is scaled by alpha/255 with integer division while RGB stays the
            // same, e.g. alpha 200 with alpha 128 gives 25600/255 = 100; alpha is expected in
            // 0..255, since setAlphaComponent rejects results outside that range.
            var colorAlpha = Color.alpha(color)
            var scaled = colorAlpha * alpha
            var newAlpha = scaled / 255
            var result = ColorUtils.setAlphaComponent(color, newAlpha)
            return result
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Double): Int {
            val scale = context.getResources().getDisplayMetrics().density
            // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values,
            // e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
            return (dp * scale + 0.5).toInt()
        }

        @JvmStatic
        fun toRectangle(spec: WorkSpec): WorkGenerationalId {
            // Copies only the id and generation from the WorkSpec.
            return WorkGenerationalId(spec.id, spec.generation)
        }

        @JvmStatic
        fun resolveViewThemeColor(attr: Int, view: View): Int {
            val context = view.getContext()
            var clazz = view.javaClass
            var name = clazz.getCanonicalName()
            // Throws when the theme does not define attr; the view's canonical class name is
            // passed for the error message.
            var tv = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attr, name)
            var color: Int
            // A non-zero resourceId means the attribute refers to a color resource, which must be
            // loaded; otherwise data already holds the color value.
            if (tv.resourceId != 0) { //处理主题如 @color/red
                color = ContextCompat.getColor(context, tv.resourceId)
            } else {
                color = tv.data
            }
            return color
        }

        @JvmStatic
        fun resolveThemeColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            // resolve returns null when the theme lacks the attribute, which leads to
            // defaultColor.
            val value = MaterialAttributes.resolve(context, attr)
            val color: Int? = if (value != null) {
                val i: Int
                i = if (value.resourceId != 0) { //处理主题如 @color/red
                    ContextCompat.getColor(context, value.resourceId)
                } else {
                    value.data
                }
                i
            } else null
            return color ?: defaultColor
        }

        @JvmStatic
        fun identityHexString(value: Any?): String {
            // Uses the identity hash, so an overridden hashCode has no effect; a null value gives
            // "0".
            return Integer.toHexString(System.identityHashCode(value))
        }

        @JvmStatic
        fun getContainingClassDescriptor(descriptor: DeclarationDescriptor): ClassifierDescriptor? {
            val containing = descriptor.containingDeclaration
            var classifier: ClassifierDescriptor? = null
            if (containing != null && descriptor !is PackageFragmentDescriptor) {
                if (containing.containingDeclaration !is PackageFragmentDescriptor) {
                    classifier = getContainingClassDescriptor(containing)
                } else if (containing is ClassifierDescriptor) {
                    classifier = containing
                }
            }
            return classifier
        }


        @JvmStatic
        fun isDarkColor(color: Int): Boolean {
            var b = false
            // A color value of 0 is treated as not dark without computing luminance; otherwise,
            // e.g., opaque black has luminance 0 and counts as dark, while white at 1.0 does not.
            if (color != 0) {
                b = ColorUtils.calculateLuminance(color) < 0.5
            }
            return b
        }

        /**
         * Time of the last accepted click in elapsedRealtime milliseconds; isFastDoubleClick is
         * the only code here that reads or changes it.
         */
        @JvmField
        var lastClickTime: Long = 0.toLong()

        // 判断是否快速点击，间隔为 600 ms
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            // 两次点击间隔不能少于 600ms
            val time = SystemClock.elapsedRealtime()
            // Rejected clicks leave the stamp unchanged, so the 600 ms window counts from the last
            // accepted click: accepted at 1000, a click at 1500 is rejected, and a click at 1650
            // is accepted and becomes the new stamp.
            if (time - lastClickTime < 600) {
                return true
            }
            lastClickTime = time
            return false
        }

        /**
         * 网络是否可用
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // A missing ConnectivityManager or a null active network both count as offline.
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
            val netWorkInfo = cm.activeNetworkInfo
            return if (netWorkInfo != null) netWorkInfo.isAvailable else false

        }

        /**
         * 检验字符串是否为空
         */
        @JvmStatic
        fun isEmptyString(str: String?): Boolean {
            // Only null and "" count as empty; a string of spaces does not.
            return str == null || "" == str
        }

        @JvmStatic
        fun isChapterDownload(task: OfflineTaskEntity): Boolean {
            // Non-positive business or chapter ids rule the task out before the kind is checked.
            if (task.businessId <= 0L || task.chapterId <= 0L) {
                return false
            }
            val kind = task.assetKind
            // Each businessType code is accepted only together with its own asset kind, e.g.
            // businessType 2 with the COMIC_CHAPTER value gives false.
            val isComic = task.businessType == 3 && kind == OfflineContentType.COMIC_CHAPTER.value
            val isNovel = task.businessType == 2 && kind == OfflineContentType.NOVEL_CHAPTER.value
            val isDrama = task.businessType == 1 && kind == OfflineContentType.DRAMA_AUDIO.value
            return isComic || isNovel || isDrama
        }


        @JvmStatic
        fun isProcessCanceledException(throwable: Throwable): Boolean {
            // Matching by canonical name along the superclass chain catches the named class and
            // its subclasses without loading that class; the loop ends once Object's null
            // superclass is reached.
            var ec: Class<*> = throwable.javaClass
            while (true) {
                if (ec.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }
                val sc = ec.superclass
                if (sc == null) break
                ec = sc
            }
            return false
        }

        @JvmStatic
        fun joinStrings(separator: String, parts: Array<String?>?): String? {
            if(parts == null){
                return null
            }
            val length = parts.size
            // The capacity is only a size hint: (length of the first part, or 16 if it is null,
            // plus the separator length) times the part count, e.g. ["ab","cde","f"] with ", "
            // gives (2+2)*3 = 12; an empty array gives 0 and the result "".
            val equals = separator == ""
            var repeat = if (equals) 0 else separator.length
            if (length == 0) {
                repeat *= length
            } else {
                val first = parts[0]
                val barrierLength = first?.length ?: 16
                repeat = (barrierLength + repeat) * length
            }
            return parts.let {
                StringBuilder(repeat) .apply {
                    for ((index, part) in it.withIndex()) {
                        // A separator is added before each part after the first even when the part
                        // is null, so ["a", null, "b"] with "-" gives "a--b".
                        if (index > 0) {
                            append(separator)
                        }
                        if (part != null) {
                            append(part)
                        }
                    }
                }.toString()
            }
        }

        @JvmStatic
        fun launchCoroutine(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit
        ): Job {
            // The defaults serve Kotlin callers only; without @JvmOverloads, Java has to pass all
            // four arguments.
            return scope.launch(context, start, block)
        }

        @JvmStatic
        fun blendColor(background: Int, alphaRatio: Float, overlay: Int): Int{
            // The overlay's own alpha is scaled by alphaRatio and rounded before compositing over
            // background, e.g. alpha 255 with ratio 0.4 gives 102; a ratio outside 0..1 can push
            // the alpha outside 0..255, which setAlphaComponent rejects.
            var scaledAlpha = Color.alpha(overlay) * alphaRatio
            var combinedFirst = ColorUtils.setAlphaComponent(overlay, Math.round(scaledAlpha))
            return ColorUtils.compositeColors(combinedFirst, background)
        }


        @JvmStatic
        fun parseTimestamp(buffer: ParsableByteArray, position: Int, packetId: Int): Long {
            // Reads one MPEG transport stream packet at position and returns Long.MIN_VALUE + 1 as
            // the no-value result for each case that gives no timestamp.
            buffer.setPosition(position)
            // Five bytes cover the 4-byte packet header plus the adaptation_field_length byte.
            if (buffer.bytesLeft() < 5) {
                return Long.MIN_VALUE + 1
            }
            // readInt is big-endian: the sync byte fills bits 31-24, bit 23 is the error
            // indicator, bits 20-8 the PID, and bit 5 marks an adaptation field.
            var header = buffer.readInt()
            // transport_packet_error_indicator must be false
            if ((header and (1 shl 23)) != 0) {
                return Long.MIN_VALUE + 1
            }
            // Infix and and shr share one precedence and group left to right, so this masks the 13
            // PID bits before shifting them down.
            var pid = header and 0x1FFF00 shr 8
            if(pid !=  packetId) {
                return Long.MIN_VALUE + 1
            }
            val adaptationFieldExists = (header and (1 shl 5)) != 0
            if (adaptationFieldExists) {
                // Fewer than 7 bytes cannot hold the flags byte plus the 6-byte clock field that
                // follows it.
                if (buffer.readUnsignedByte() < 7 || buffer.bytesLeft() < 7) {
                    // The adaptation field is too short.
                    return Long.MIN_VALUE + 1
                }
                var flags = buffer.readUnsignedByte()
                // Bit 4 of the adaptation flags is the program clock reference flag, which marks
                // that the 6 bytes follow.
                val hasPtsField = (flags and (1 shl 4)) == (1 shl 4)
                if (hasPtsField) {
                    var ptsBytes = ByteArray(6)
                    buffer.readBytes(ptsBytes, 0, 6)
                    // Builds the 33-bit clock base from the first four bytes and the top bit of
                    // the fifth; the remaining bits and the sixth byte are ignored, e.g. bytes 00
                    // 00 00 01 80 give (1 shl 1) or 1 = 3.
                    val pts: Long = (ptsBytes[0].toLong() and 0xFF shl 25).or(ptsBytes[1].toLong() and 0xFF shl 17)
                            .or(ptsBytes[2].toLong() and 0xFF shl 9).or(ptsBytes[3].toLong() and 0xFF shl 1)
                            .or(ptsBytes[4].toLong() and 0xFF shr 7)
                    return pts
                }
            }
            return Long.MIN_VALUE + 1
        }


        @JvmStatic
        fun findClassDescriptor(module: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
            val location = NoLookupLocation.FROM_BUILTINS
            // The root name has no parent, so it also ends the recursion below.
            if (fqName.isRoot) {
                return null
            }
            val parent = fqName.parent()
            val thisDescriptor = module.getPackage(parent)
            val memberScope = thisDescriptor.memberScope
            // First tries the name as a class directly in the package named by its parent; a
            // classifier that is not a ClassDescriptor is not returned.
            val classifier = memberScope.getContributedClassifier(
                fqName.shortName(), location
            )
            if (classifier is ClassDescriptor) return classifier
            // Otherwise the parent is treated as a class, e.g. for a.b.Outer.Inner it finds Outer
            // in package a.b and then looks for Inner among Outer's inner classes.
            val parentDescriptor = findClassDescriptor(module, fqName.parent())
            val innerClassesScope = parentDescriptor?.unsubstitutedInnerClassesScope
            val innerClassifier = innerClassesScope?.getContributedClassifier(fqName.shortName(), location)
            return if (innerClassifier is ClassDescriptor) innerClassifier else null
        }


        @JvmStatic
        fun getInternalMemberName(classDescriptor: ClassDescriptor, s: String): String {
            val fqName = getFqNameSafe(classDescriptor)
            val unsafeFqName = fqName.toUnsafe()
            // Kotlin classes with a Java counterpart use the Java class's internal name, e.g.
            // kotlin.collections.List with "size" gives "java/util/List.size"; other classes get
            // their computed internal name.
            val mapKotlinClass = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(unsafeFqName)
            val s2 = if (mapKotlinClass != null) {
                val mapping = JvmClassName.byClassId(mapKotlinClass)
                mapping.internalName
            } else {
                computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            return "$s2.$s"
        }

        @JvmStatic
        fun createStarProjection(typeParameter: TypeParameterDescriptor): KotlinType {
            val descriptor = typeParameter.containingDeclaration
            val list: ArrayList<TypeConstructor>
            // The substitution covers every type parameter of the owning class or function, and
            // then typeParameter's first upper bound is substituted; any other kind of owner
            // throws IllegalArgumentException.
            return if (descriptor is ClassifierDescriptorWithTypeParameters) {
                val iterable = descriptor.typeConstructor.parameters
                list = ArrayList<TypeConstructor>(iterable.size)
                for (parameter in iterable) {
                    list.add(parameter.typeConstructor)
                }
                val upperBounds = typeParameter.upperBounds
                substituteUpperBounds(list, upperBounds, getBuiltIns(typeParameter))
            } else if (descriptor is FunctionDescriptor) {
                val iterable = descriptor.typeParameters
                list = ArrayList<TypeConstructor>(iterable.size)
                for (parameter in iterable) {
                    list.add(parameter.typeConstructor)
                }
                val upperBounds = typeParameter.upperBounds
                substituteUpperBounds(list, upperBounds, getBuiltIns(typeParameter))
            } else {
                throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }
        }

        @JvmStatic
        fun safeToString(continuation: Continuation<*>): String {
            // DispatchedContinuation is printed through its own toString.
            if (continuation is DispatchedContinuation<*>) {
                return continuation.toString()
            }
            // If the continuation's toString throws, runCatching falls back to its class name; the
            // identity hash is used in both forms.
            return runCatching { "$continuation@${identityHexString(continuation)}" }
                .getOrElse { "${continuation.javaClass.name}@${identityHexString(continuation)}" }
        }
    }
}
