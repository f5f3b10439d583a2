package com.fenlator.mvc.drama.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenlator.databinding.FragmentDramaDetailBinding
import com.fenlator.ext.showToast
import com.google.android.flexbox.FlexboxLayout
import top.wangchenyan.common.ui.fragment.BaseFragment

/*
 * What DramaDetailFragment and its helpers call that its base classes don't give. The route's extras
 * ("id", "realtime_data", "is_like") come on the hosting activity's intent; the loads and observers
 * run in the view's scope.
 */

internal val DramaDetailFragment.intent: Intent get() = requireActivity().intent

internal fun DramaDetailFragment.finish() = requireActivity().finish()

/** Shows the loading dialog while [show] is true, else dismisses it. */
internal fun BaseFragment.setLoading(show: Boolean) = if (show) showLoading() else dismissLoading()

internal fun DramaDetailFragment.showLoadingDialog() = showLoading()

internal fun DramaDetailFragment.showLoadSuccess() {
    dismissLoading()
    mLoadService?.showSuccess()
}

/** Shows the retry page and the server's message, if any. */
internal fun DramaDetailFragment.showLoadError(msg: String?) {
    dismissLoading()
    showLoadCallback()
    if (!msg.isNullOrEmpty()) showToast(msg)
}

/** Reports the opened title to the browse history. */
internal suspend fun DramaDetailFragment.loadDramaData(id: Long) = ReportBrowseHistoryCoroutine(id).invoke()

/** Loads the detail and the first chapter page of this audio drama (business type 1). */
internal suspend fun DramaDetailFragment.loadDetailData() = loadData(1)

/** Keeps the title icons in step with the login state. */
internal suspend fun DramaDetailFragment.loadDetailInfo() = collectTitleFlow()

/** Binds each detail the view model loads. */
internal suspend fun DramaDetailFragment.observeData() = DramaDetailDataObserver(this).invoke()

/** Shows the number of chapters loaded so far in the episodes tab. */
internal suspend fun DramaDetailFragment.observeCount() {
    dramaViewModel.count.collect { (loaded, total) ->
        binding.tabLayout.getTabAt(0)?.let { bindTabTitle(it, 0, maxOf(loaded, total)) }
    }
}

/** Shows the loading dialog while the chapter list pages load. */
internal suspend fun DramaDetailFragment.observeLoading() {
    dramaViewModel.loading.collect { setLoading(it) }
}

/** Saves the listening progress of this title's chapters as the player reports it. */
internal suspend fun DramaDetailFragment.loadPlayerState() = PlayBarSongObserver2(this).invoke()

/* The header views under the names the detail code uses. */
internal val FragmentDramaDetailBinding.playBarContainer: View get() = playBar
internal val FragmentDramaDetailBinding.titleBar: View get() = toolbar
internal val FragmentDramaDetailBinding.topThemeView: View get() = separatorView
internal val FragmentDramaDetailBinding.ivCover get() = imageView
internal val FragmentDramaDetailBinding.tvName: TextView get() = textView
internal val FragmentDramaDetailBinding.titleText: TextView get() = textView
internal val FragmentDramaDetailBinding.tvPlayNum: TextView get() = secondTextView
internal val FragmentDramaDetailBinding.subtitleText: TextView get() = secondTextView
internal val FragmentDramaDetailBinding.tvUpdateStatus: TextView get() = firstTextView
internal val FragmentDramaDetailBinding.tvSynopsis get() = shrinkTextView
internal val FragmentDramaDetailBinding.layoutHeader get() = shapeLinearLayout
internal val FragmentDramaDetailBinding.tagContainer: FlexboxLayout get() = flexboxLayout
