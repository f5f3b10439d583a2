/*
 * Shows one notice in a WebView. The notice ID comes from the hosting activity's intent, and the
 * activity finishes when no positive ID is found. Setup colours the status bar from the theme
 * background, enables JavaScript and DOM storage, and exposes an image-tap bridge. It then
 * launches two lifecycle coroutines: one feeds the activity-scoped view model's noticeResult into
 * a NoticeCollector, and the other loads the notice and, on success, reports it as read.
 */
package com.fenlator.mvc.notice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.api.ApiServices
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.databinding.FragmentNoticeDetailBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.notice.viewmodel.NoticeDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import app.actions.DelayedAction
import event.NoticeReadEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import top.wangchenyan.common.ext.viewBindings

/**
 * 公告详情（H5 WebView 展示）。通过 [noticeId] 从 getIntent 的 "noticeId" 或 "id" 键获取公告 ID。
 * 通过 [NoticeDetailViewModel] 加载详情，加载成功后上报已读。
 */
class NoticeDetailFragment : BaseUserPrefsFragment() {
    var noticeId: Long = 0L
    val logTag: String? = NoticeDetailFragment::class.simpleName

    val binding by viewBindings<FragmentNoticeDetailBinding>()
    private val viewModel: NoticeDetailViewModel by activityViewModels()

    override fun createContentView(): View = binding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        super.setupViews()

        // A positive "noticeId" wins, otherwise "id" is used. For example, noticeId 0 with id 42
        // gives 42, and with both missing the result is 0, which finishes the activity.
        noticeId = requireActivity().intent.getLongExtra("noticeId", 0L).takeIf { it > 0 }
            ?: requireActivity().intent.getLongExtra("id", 0L)
        checkTagDebug(logTag)
        if (noticeId <= 0) {
            requireActivity().finish()
            return
        }
        configWindowInsets {
            fillStatusBar()
            // Resolves the theme's colorBackground, falling back to transparent if it is unset.
            // The TypedArray must be recycled after use.
            val array = requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            val surfaceColor = array.getColor(0, Color.TRANSPARENT)
            array.recycle()
            statusBarColor(surfaceColor)
        }

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(binding.toolbar)
        }.init()

        binding.noticeBack.setOnClickListener(DispatchingClickListener2(18, this))

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // Page scripts reach the bridge as imageListener.openImage(url).
        binding.webview.addJavascriptInterface(ImageListenerBridge(requireContext()), "imageListener")
        binding.webview.webViewClient = NoticeWebViewClient(this)

        // The current field value is captured before the load coroutine starts.
        val id = noticeId
        // Collection runs in its own coroutine so that it does not hold up the load launched on
        // the next line.
        lifecycleScope.launch { observeNotice() }
        lifecycleScope.launch { loadData(id) }
    }

    private suspend fun observeNotice() {
        viewModel.noticeResult.collect(NoticeCollector(this))
    }

    /**
     * Loading is shown first. On failure result.message is passed to H; on success the read is
     * reported before J is called.
     */
    private suspend fun loadData(noticeId: Long) {
        showLoading()
        val result = viewModel.loadNotice(noticeId)
        if (!result.isSuccess()) {
            H(result.message)
        } else {
            reportRead(noticeId)
            J()
        }
    }

    /** Best-effort: failures are ignored. */
    suspend fun reportRead(noticeId: Long) {
        val v2Result = runCatching { ApiServices.getApiService().markMessageRead(1, noticeId) }.getOrNull()
        val v2Success = v2Result?.isSuccess() == true

        val adminResult = runCatching { ApiServices.getApiService().markNoticeRead(noticeId) }.getOrNull()
        val adminSuccess = adminResult?.isSuccess() == true

        if (v2Success || adminSuccess) {
            EventBus.getDefault().post(NoticeReadEvent(noticeId))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** JavaScript bridge that receives the URL of a tapped image. */
    class ImageListenerBridge(val context: Context) {
        /**
         * Holds at most one URL, which is replaced on each tap.
         */
        val urls = ArrayList<String>()

        @JavascriptInterface
        fun openImage(url: String?) {
            // JavascriptInterface methods run off the main thread, so the follow-up work is posted
            // to the main looper.
            if (url != null && !url.isBlank()) {
                urls.clear()
                urls.add(url)
                Handler(Looper.getMainLooper()).post(DelayedAction(10, this))
            }
        }
    }
}
