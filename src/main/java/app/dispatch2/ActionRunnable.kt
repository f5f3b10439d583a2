package app.dispatch2

import analytics.AnalyticsCollector
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import app.click.ListFooter
import app.dispatch3.TaskRunnable
import chat.ChatMessage
import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.main.SettingsActivity
import com.fenlator.main.playing.artwork.PlayerArtworkView
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.discover.home.HomeFragment
import com.fenlator.mvc.home.v3.HomeV3Fragment
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.fenlator.widget.view.ImageView
import com.fenlator.widget.view.PullToRefreshLayout
import compat.ContextServices
import compat.ListenerDispatch
import delegate.AppDelegate
import java.lang.ref.WeakReference
import locale.Locales
import locale.PlatformLocales
import storage.LocaleStorage
import surface.TextureSurface
import sync.PendingCounter
import androidx.lifecycle.Lifecycle

/** Runs one of several deferred actions, selected by [type], on [target]. */
class ActionRunnable(@JvmField val type: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        // 0 to 21 are matched explicitly, and any other value treats target as a PendingCounter.
        when (type) {
            0 -> androidx.media3.exoplayer.rtsp.f_2.x(target as androidx.media3.exoplayer.rtsp.f_2)
            1 -> PlayerArtworkView.refreshState(target as PlayerArtworkView)
            2 -> {
                val view = target as View
                // Flag 1 is SHOW_IMPLICIT.
                ContextServices.Impl.getSystemService(view.context, InputMethodManager::class.java).showSoftInput(view, 1)
            }
            3 -> {
                val player = target as TextureSurface
                val surface = player.surface
                // Listeners are told only when a surface exists, and before it is released.
                if (surface != null) {
                    player.listeners.forEach { it.onRelease() }
                }
                player.texture?.release()
                surface?.release()
                // Clearing both fields makes a repeated run release nothing twice.
                player.texture = null
                player.surface = null
            }
            4 -> {
                val runner = target as ComponentActivity.f_2
                runner.b?.run()
                // The action runs at most once. A second run finds it cleared.
                runner.b = null
            }
            5 -> (target as com.fenlator.common.NightModeManager).onTimeChanged()
            6 -> CustomerServiceConversationFragment.update(target as CustomerServiceConversationFragment)
            7 -> {
                val fragment = target as SettingsActivity.SettingsFragment
                // The follow-up task is posted 300 ms later on the list view.
                fragment.listView.postDelayed(TaskRunnable(6, fragment), 300L)
            }
            8 -> {
                val activity = target as LoginContainerActivity
                // A finishing activity is not animated.
                if (!activity.isFinishing) activity.animatedContent.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            9 -> {
                val fragment = target as PhoneLoginFragment
                fragment.binding.inputField.requestFocus()
                fragment.showKeyboard(fragment.binding.inputField)
            }
            10 -> {
                val fragment = target as com.fenlator.mvc.category.CategoryChildFragment
                fragment.binding.scrollView.smoothScrollTo(0, 0)
            }
            11 -> {
                val fragment = target as HomeFragment
                // A detached fragment is skipped, so no list or adapter is changed.
                if (fragment.isAdded) {
                    fragment.finishLoading()
                    val items = fragment.items
                    // Append the footer only once.
                    if (items.none { it is ListFooter }) {
                        items.add(ListFooter.LoadingFooter)
                        // After the add, the footer sits at size - 1. For example, 5 items become
                        // 6 and position 5 is notified.
                        fragment.adapter.notifyItemInserted(items.size - 1)
                    }
                }
            }
            12 -> {
                (target as com.fenlator.mvc.feed.v3.FeedV3Fragment).reload()
            }
            13 -> {
                val fragment = target as HomeV3Fragment
                // Only a fragment whose lifecycle is at least RESUMED is touched.
                if (fragment.lifecycle.b() >= Lifecycle.b_2.RESUMED) {
                    val adapter = fragment.adapter
                    val column = adapter.columns.getOrNull(0)
                    // A banner carousel in the first column is rebound at position 0. Otherwise
                    // null is posted to onBannerShown.
                    if (column?.sourceType == "banner_carousel") adapter.notifyItemChanged(0)
                    else adapter.onBannerShown.post(null)
                }
            }
            14 -> (target as MediaCommentPopup).updateComments(true)
            15 -> (target as com.fenlator.widget.SlideCaptchaView).reset()
            16 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The migration runs once on API 33 and later, and only while the holder service
                // component is not yet enabled. Stored locales are copied to the platform only if
                // it reports none. Enabling the component afterwards makes later runs skip this
                // block.
                if (sdkInt >= 33) {
                    val context = target as android.content.Context
                    val localeComponent = android.content.ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    if (context.packageManager.getComponentEnabledSetting(localeComponent) != android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val appLocales: Locales
                        if (sdkInt >= 33) {
                            // Use the locale service of the first live delegate that has a context.
                            var localeManager: Any? = null
                            val iterator = AppDelegate.activeDelegates.ElementIterator()
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as AppDelegate? ?: continue
                                val delegateContext = delegate.getContextForDelegate()
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            appLocales = if (localeManager != null) {
                                Locales(PlatformLocales(AppDelegate.Api33.getApplicationLocales(localeManager)))
                            } else {
                                Locales.EMPTY
                            }
                        } else {
                            appLocales = AppDelegate.storedLocales ?: Locales.EMPTY
                        }
                        if (appLocales.impl.list.isEmpty()) {
                            val locale = LocaleStorage.readLocales(context)
                            context.getSystemService("locale")?.let {
                                AppDelegate.Api33.setApplicationLocales(it, AppDelegate.Api24.forLanguageTags(locale))
                            }
                        }
                        // The first 1 is COMPONENT_ENABLED_STATE_ENABLED and the second is
                        // DONT_KILL_APP, so the process keeps running.
                        context.packageManager.setComponentEnabledSetting(localeComponent, 1, 1)
                    }
                }
                // This is set on every path, including below API 33 and when migration was
                // skipped.
                AppDelegate.localesSynced = true
            }
            17 -> {
                val view = target as ImageView
                view.requestLayout()
                view.invalidate()
            }
            18 -> {
                val layout = target as PullToRefreshLayout
                // The first child becomes the scroll target. A scroll listener is attached only
                // when it is a RecyclerView.
                layout.scrollTarget = layout.getChildAt(0)
                (layout.scrollTarget as? androidx.recyclerview.widget.RecyclerView)?.addOnScrollListener(app.ui.widget.RefreshScrollListener(layout))
                layout.setupHeader()
                layout.setupFooter()
                layout.setupRefresh()
                layout.setupLoadMore()
            }
            19 -> (target as ChatMessage).setActive(false)
            20 -> {
                val collector = target as AnalyticsCollector
                val eventTime = collector.createEventTime()
                // The event is sent before the listeners are released, so they still receive it.
                collector.sendEvent(eventTime, 1028, ListenerDispatch(18, eventTime))
                collector.listeners.release()
            }
            21 -> (target as androidx.media3.exoplayer.dash.DashMediaSource).A(false)
            else -> {
                val output = target as PendingCounter
                // Each run takes one from the pending count, and released counters are ignored.
                // Reaching zero completes the counter. Going below zero records an
                // IllegalStateException instead. The nested lock is the same monitor, so it
                // re-enters without blocking.
                synchronized(output.lock) {
                    if (!output.released) {
                        val remaining = --output.pendingCount
                        if (remaining <= 0L) {
                            if (remaining < 0L) synchronized(output.lock) { output.error = IllegalStateException() }
                            else output.onComplete()
                        }
                    }
                }
            }
        }
    }
}
