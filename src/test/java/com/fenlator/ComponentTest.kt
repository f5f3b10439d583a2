package com.fenlator

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.mine.home.MineFragment2
import com.fenlator.mvc.mine.home.viewmodel.MineViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The program's component injects the application, a screen's fragment and its view models. */
@RunWith(RobolectricTestRunner::class)
class ComponentTest {

    @Test
    fun theAppAFragmentAndAViewModelGetTheSingletonsThroughTheComponent() {
        // FmApp.onCreate injected its @Inject fields (a lateinit read throws otherwise).
        val app = RuntimeEnvironment.getApplication() as FmApp
        val userService = app.userService
        app.darkModeService

        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), MineFragment2::class.java)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as MineFragment2
        assertSame(userService, fragment.userService)

        // The fragment's default factory is the component's: the view model gets the singleton too.
        val viewModel = ViewModelProvider(fragment)[MineViewModel::class.java]
        assertSame(userService, ReflectionHelpers.getField<UserService>(viewModel, "userService"))
    }
}
