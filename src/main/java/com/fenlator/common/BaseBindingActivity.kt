/*
 * Base activity that wraps its context for language, inflates a view binding and gets a view
 * model, then calls the subclass hooks in a fixed order in onCreate. Subclasses supply the binding
 * and the view, data, listener and observer setup. binding must not be read before createBinding
 * has run; getSafeBinding returns null instead.
 */
package com.fenlator.common

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.api.TokenOutInterceptor
import com.fenlator.main.home.viewmodel.MainViewModel
import config.LanguageManager
import statusbar.StatusBarHelper
import top.wangchenyan.common.ui.activity.BaseActivity

abstract class BaseBindingActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity() {

    lateinit var _binding: VB

    val binding: VB
        get() = _binding

    lateinit var viewModel: VM

    /**
     * Final so every subclass gets its base context wrapped by LanguageManager.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.wrap(newBase))
    }

    /**
     * 创建ViewBinding
     */
    abstract fun createBinding(): VB

    /**
     * 初始化View操作
     */
    abstract fun initView()

    abstract fun initData()

    /**
     * 监听数据
     */
    abstract fun createObserver()

    /**
     * 监听器
     */
    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StatusBarHelper.setLightStatusBar(window.decorView)
        }
        // Each activity built on this base sets itself as the interceptor's appContext, so the one
        // created last is the one held.
        TokenOutInterceptor.appContext = this
        _binding = createBinding()
        // setContentView and initView run only after _binding is assigned, because the binding
        // getter throws while the lateinit field is unset.
        setContentView(binding.root)
        initView()
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java) as VM
        initData()
        initListener()
        createObserver()
    }

    fun getSafeBinding(): VB? {
        return if (isBindingAvailable()) {
            binding
        } else {
            null
        }
    }

    /**
     * isInitialized guards the lateinit field, so a call before onCreate, or while finishing or
     * destroyed, gets false instead of an exception.
     */
    fun isBindingAvailable(): Boolean {
        return this::_binding.isInitialized && !isDestroyed && !isFinishing
    }
}

/** The binding under its getter's name, as MainActivity reads it. */
fun <VB : ViewBinding> BaseBindingActivity<VB, *>.getBinding(): VB = binding
