/*
 * One object serves several callback interfaces, and each callback reads the stored self and
 * Setting_security_Pref fields with the casts it needs. The constructor used decides what those
 * fields hold. The general one takes any id and objects, the parentId one fixes id 6 with a
 * library parent id and params, and the a1_2 one fixes id 5 with a session and extras. A callback
 * called on an instance built for another purpose fails its cast with ClassCastException, so each
 * instance must only be registered where its field types match.
 */
package com.fenlator.main

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.view.View
import androidx.preference.Preference
import com.fenlator.customer.service.v3.ConfirmClickListener
import com.fenlator.main.goods.BuyVipActivity
import com.zhpan.bannerview.BannerViewPager
import language.LanguageHandler
import java.io.Serializable
import java.util.ArrayList
import java.util.Objects
import v1.I1_2
import v1.a1_2
import v1.z1_2
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.Player
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.google.common.collect.ImmutableList
import androidx.media3.session.LibraryResult
import com.google.common.util.concurrent.Futures
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.BundleListRetriever

class CallbackDispatcher : Preference.OnPreferenceChangeListener, BannerViewPager.b_2, v1.n0_2.c_2, ListenerSet.Event<Player.Listener>, a1_2.g_2, z1_2.e_2 {
    /**
     * Chooses a branch only in g, where 2 means a media item list and any other value means
     * playback parameters.
     */
    val id: Int
    val self: Any?
    val Setting_security_Pref: Any?

    constructor(self: Any?, id: Int, preference: Any?) : super() {
        this.id = id
        this.self = self
        this.Setting_security_Pref = preference
    }

    /**
     * i and i1 are not stored.
     */
    constructor(parentId: String?, i: Int, i1: Int, params: MediaLibraryService.LibraryParams?) : super() {
        this.id = 6
        this.self = parentId
        this.Setting_security_Pref = params
    }

    constructor(session: a1_2, i1: I1_2?, extras: Bundle?) : super() {
        this.id = 5
        this.self = session
        this.Setting_security_Pref = extras
    }

    /**
     * Handles a language choice. The summary is set to the language's display name and the locale
     * is applied before the dialog is shown, so both take effect before the user answers it.
     */
    override fun a(preference: Preference, newValue: Serializable) {
        var self = self as SettingsActivity.SettingsFragment
        var pref = Setting_security_Pref as Preference

        val value = newValue.toString()
        val fromValue = LanguageHandler.LanguageEnum.fromValue(value)
        val context: Context = self.requireContext()
        val summary = LanguageHandler.getDisplayName(
            fromValue,
            context
        )
        pref.summary = summary
        LanguageHandler.applyLanguage(
            self.requireContext(),
            LanguageHandler.LanguageEnum.fromValue(value).getLocale()
        )
        val builder: AlertDialog.Builder =
            self.createDialogBuilder().setTitle(self.getString(R.string.settings_security_change_title))
                .setMessage(self.getString(R.string.settings_security_change_message))
                .setPositiveButton(
                    self.getString(R.string.settings_clear_ok),
                    ConfirmClickListener(self, 1)
                ).setNegativeButton(
                    self.getString(R.string.settings_clear_cancel),
                    CancelClickListener()
                )
        self.showDialog(builder)
    }

    /**
     * Here self must be a v1.u0_2.d_2 and the stored object an Int, which is passed to the
     * listener together with the item read from self.
     */
    override fun b(listener: Player.Listener) {
        val mediaItem = (self as v1.u0_2.d_2).a.s()
        listener.p0(Setting_security_Pref as Int, mediaItem)
    }

    /**
     * Only the recent root parent id passes the first check. A result is built when
     * sessionImpl.h.m is non-null and sessionImpl.s.f() is not 1. A null sessionImpl.h.m instead
     * gives a future holding an error result with code -6, and both futures are already complete
     * when returned.
     */
    override fun c(session: v1.O0_2, controller: MediaSession.ControllerInfo, i: Int): Any {
        val sessionImpl = session as MediaLibraryService.MediaLibrarySession
        val parentId = self as String?
        val params = Setting_security_Pref as MediaLibraryService.LibraryParams?
        if (!Objects.equals(parentId, "androidx.media3.session.recent.root")) {
            sessionImpl.u(controller)
            throw NullPointerException()
        }
        val future: com.google.common.util.concurrent.m_2<*>
        if (sessionImpl.h.m != null) {
            if (sessionImpl.s.f() == 1) {
                SettableFuture<Any>()
                if (sessionImpl.z) {
                    sessionImpl.e()
                }
                throw NullPointerException()
            }
            val clippingBuilder = MediaItem.ClippingConfiguration.Builder()
            val liveBuilder = MediaItem.LiveConfiguration.Builder()
            val requestMetadata = MediaItem.RequestMetadata.EMPTY
            val metadataBuilder = MediaMetadata.Builder()
            metadataBuilder.q = false
            metadataBuilder.r = true
            val metadata = MediaMetadata(metadataBuilder)
            // A single placeholder item for the recent-items root
            val items = ImmutableList.of(MediaItem("androidx.media3.session.recent.item",
                MediaItem.ClippingProperties(clippingBuilder), null, MediaItem.LiveConfiguration(liveBuilder), metadata, requestMetadata))
            val iterator = items.listIterator(0)
            while (iterator.hasNext()) {
                LibraryResult.c(iterator.next() as MediaItem)
            }
            // The result gets code 0, the current elapsedRealtime timestamp, the caller's params
            // and a copy of the one-item list.
            future = Futures.immediateFuture(LibraryResult(0, SystemClock.elapsedRealtime(), params, null,
                ImmutableList.copyOf(items), 3))
        } else {
            future = Futures.immediateFuture(LibraryResult.ofError(-6))
        }
        return future
    }

    /**
     * Banner click: self is the BuyVipActivity and the stored object is the banner list, which is
     * passed along with the clicked view and position.
     */
    override fun d(position: Int, view: View) {
        BuyVipActivity.handleBannerClick(
            self as BuyVipActivity,
            Setting_security_Pref as ArrayList<*>,
            view,
            position
        )
    }

    /**
     * Expects an instance from the a1_2 constructor, where self is the session that the controller
     * is passed on to.
     */
    override fun e(controller: MediaSession.ControllerInfo) {
        val extras = Setting_security_Pref as Bundle?
        val session = self as a1_2
        if (extras == null) {
            val bundle = Bundle.EMPTY
        }
        session.g.n(controller)
    }

    @Throws(RemoteException::class)
    override fun g(controller: v1.l_2, seq: Int) {
        val session = self as v1.n0_2
        // For id 2, each MediaItem is converted with c(true) and the results reach the controller
        // in a BundleListRetriever. Any other id, including 5 and 6 from the fixed constructors,
        // treats the stored object as PlaybackParameters.
        when (id) {
            2 -> {
                val builder = ImmutableList.Builder<Any>()
                val list = Setting_security_Pref as List<*>
                var index = 0
                while (index < list.size) {
                    builder.c((list[index] as MediaItem).c(true))
                    index++
                }
                val bundles = builder.h()
                controller.l0(session.c, seq, BundleListRetriever(bundles))
            }

            else -> {
                val playbackParameters = Setting_security_Pref as PlaybackParameters
                val bundle = Bundle()
                bundle.putFloat(PlaybackParameters.e, playbackParameters.a)
                bundle.putFloat(PlaybackParameters.f, playbackParameters.b)
                controller.R(session.c, seq, bundle)
            }
        }
    }
}
