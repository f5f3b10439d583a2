/*
 * Styles an activity's status bar. applyStatusBar sets the background color and icon tone with the
 * first of three schemes that does not throw: WindowInsetsControllerCompat, then decor-view
 * visibility flags, then ImmersionBar. Each scheme records its name in a local list, and a later
 * scheme runs only while that list is empty. setDarkStatusIcon then applies vendor flags by
 * reflection for MIUI, Flyme and EMUI, and each probe swallows its own errors. Finally a posted
 * task puts back the decor view's earlier height and calls onReady.
 */
package app.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.dispatch.ActionRunnable
import com.gyf.immersionbar.ImmersionBar

/**
 * 状态栏工具类 - 自定义实现
 */
object StatusBarUtils {

    /**
     * 华为 EMUI：通过 LayoutParamsEx.addHwFlags 设置深色状态栏图标
     */
    @SuppressLint("PrivateApi")
    fun setHwDarkFlag(window: Window, dark: Boolean) {
        // Reflection wraps the window's current attributes in LayoutParamsEx and calls addHwFlags
        // on that wrapper; a missing class or method ends in the empty catch, so on other ROMs
        // this call has no effect.
        try {
            val hwWindowManagerClass = Class.forName("com.huawei.android.view.LayoutParamsEx")
            val hwLayoutParams = hwWindowManagerClass.getConstructor(WindowManager.LayoutParams::class.java).newInstance(window.attributes)
            val addHwFlagsMethod = hwWindowManagerClass.getMethod("addHwFlags", Int::class.java)
            addHwFlagsMethod.invoke(hwLayoutParams, if (dark) 0x00010000 else 0)
        } catch (e: Exception) {
        }
    }

