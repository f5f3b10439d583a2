/*
 * Base fragment that reads the token and login flags from preferences and fixes the load-state
 * callback to RetryCallback, both when created and when shown.
 */
package com.fenlator.common

import com.kingja.loadsir.callback.Callback
import ui.loadstate.RetryCallback
import app.prefs.PrefValue
import top.wangchenyan.common.ui.fragment.BaseFragment

abstract class BaseUserPrefsFragment : BaseFragment() {
    internal val token by PrefValue("", "token")

    /**
     * 获取当前登录状态
     */
    val isLogin: Boolean by PrefValue(false, "login")
    private val isFirstUser by PrefValue(false, "isFirstUser")
    private val isNewUser by PrefValue(false, "isNewUser")

    /**
     * 获取loadingSir
     */
    final override fun createLoadCallback(): Callback = RetryCallback()


    /**
     * 展示loadingSir
     */
    final override fun showLoadCallback() {
        mLoadService?.showCallback(RetryCallback::class.java)
    }

    /** The reader screens set themselves up here, once their view exists. */
    open fun initPlayer() {}

    /**
     * onInitView only forwards to initPlayer, so subclasses override initPlayer to set themselves
     * up once their view exists.
     */
    override fun onInitView() {
        initPlayer()
    }

}
