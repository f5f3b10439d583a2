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
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.account.login.phone.PhoneLoginTask
import com.fenlator.mvc.activity.ActivityCenterFragment
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.mine.home.HistoryFragment
import com.fenlator.mvp.presenter.BannerCacheAction
import com.fenlator.mvp.presenter.DramaPageExtractor
import com.fenlator.mvp.presenter.RetryErrorPairFactory
import com.fenlator.mvp.viewbinder.find.RecommendTabsBinder
import com.fenlator.service.PlayerState
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.utils.timer.FailureHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import androidx.media3.common.MediaItem
import app.tasks.ArtworkSkin
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import runnables.ScrollRestoreRunnable
import app.prefs.AppSettings
import java.util.Objects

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
    OnItemClickListener,
    io.reactivex.functions.Function<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>,
    FragmentResultListener {

    /**
     * A null result is ignored. Otherwise the clip limit comes from the current UI state and falls
     * back to 30 seconds when bootstrap or capabilities are absent.
     */
    override fun onActivityResult(result: Uri?) {
        val uri = result
        val fragment = target as CustomerServiceConversationFragment
        if (uri != null) {
            val maxVideoSeconds = (fragment.viewModel.uiState.value as CustomerServiceV3UiState)
                .bootstrap?.capabilities?.maxVideoSeconds ?: 30
            // Sending runs in the view lifecycle scope, so it is cancelled if the fragment's view
            // is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.sendPickedMedia(uri, maxVideoSeconds)
            }
        }
    }

    /**
     * Kind 6 and 15 have their own handlers. Every other kind expects a FailureHandler in target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            6 -> (target as FindSuccessCallback).invoke(value)
            15 -> (target as BannerCacheAction).invoke(value)
            else -> (target as FailureHandler).invoke(value)
        }
    }

    /**
     * Only kind 14 transforms. Any other kind returns the input unchanged.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            14 -> (target as DramaPageExtractor).invoke(input)
            else -> input
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HistoryFragment.handleItemClick(target as HistoryFragment, adapter, view, position)
    }

    override fun apply(first: Any, second: Any): Any {
        return (target as RetryErrorPairFactory).invoke(first, second)
    }

    /**
     * The resource id only selects the string passed to openPage.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as AboutActivity.AboutPreferenceFragment
        val desc = fragment.getString(2131951646)
        fragment.openPage(desc)
        return true
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            12 -> (target as DramaDetailFragment).bindTab(tab, position, 0)
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as List<RecommendTabsBinder.RecommendItem.TabData>
                // A position past the end of the list gets the label "Tab N" instead of throwing.
                val tabData = items.getOrNull(position)
                tab.setText(if (tabData != null) tabData.title else "Tab $position")
            }
            else -> {
                val popup = target as PlayMediaBuyPopup
                // Unlock modes 0 to 2 label only the first tab. Mode 3 labels two tabs. Other
                // positions get null text, and an ordinal above 3 throws.
                val text = when (popup.unlockMode.ordinal) {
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
        val activity = target as PlayingActivity
        // The bundle may carry either key, both, or neither, and each is handled on its own.
        if (bundle.containsKey("skin")) {
            val current = activity.viewModel.currentItem.value as MediaItem?
            val fallback = if (current != null && PlayingActivity.isDrama(current)) ArtworkSkin.DreamPoster else ArtworkSkin.ClassicVinyl
            val skin = ArtworkSkin.fromKey(bundle.getString("skin"), fallback)
            val song = activity.viewModel.currentItem.value as MediaItem?
            if (song != null && PlayingActivity.isDrama(song)) {
                AppSettings.playerDramaArtworkSkin = skin.key
            } else {
                AppSettings.playerMusicArtworkSkin = skin.key
            }
            AppSettings.playerArtworkSkinVersion = 1
            activity.applySkin(skin)
        }
        if (bundle.containsKey("dynamic_enabled")) {
            val enabled = bundle.getBoolean("dynamic_enabled")
            AppSettings.playerDynamicArtworkEnabled = enabled
            // The view gets the value from isDynamicArtworkEnabled() rather than the raw flag, so
            // whatever that getter combines also applies here.
            activity.binding.artworkView.setDynamicEnabled(AppSettings.isDynamicArtworkEnabled())
            // Re-rendering with the current state makes the change visible without waiting for the
            // next state update.
            activity.renderPlayerState(activity.viewModel.playerState.value as PlayerState)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            10 -> {
                val fragment = target as PhoneLoginFragment
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // Keyboard height above the system bars, never negative.
                val keyboardHeight = if (imeVisible) {
                    (imeInsets.bottom - systemInsets.bottom).let { if (it < 0) 0 else it }
                } else 0
                // This must be read before the field is overwritten, because it records whether
                // the keyboard was open on the previous pass.
                val hadKeyboard = fragment.keyboardHeight > 0
                fragment.keyboardHeight = keyboardHeight
                // The panel is lifted only while a hint is visible, by at most dp(72) and never
                // more than the keyboard height. For example, dp(72) is 216 px at 3x density, so
                // with an 852 px keyboard the shift is 216.
                val adjust = if (keyboardHeight > 0 &&
                    (fragment.binding.primaryHint.visibility == View.VISIBLE ||
                        fragment.binding.secondaryHint.visibility == View.VISIBLE)
                ) {
                    fragment.dp(72).let { if (it > keyboardHeight) keyboardHeight else it }
                } else 0
                fragment.contentOffset = adjust
                fragment.binding.contentPanel.translationY = (-fragment.contentOffset).toFloat()
                // Padding is built from basePaddingBottom rather than the current padding, so
                // repeated inset passes do not add up.
                fragment.binding.scrollView.setPadding(
                    fragment.binding.scrollView.paddingLeft, fragment.binding.scrollView.paddingTop,
                    fragment.binding.scrollView.paddingRight, fragment.basePaddingBottom + keyboardHeight
                )
                // Scrolling is posted so it runs after the new padding has been laid out. The
                // restore runs only when the keyboard has just closed.
                if (keyboardHeight > 0) {
                    fragment.binding.scrollView.post(PhoneLoginTask(fragment, 1))
                } else if (hadKeyboard) {
                    fragment.binding.scrollView.post(ScrollRestoreRunnable(3, fragment))
                }
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
            else -> {
                val fragment = target as ActivityCenterFragment
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // The padding and height are only touched when the status bar height has changed,
                // which avoids a relayout on every inset pass.
                if (view.paddingTop != statusBarHeight) {
                    view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
                    val layoutParams = view.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // The bar keeps a 56dp content area below the status bar.
                    layoutParams.height = fragment.dp(56) + statusBarHeight
                    view.layoutParams = layoutParams
                }
                insets
            }
        }
    }
}
