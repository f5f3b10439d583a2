/*
 * Base activity for data-binding MVVM screens that owns one loading dialog. In onCreate it turns
 * on edge-to-edge, pads the content view by the system insets and runs the initImmersionBar hook.
 * It then hands this activity and the application context to DeviceIdHelper. The night-mode bits
 * choose dark or light bar icons: legacy visibility flags apply on every version, and
 * WindowInsetsController applies from Android 11 on. As a ServiceConnection it calls initData when
 * a service connects.
 */
package com.fenlator.base.v2

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import device.DeviceIdHelper
import config.LanguageManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import com.fenlator.main.BaseMvvmActivity
import notice.LoadingDialog

abstract class BaseActivityV2Basic<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>(),  ServiceConnection {



    open fun initImmersionBar() {



    }

    private fun applySafeDrawingInsets() {
        val root = findViewById<View>(android.R.id.content)
        // Read once, before any insets pass, so padding set by later passes never feeds back into
        // the top value.
        val originalPadding = root.paddingTop

        // 顶部保留原内边距，左、右、底部按系统插入留白
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val safe = insets.getInsets(135)
            view.setPadding(safe.left, originalPadding, safe.right, safe.bottom)
            insets
        }
        // Requests an insets dispatch right away, so the padding is applied without waiting for
        // another insets change.
        ViewCompat.requestApplyInsets(root)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        applySafeDrawingInsets()

        initImmersionBar()

        // These fields hold one activity at a time, so the next activity that runs onCreate
        // replaces this one.
        DeviceIdHelper.activity = this
        DeviceIdHelper.appContext = applicationContext


        // 检查当前主题
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Any mode other than UI_MODE_NIGHT_YES counts as light, including an undefined night
        // mode.
        val isLightTheme = currentNightMode != Configuration.UI_MODE_NIGHT_YES

        // 1. 设置系统UI可见性
        if (isLightTheme) { // 亮色主题
            // 使用深色状态栏图标，布局延伸到状态栏下
            DeviceIdHelper.activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else { // 暗色主题
            DeviceIdHelper.activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        // 2. 设置Window的导航栏颜色
        window.navigationBarColor = ContextCompat.getColor(this, 2131099775)

        // 3. 对于Android 11及以上版本，使用WindowInsetsController控制系统栏图标颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Uses this activity's own window so the appearance applies to its bars.
            val windowInsetsController = window.decorView.windowInsetsController
            val isAppearanceLight = if (isLightTheme) {
                // 亮色主题用深色图标
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            } else {
                0 // 暗色主题用浅色图标
            }

            // The mask covers both light-bar bits, so passing 0 for a dark theme clears them and
            // the bars get light icons.
            windowInsetsController?.setSystemBarsAppearance(
                isAppearanceLight,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }


    }


    override fun onDestroy() {

        super.onDestroy()

    }




    override fun initContentBefore() {}
    override fun initData() {

    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
        if(isFinishing){
            return
        }

        // The message is applied only when the dialog is built. A dialog still held keeps its
        // first message until dismissLoading clears the field.
        if(loadingDialog==null){

            val dialog = LoadingDialog(this)
            loadingDialog = dialog
            dialog.message = message
        }

        loadingDialog?.show()

    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {

        // initData runs on every connection, so a reconnecting service runs it again.
        initData()

    }

    override fun onServiceDisconnected(componentName: ComponentName?) {

    }
}
