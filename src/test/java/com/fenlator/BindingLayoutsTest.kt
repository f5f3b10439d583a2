package com.fenlator

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.fenlator.common.MusicFragmentContainerActivity
import org.robolectric.RuntimeEnvironment
import top.wangchenyan.common.ui.activity.FragmentContainerActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class in the build inflates its layout and binds to it: each view that it looks up is there,
 * of the class that it casts to, and each data-binding root carries the tag that the mapper reads. Data bindings
 * are inflated through DataBindingUtil, which finds them through the app's mapper once that is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyCompiledBindingInflatesAndBindsItsLayout() {
        // units (BaseBindingLayout) bind to the activity that they sit in; Hilt views (play bars, units) need an
        // app activity with its component: the fragment container, holding an empty page
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java,
            FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), Fragment::class.java)).setup().get()
        val context = ContextThemeWrapper(host, R.style.Theme_Fenlator)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val failures = mutableListOf<String>()
        val mapperBuilt = runCatching { Class.forName("com.fenlator.DataBinderMapperImpl") }.isSuccess
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val binding = try {
                Class.forName("com.fenlator.databinding." +
                        name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding")
            } catch (e: ClassNotFoundException) {
                continue
            }
            try {
                if (ViewDataBinding::class.java.isAssignableFrom(binding)) {
                    // data binding: the root carries the tag that the mapper reads, and the Impl finds each view
                    val view = inflater.inflate(field.getInt(null), parent, false)
                    assertEquals("layout/${name}_0", view.tag)
                    val impl = Class.forName(binding.name + "Impl")
                    impl.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, view)
                    // through DataBindingUtil and the mapper: the Impl, or nothing while the app's mapper is not built
                    val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), parent, false)
                    assertEquals(if (mapperBuilt) impl else null, inflated?.javaClass)
                } else if (binding.methods.any { it.name == "inflate" && it.parameterTypes.size == 2 }) {
                    // a <merge> layout: it is inflated into its parent, which it binds
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                } else {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                    binding.getMethod("bind", View::class.java).invoke(null, inflater.inflate(field.getInt(null), parent, false))
                }
            } catch (e: Throwable) {
                val cause = if (e is InvocationTargetException) e.targetException else e
                failures += "$name: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
