// Stand-in for android-common's CommonApp/CommonConfig (top.wangchenyan.common): the app context, the shared config set once at start.
package top.wangchenyan.common

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import top.wangchenyan.common.ext.ImageLoaderConfig
import top.wangchenyan.common.net.ApiConfig
import top.wangchenyan.common.widget.TitleLayoutConfig

object CommonApp {
    /** The config; the app sets it once in onCreate. */
    @JvmStatic
    lateinit var a_5: CommonConfig

    val config: CommonConfig get() = a_5
    val app: Application get() = Utils.getApp()
    val appScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    val appForeground = MutableLiveData(false)

    /** Whether the app is a debuggable build. */
    @JvmStatic
    val e: Lazy<Boolean> = lazy { (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 }

    @JvmStatic
    fun a(): Application = app

    @JvmStatic
    fun b(): CommonConfig = config
}

/** The app context (as the callers import it). */
fun a(): Application = CommonApp.app

/** Keeps [CommonApp.appForeground] in step with the app going to the foreground or background. */
class AppForegroundListener : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: android.app.Activity?) {
        CommonApp.appForeground.value = true
    }

    override fun onBackground(activity: android.app.Activity?) {
        CommonApp.appForeground.value = false
    }
}

class CommonConfig(builder: Builder) {
    val isDarkMode: () -> Boolean = builder.a
    val titleLayoutConfig: TitleLayoutConfig = builder.b_5
    val imageLoaderConfig: ImageLoaderConfig = builder.c
    @JvmField
    val d: ApiConfig = builder.d

    val apiConfig: ApiConfig get() = d
    val api: ApiConfig get() = d
    val codes: ApiConfig get() = d
    val errorConfig: ApiConfig get() = d

    class Builder {
        var a: () -> Boolean = { false }
        var b_5: TitleLayoutConfig = TitleLayoutConfig(TitleLayoutConfig.Builder())
        var c: ImageLoaderConfig = ImageLoaderConfig(ImageLoaderConfig.Builder())
        var d: ApiConfig = ApiConfig(ApiConfig.Builder {})
    }

    companion object {
        @JvmStatic
        fun getInstance(): CommonConfig = CommonApp.config

        @JvmStatic
        fun get(): CommonConfig = CommonApp.config

        val instance: CommonConfig @JvmName("instanceValue") get() = CommonApp.config

        @JvmStatic
        fun getApp(): Application = CommonApp.app

        @JvmStatic
        fun getAppScope(): CoroutineScope = CommonApp.appScope
    }
}
