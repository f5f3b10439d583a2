/*
 * Adapts one object to many listener and function interfaces, with target cast to a type chosen by
 * the interface and, for some methods, by kind. Kind changes behaviour only in accept, the
 * one-argument apply and onConfigureTab. The result listener, the pair function, the preference
 * click, the fragment result and the insets handler each cast target to one fixed type. A target
 * of the wrong type fails with a ClassCastException when the callback fires.
 */
package app.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.FragmentResultListener
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.fenlator.common.CurrencyUtil
import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.customer.service.v3.CustomerServiceV3UiState
import com.fenlator.ext.FindSuccessCallback
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.AboutActivity
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.activity.ActivityCenterFragment
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvp.presenter.BannerCacheAction
import com.fenlator.mvp.presenter.DramaPageExtractor
import com.fenlator.mvp.presenter.RetryErrorPairFactory
import com.fenlator.mvp.viewbinder.find.RecommendTabsBinder
import com.fenlator.service.PlayerState
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.ext.FindErrorCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import androidx.media3.common.MediaItem
import app.tasks.ArtworkSkin
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import app.prefs.AppSettings
import java.util.Objects
import com.blankj.utilcode.util.SizeUtils
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult
import helper.FmAppHelper

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the object it acts on.
 */
class SwitchingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ActivityResultCallback<Uri?>,
    Consumer<Any?>,
    Preference.OnPreferenceClickListener,
    OnApplyWindowInsetsListener,
    TabLayoutMediator.TabConfigurationStrategy,
    io.reactivex.functions.Function<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>,
    FragmentResultListener {

    /**
     * A null result does nothing.
     */
    override fun onActivityResult(result: Uri?) {
        val uri = result
        val fragment = target as CustomerServiceConversationFragment
        if (uri != null) {
            // Falls back to 30 seconds when bootstrap, capabilities or maxVideoSeconds is null.
            val maxVideoSeconds = (fragment.viewModel.state.value as CustomerServiceV3UiState)
                .bootstrap?.capabilities?.maxVideoSeconds ?: 30
            // Sending runs in the view lifecycle's scope, so it is cancelled when the fragment's
            // view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.sendVideo(uri, maxVideoSeconds)
            }
        }
    }

    /**
     * Kind 6 and 15 have their own handlers. Every other kind expects a FindErrorCallback in target.
     */
    override fun accept(value: Any?) {
        // The value is handed on unchanged. For kind 15 it is cast to a nullable banner list
        // without a check.
        when (kind) {
            6 -> (target as FindSuccessCallback).invoke(value)
            15 -> (target as BannerCacheAction).invoke(value as List<Banner>?)
            else -> (target as FindErrorCallback).invoke(value)
        }
    }

    override fun apply(input: Any): Any? {
        // Only kind 14 transforms its input. Every other kind returns the input as it is.
        return when (kind) {
            14 -> (target as DramaPageExtractor).invoke(input as HttpResult<DramaPageBean>)
            else -> input
        }
    }

    override fun apply(first: Any, second: Any): Any {
        // Ignores kind, and it needs the first argument to be a Throwable and the second an Int.
        return (target as RetryErrorPairFactory).invoke(first as Throwable, second as Int)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as AboutActivity.AboutPreferenceFragment
        // The string is read by resource id from the fragment and opened as a URL. Returning true
        // marks the click as handled.
        val desc = fragment.getString(2131951646)
        fragment.openUrl(desc)
        return true
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 12 lets the detail fragment title the tab, kind 17 reads titles from a list, and
        // every other kind labels tabs from the buy popup's unlock mode.
        when (kind) {
            12 -> (target as DramaDetailFragment).bindTabTitle(tab, position, 0)
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as List<RecommendTabsBinder.RecommendItem.TabData>
                // getOrNull avoids an index error when position is past the list. With two items,
                // position 3 gets "Tab 3".
                val tabData = items.getOrNull(position)
                tab.setText(if (tabData != null) tabData.title else "Tab $position")
            }
            else -> {
                val popup = target as PlayMediaBuyPopup
                // Ordinals 0 to 2 label only the first tab, while ordinal 3 labels the first two.
                // For example, ordinal 3 at position 1 takes the second string, and any other
                // position gets null text. Ordinals above 3 throw.
                val text = when (popup.unlockMode.ordinal) {
                    // The localized string is filled with the argument "0".
                    0 -> if (position == 0) CurrencyUtil.getLocalizedString(popup.context, 2131952521, "0") else null
                    1 -> if (position == 0) popup.context.getString(2131953788) else null
                    2 -> if (position == 0) popup.context.getString(2131953671) else null
                    3 -> when (position) {
                        0 -> popup.context.getString(2131953788)
                        1 -> popup.context.getString(2131953671)
                        else -> null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                tab.setText(text)
                Objects.toString(tab.text)
                checkTagDebug(PlayMediaBuyPopup::class.simpleName)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The artwork skin sheet's result is applied as the player screen applies it.
        FmAppHelper(9, target as PlayingActivity).onFragmentResult(requestKey, bundle)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The when has only an else branch, so every kind takes this path.
        return when (kind) {
            else -> {
                val fragment = target as ActivityCenterFragment
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // Padding and height are changed only when the top padding differs from the status
                // bar height, so repeated inset passes with the same value leave layout alone.
                if (view.paddingTop != statusBarHeight) {
                    view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
                    val layoutParams = view.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // The height is a 56dp bar plus the status bar. If 56dp is 168px and the
                    // status bar is 72px, the height becomes 240px.
                    layoutParams.height = SizeUtils.dp2px(56f) + statusBarHeight
                    view.layoutParams = layoutParams
                }
                // The insets are returned unchanged, not consumed.
                insets
            }
        }
    }
}
