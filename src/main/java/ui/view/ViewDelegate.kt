/*
 * Serves as the callback for several unrelated interfaces by sharing one target field. Each method
 * casts target to the type it expects: x_2 for picked files, AppBarLayout for insets, PlayBar for
 * dismissal, l9.a_2 for drawing and KDeclarationContainerImpl for descriptor visits. The
 * constructor or setter that ran decides which callbacks can work, and a callback whose cast does
 * not match target throws.
 */
package ui.view

import K6.x_2
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenlator.ext.reset
import com.fenlator.widget.PlayBar
import com.google.android.material.appbar.AppBarLayout
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.impl.E_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.H_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.J
import kotlin.reflect.jvm.internal.impl.descriptors.impl.M_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.N_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.O_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.Y_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.k_2
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import l9.d_2
import popup.DismissListener
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl

open class ViewDelegate(): ActivityResultCallback<List<Uri>>, DismissListener,
    DeclarationDescriptorVisitor<Any?, Any?>, d_2, OnApplyWindowInsetsListener {

    /**
     * Null after the no-arg constructor. The other constructors, setIndicatorOptions and
     * getOrCreate set it.
     */
    var target: Any? = null

    constructor(container: Any?) : this() {
        target = container
    }

    /**
     * For each Uri, passes its string to container.t, sets the result's b to its own b or c as
     * f7.i.a() decides, and appends it to container.e.X. container.w runs once after the loop, and
     * a null or empty list calls container.K instead.
     */
    override fun onActivityResult(result: List<Uri>?) {
        val container = target as x_2
        if (result != null && result.isNotEmpty()) {
            for (i in result.indices) {
                val selectedFile: Uri = result.get(i)
                val photo = container.t(selectedFile.toString())
                photo.b = if (f7.i.a()) photo.b else photo.c
                container.e.X.add(photo)
            }
            container.w()
        } else {
            //取消选择和未选择都会触发这里
            container.K()
        }
    }

    /**
     * The visitor methods that return null ignore their descriptor kind. h, j and l forward to k,
     * so those kinds also become KFunctionImpl.
     */
    override fun a(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.C_2, data: Any?): Any? {
        return null
    }

    /**
     * A null target throws UninitializedPropertyAccessException, and a non-null target of another
     * type fails the cast instead.
     */
    override fun b(canvas: Canvas) {
        val mIDrawer = this.target as l9.a_2?
            ?: throw UninitializedPropertyAccessException("lateinit property mIDrawer has not been initialized")
        return mIDrawer.b(canvas)
    }

    override fun c(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.f_2, data: Any?): Any? {
        return null
    }

    override fun d(descriptor: E_2, data: Any?): Any? {
        return null
    }

    override fun e(descriptor: H_2, data: Any?): Any? {
        return null
    }

    override fun f(descriptor: Y_2, data: Any?): Any? {
        return null
    }

    override fun g(descriptor: J, data: Any?): Any? {
        return null
    }

    override fun h(descriptor: O_2, data: Any?): Any? {
        return k(descriptor, data)
    }

    override fun i(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.d_2, data: Any?): Any? {
        return null
    }

    override fun j(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.l_2, data: Any?): Any? {
        return k(descriptor, data)
    }

    /**
     * data must be Unit. Any other type fails the cast, and null fails requireNonNull with the
     * message "data".
     */
    override fun k(descriptor: FunctionDescriptor, data: Any?): Any? {
        Objects.requireNonNull(data as Unit?, "data")
        return KFunctionImpl(target as KDeclarationContainerImpl, descriptor)
    }

    override fun l(descriptor: N_2, data: Any?): Any? {
        return k(descriptor, data)
    }

    override fun m(descriptor: M_2, data: Any?): Any? {
        Objects.requireNonNull(data as Unit?, "data")
        // Number of receiver parameters present on the property
        val count = (if (descriptor.u != null) 1 else 0) + (if (descriptor.v != null) 1 else 0)
        val container = target as KDeclarationContainerImpl
        // When descriptor.g is true, read-only property classes are used, otherwise mutable ones,
        // and count picks the arity. For example, u set with v null gives count 1, which with g
        // true returns KProperty1Impl.
        if (descriptor.g) {
            if (count == 0) {
                return KProperty0Impl<Any?>(container, descriptor)
            }
            if (count == 1) {
                return KProperty1Impl<Any?, Any?>(container, descriptor)
            }
            if (count == 2) {
                return KProperty2Impl<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            if (count == 0) {
                return KMutableProperty0Impl<Any?>(container, descriptor)
            }
            if (count == 1) {
                return KMutableProperty1Impl<Any?, Any?>(container, descriptor)
            }
            if (count == 2) {
                return KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun n(descriptor: k_2, data: Any?): Any? {
        return null
    }

    /**
     * Creates C6.c_2(20) only when target is null and returns the same object on later calls. A
     * non-null target of another type fails the cast.
     */
    fun getOrCreate(): C6.c_2 {
        if (this.target as C6.c_2? == null) {
            this.target = C6.c_2(20)
        }
        return this.target as C6.c_2
    }

    /**
     * Keeps the insets only when the app bar fits system windows, otherwise null. Layout is
     * requested only when that stored value changes, and drawing is enabled only if container.v is
     * set and topInset is positive. The insets are returned as given.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val container = target as AppBarLayout
        val inheritedInsets: WindowInsetsCompat?
        inheritedInsets =
            if (container.fitsSystemWindows) insets else null
        if (!Objects.equals(container.g, inheritedInsets)) {
            container.g = inheritedInsets
            container.setWillNotDraw(!(container.v != null && container.topInset > 0))
            container.requestLayout()
        }
        return insets
    }

    /**
     * Resets the anchor view and clears isPopupShowing before updateViews runs.
     */
    override fun onDismiss() {
        val container = target as PlayBar
        container.anchorView.reset()
        container.isPopupShowing = false
        container.updateViews()
    }

    constructor(options: m9.a_2) : this() {
        setIndicatorOptions(options)
    }

    constructor(container: KDeclarationContainerImpl) : this() {
        target = container
    }

    /**
     * An options.b of 2 gives l9.c_2 and 4 gives l9.f_2; any other value gives l9.b_2. Each is
     * built from the same options, and b(canvas) later casts this target to l9.a_2.
     */
    fun setIndicatorOptions(options: m9.a_2) {
        target = when(options.b) {
            2 -> l9.c_2(options)
            4 -> l9.f_2(options)
            else -> l9.b_2(options)
        }
    }
}