    /**
     * 沉浸式状态栏
     * @param darkIcon false=黑色图标(适合light background), true=白色图标(适合dark background)
     *
     * 使用三种方案配合: WindowCompat → WindowManager → ImmersionBar(作为备用)
     */
    fun applyStatusBar(activity: Activity, backgroundColor: Int, darkIcon: Boolean,onReady: (() -> Unit)?)
    {
        // The height is captured before any styling so the posted task at the end can compare
        // against it; a view not yet laid out reports 0, which later disables the restore.
        val rootView = activity.window.decorView
        val originalHeight = rootView.height
        val window = activity.window

        try {
            // 记录已生效的方案
            val applied = ArrayList<String>()

            // 先尝试方案A
            try {
                // 设置背景色
                window.setStatusBarColor(backgroundColor)

                // 通过 WindowInsetsController 设置图标颜色
                val decorView = window.decorView
                // Scheme A makes the light-appearance setting the inverse of darkIcon, so
                // darkIcon=true gives light icons for a dark background.
                val controller = WindowInsetsControllerCompat(window, decorView)
                controller.isAppearanceLightStatusBars = !darkIcon
                controller.systemBarsBehavior = 1
                controller.show(WindowInsetsCompat.Type.statusBars())

                // 确保不隐藏状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.setFitsSystemWindows(true)

                applied.add("WindowCompat")
            } catch (e: Exception) {
                // The message is read and discarded; what matters is that applied stays empty,
                // which lets scheme B run.
                e.message
            }

            // 如果方案A失败，尝试方案B
            if (applied.isEmpty())
            {
                try
                {
                    window.setStatusBarColor(backgroundColor)
                    // Scheme B edits the decor view's visibility bits: darkIcon=true clears
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false sets it, both paths add the
                    // layout-fullscreen and layout-stable bits, and insets are then requested
                    // again.
                    val systemUiVisibility = window.decorView.systemUiVisibility
                    val newFlags = if (darkIcon) {
                        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    } else {
                        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    val finalFlags = newFlags or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.decorView.setSystemUiVisibility(finalFlags)
                    window.decorView.requestApplyInsets()
                    applied.add("WindowAPI")
                }
                catch (e: Exception)
                {
                    e.message
                }
            }

            // 如果方案B也失败，尝试方案C
            if (applied.isEmpty())
            {
                // Scheme C runs only if A and B both threw; statusBarDarkFont gets the inverse of
                // darkIcon, and init applies the collected settings.
                try
                {
                    // 通过 ImmersionBar 设置
                    val immersionBar = ImmersionBar.with(activity)
                    immersionBar.statusBarColorInt(backgroundColor)
                    immersionBar.statusBarDarkFont(!darkIcon)
                    immersionBar.fitsSystemWindows(true)
                    immersionBar.keyboardEnable(true)

                    immersionBar.init()
                    applied.add("ImmersionBar")
                }
                catch (e: Exception)
                {
                    e.message
                }
            }

            // 设置状态栏图标颜色 (确保配置生效)
            setDarkStatusIcon(window, !darkIcon)
        } catch (e: Exception) {
            e.message
            // 全部失败时的兜底方案
            try {
                activity.window.setStatusBarColor(backgroundColor)
                val attributes = activity.window.attributes
                if (darkIcon) {
                    // darkIcon=true clears FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and false sets it;
                    // the edited attributes are then written back to the window.
                    attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.inv()
                } else {
                    attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                }
                activity.window.attributes = attributes
                activity.window.decorView.post(ActionRunnable(5, activity))
            } catch (e2: Exception) {
                e2.message
            }
        }

        // 恢复 decorView 原高度后回调
        rootView.postDelayed({
            // This runs on a later message-loop turn, after the styling may have changed layout.
            // For example, originalHeight 1920 with a current height of 1856 sets
            // layoutParams.height back to 1920, and originalHeight 0 skips the restore. onReady
            // runs in every case.
            if (originalHeight > 0 && rootView.height != originalHeight) {
                val layoutParams = rootView.layoutParams
                if (layoutParams != null && layoutParams.height != originalHeight) {
                    layoutParams.height = originalHeight
                    rootView.layoutParams = layoutParams
                    rootView.requestLayout()
                }
            }

            onReady?.invoke()
        }, 0) // 在下一个消息循环中执行
    }

    /**
     * 设置状态栏图标深色/浅色
     * 依次尝试 MIUI、Flyme、EMUI 的厂商方案
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun setDarkStatusIcon(window: Window, darkIcon: Boolean) {
        // Each vendor block catches its own failure, so the later blocks still run. The argument
        // is already the inverse of applyStatusBar's darkIcon.
        try {
            // 1. 不同厂商的反射方案
            // 小米 MIUI 方案
            try {
                // Loading this class only tests whether the ROM is MIUI; a ClassNotFoundException
                // skips the block.
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                try {
                    val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    // The static flag is read once. setExtraFlags(value, mask) then gets the flag
                    // to set the bit or 0 to clear it, with the flag as the mask in both cases.
                    val darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass)
                    window.javaClass.getMethod("setExtraFlags", Int::class.java, Int::class.java)
                        .invoke(window, if (darkIcon) darkModeFlag else 0, darkModeFlag)
                } catch (e: Exception) {
                }
            } catch (e: ClassNotFoundException) {
                // 如果没有该类，说明不是 MIUI 系统
            }

            // 魅族 Flyme 方案
            try{
                val clazz = Class.forName("android.os.SystemProperties")
                val m = clazz.getDeclaredMethod("get",String::class.java)
                // Flyme is detected by a case-insensitive "flyme" substring in the build display
                // id, read through the hidden SystemProperties.get.
                val value = m.invoke(null,"ro.build.display.id") as? String
                val isFlymeOS =value!= null && value.contains("flyme", ignoreCase = true )
                if(isFlymeOS)
                    {

                        val params = window.attributes
                        // The flag constant and the private meizuFlags field exist only on Flyme
                        // builds. The bit is set or cleared in the attributes object, which is
                        // then assigned back through window.attributes.
                        val darkFlagField = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                        val darkFlag = darkFlagField.getInt(params)

                        val meizuFlagsField = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                        meizuFlagsField.isAccessible = true
                        val originalFlags = meizuFlagsField.getInt(params)

                        val newFlags = if (darkIcon) {
                            originalFlags or darkFlag
                        } else {
                            originalFlags and darkFlag.inv()
                        }
                        meizuFlagsField.setInt(params, newFlags)
                        window.attributes = params
                }
            }catch (e:Exception)
            {

            }

            // 2. 华为 EMUI 方案
            try {
                // Any non-empty EMUI version property counts as EMUI; a failed lookup yields false
                // instead of leaving the block.
                val isEmuiRom = try {
                    val m = Class.forName("android.os.SystemProperties")
                        .getDeclaredMethod("get", String::class.java)
                    val prop = m.invoke(null, "ro.build.version.emui") as? String
                    prop != null && prop.isNotEmpty()
                } catch (_: Exception) { false }
                if (isEmuiRom) {
                    setHwDarkFlag(window, darkIcon)
                }
            } catch (e: Exception) {
                e.message
            }

        } catch (e: Exception) {
        }
    }

}
