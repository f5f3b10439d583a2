/*
 * Shows the splash screen and counts down to leaving it. View-model state hides the progress bar
 * and may show an error. Domain data reveals the content and loads the splash image, whose
 * ImageLoadCallback starts the countdown. The countdown coroutine relabels the enter button each
 * second and, at zero, reports to the host through OnCountdownListener; the enter and skip buttons
 * report to it at once.
 */
package com.fenlator.mvc.splash.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.databinding.FragmentSplashBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.tagDebug
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings

class SplashFragment : BaseSplashFragment() {
    /**
     * Implemented by the host; it gets the countdown job, which is null if a button is tapped
     * before any countdown starts.
     */
    interface OnCountdownListener {
        fun onCountdownFinished(job: Job?)
    }

    internal val logTag: String = SplashFragment::class.java.simpleName

    private val binding: FragmentSplashBinding by viewBindings()

    private val viewModel: SplashViewModel by viewModels()
    private var listener: OnCountdownListener? = null

    private var fadeAnimation: AlphaAnimation? = null
    private var countDownJob: Job? = null

    /**
     * With a 1000 ms tick the button counts 3, 2, 1, 0, about three seconds in all.
     */
    private val countdownSeconds: Int = 3 // 倒计时的秒数
    private val tickIntervalMillis: Long = 1000 // 每次tick的间隔时间

    private var isCountDownStarted: Boolean = false // 标记倒计时是否已经开始

    private var pendingCount: Int = 0
    private val retryLimit: Int = 3

    private lateinit var accountService: UserService

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * 隐藏视图。
     */
    private fun hideViews() {
        with(binding) {
            adContainer.isVisible = false
            progressBar.isVisible = false
            contentLayout.isVisible = false
            messageText.isVisible = false
            skipButton.isVisible = false
        }
    }

    /**
     * 显示视图，并设置初始值。
     */
    private fun showViews() {
        with(binding) {
            adContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_background_grey))
            adContainer.isVisible = true
            // The progress bar stays visible until the first view-model state arrives.
            progressBar.isVisible = true
            contentLayout.isVisible = false
            messageText.isVisible = false
            skipButton.isVisible = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast so listener is set while attached; onDetach clears it, hence the null-safe
        // calls.
        if (context !is OnCountdownListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownJob?.cancel() // 取消任务，防止协程泄漏
        countDownJob = null // 重置任务
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * 在视图创建后初始化视图、绑定数据和设置监听器。
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        hideViews()
        showViews()

        // 初始化动画并应用到 overLayout
        fadeAnimation = AlphaAnimation(0.3f, 1.0f).apply {
            // Fades the overlay from 30% to full opacity over two seconds.
            duration = 2000
            setAnimationListener(SplashAnimationListener())
        }

        binding.overlayLayout.startAnimation(fadeAnimation)

        // 设置“进入”按钮的点击监听器
        binding.enterButton.setOnClickListener {
            // The job is passed on, not cancelled here; stopping it is left to the host.
            listener?.onCountdownFinished(countDownJob)
        }

        // 设置“跳过”按钮的点击监听器
        binding.skipButton.setOnClickListener {
            listener?.onCountdownFinished(countDownJob)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = false
            // An error names its cause (no reachable server, bad region settings) in the message line.
            if (it is SplashViewModel.UiState.Error) binding.messageText.setText(it.messageRes)
            binding.messageText.isVisible = it is SplashViewModel.UiState.Error
        }

        viewModel.domainFlow.observe(viewLifecycleOwner) { data ->
            binding.contentLayout.isVisible = data != null
            // The site's splash image; the countdown starts once it has loaded or failed (ImageLoadCallback).
            if (data != null) Glide.with(this).load(data.getImgUrl()).listener(ImageLoadCallback(this)).into(binding.logoImage)
        }
    }

    /**
     * 开始倒计时并更新UI。
     */
    internal fun startCountDown() {
        // The countdown needs loaded site data; without it the call only logs and returns, leaving
        // the enter button hidden.
        if (viewModel.domainFlow.value == null) {
            tagDebug(logTag)
            return
        }

        isCountDownStarted = true
        // Cancelling first keeps a single loop running if the image callback fires more than once.
        countDownJob?.cancel() // 如果已经有之前的任务，先取消

        with(binding) {
            enterButton.isVisible = true
        }

        // Launched in the view's lifecycle scope, so the loop also stops when the view is
        // destroyed.
        countDownJob = viewLifecycleOwner.lifecycleScope.launch {
            val start = System.currentTimeMillis()
            var countValue = countdownSeconds

            while (countValue >= 0) {
                val diff: Long = System.currentTimeMillis() - start
                // The count comes from elapsed wall time rather than loop passes, so delay drift
                // does not add up; e.g. 2500 ms elapsed gives count 2 and shows 1.
                val count: Int = (diff / tickIntervalMillis).toInt()
                countValue = countdownSeconds - count

                binding.enterButton.text = getString(R.string.splash_enter_button_text, countValue)

                // 只有在需要更新时才进行延迟
                if (countValue > 0) {
                    // Sleeps until the next whole-second mark after start: at countValue 3 with 20
                    // ms elapsed, (3 - 3 + 1) * 1000 - 20 = 980 ms.
                    val delayTime = (countdownSeconds - countValue + 1) * tickIntervalMillis + start - System.currentTimeMillis()

                    if (delayTime > 0) {
                        delay(delayTime)
                    }
                } else {
                    // Any value at or below zero ends the loop here, after the button has shown
                    // it.
                    listener?.onCountdownFinished(countDownJob)
                    break // 倒计时结束，跳出循环
                }
            }
        }
    }
}
