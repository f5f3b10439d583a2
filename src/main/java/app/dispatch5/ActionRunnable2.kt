package app.dispatch5

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.RemoteException
import android.util.Pair
import android.view.Surface
import android.widget.TextView
import androidx.fragment.app.T_2
import androidx.fragment.app.e_2
import androidx.media3.exoplayer.U_2
import com.fenlator.mvc.drama.detail.PlayChapterCoroutine
import app.channels.ChannelFactory
import app.events.OutputEventDispatcher
import app.events.OutputSink
import app.executor.TaskExecutor.Releasable
import app.media.MediaTimeline
import app.notification.NotificationBuilder
import app.platform.ChannelSettings
import app.platform.NotificationChannels
import app.session.ListenableFutureHolder
import app.session.MediaControllerHolder
import app.session.MediaSessionHolder
import app.session.PlayerState
import app.session.RecoveryOptions
import app.surface.TextureHolder
import app.util.Logger
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.common.popup.BuyConfirmPopup
import com.fenlator.customer.service.v3.CustomerServiceEntryCoordinator
import com.fenlator.customer.service.v3.CustomerServiceEntryRule
import com.fenlator.ext.ToastKt
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.ComicPlayerState
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import com.fenlator.service.MusicService
import com.fenlator.service.PlayerManager
import com.fenlator.storage.db.MusicDatabase
import com.fenlator.ui.payment.PaymentLauncher
import kotlin.jvm.internal.Ref.ObjectRef as D_2

/** Runs one of several deferred actions, selected by [kind]. */
class ActionRunnable2(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : Runnable {
    /**
     * The kind decides how target and arg are cast. A value of the wrong type for its kind throws
     * ClassCastException before any work is done.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val action = arg as PendingAction
                action.perform()
            }
            // The Surface for the new texture is built first, and listeners move to it before the
            // previous texture and surface are released. No listener is ever handed a released
            // surface.
            1 -> {
                val holder = target as TextureHolder
                val texture = arg as SurfaceTexture
                val surface = Surface(texture)
                val oldTexture = holder.texture
                val oldSurface = holder.surface
                holder.texture = texture
                holder.surface = surface
                for (listener in holder.listeners) {
                    listener.onSurfaceChanged(surface)
                }
                // Either old value is null on the first swap, and then nothing is released.
                oldTexture?.release()
                oldSurface?.release()
            }
            2 -> {
                val controller: T_2 = target as e_2
                val operation = arg as T_2.c_2
                controller.a(operation)
            }
            3 -> {
                val forwarder = target as U_2.a_2
                val pair = arg as Pair<*, *>
                val eventListener = forwarder.`this$0`.h
                eventListener.onPeriodEvent((pair.first as Int), pair.second as PlayChapterCoroutine.Result)
            }
            4 -> {
                val wrapper = target as androidx.media3.exoplayer.hls.m_2
                val item = arg as androidx.media3.exoplayer.hls.i
                val owner = wrapper.c
                owner.`this$0`.b.d.get(item.m).c(true)
            }
            5 -> {
                val tag = FmApp.logTag
                val future = target as ListenableFutureHolder
                val app = arg as FmApp
                // If future.get() throws, the exception is swallowed and app.mediaController keeps
                // its previous value, which is not released.
                try {
                    val controller = future.get() as MediaControllerHolder
                    // The previous controller is released only after the new one is obtained, so
                    // at most one is held afterwards.
                    val old = app.mediaController
                    old?.release()
                    app.mediaController = controller

                    val db = MusicDatabase.provider.getInstance(app)

                    PlayerManager.instance.getController(db)
                    ToastKt.checkTagDebug(tag)
                } catch (e: Exception) {
                    e.toString()
                    ToastKt.checkTagInfo(tag)
                    e.toString()
                }
            }
            6 -> {
                val popup = target as BuyConfirmPopup
                val intent = arg as Intent
                PaymentLauncher.startActivityWhenWindowFocused(popup.context, intent)
            }
            7 -> {
                val coordinator = target as CustomerServiceEntryCoordinator
                val rule = arg as CustomerServiceEntryRule
                CustomerServiceEntryCoordinator.showInviteDialog(coordinator, rule)
            }
            8 -> {
                val fragment = target as ComicPlayerFragment
                val state = arg as ComicPlayerState
                fragment.jumpToPage(state.currentChapterIndex, false)
            }
            9 -> {
                val titleView = target as TextView
                val title = arg as String
                // The visible text is cleared, but the title stays available as the content
                // description for accessibility.
                titleView.text = ""
                titleView.contentDescription = title
            }
            10 -> {
                val catalogAdapter = target as D_2
                val recyclerView = arg as D_2
                NovelPlayerFragment.updateCatalog(catalogAdapter, recyclerView)
            }
            11 -> {
                val holder = target as BannerViewHolder
                val position = arg as Int
                holder.select(position)
            }
            12 -> {
                val service = target as MusicService
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // The channel is created only on API 26 and later, and only when none is found.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && NotificationChannels.find(notificationManager) == null) {
                    ChannelFactory.prepare()
                    val mediaPlaybackChannel: NotificationChannel =
                        ChannelFactory.create(service.getString(R.string.channel_media_playback))
                    ChannelSettings.configure(mediaPlaybackChannel)
                    notificationManager.createNotificationChannel(mediaPlaybackChannel)
                }

                // Enters the foreground with a minimal notification, then stops the service.
                val builder = NotificationBuilder(service, "fm_media_playback")
                builder.notification.icon = R.drawable.ic_notification_play
                builder.contentTitle = NotificationBuilder.limitLength(service.getString(R.string.channel_media_playback))
                builder.setFlag(8, true)
                builder.silent = true
                builder.setFlag(2, true)
                val notification: Notification = builder.build()
                service.startForeground(10086, notification)
                service.stopForeground(1)
                service.stopSelf()
                ToastKt.checkTagDebug(service.notificationExtraKey)
            }
            13 -> {
                // The release is in finally, so the queue is released even when the task throws.
                // The exception still propagates to the caller.
                val queue = target as Releasable
                val task = arg as Runnable
                try {
                    task.run()
                } finally {
                    queue.release()
                }
            }
            14 -> {
                val dispatcher = target as OutputEventDispatcher
                val config = arg as OutputSink.Config
                val listener = dispatcher.listener
                val collector = listener.`this$0`.r
                collector.k(config)
            }
            15 -> {
                // The new player and its listener are stored before the remote callback is told of
                // the change, so the callback sees a fully wired session.
                val session = target as RecoveryOptions
                val player = arg as MediaSessionHolder
                val playerState = session.playerState
                session.player = player
                val callback = RecoveryOptions.Callback(session, player)
                player.addListener(callback)
                session.playerListener = callback
                try {
                    playerState.remoteCallback.onPlayerChanged(0, player)
                } catch (e: RemoteException) {
                    Logger.warn("MediaSessionImpl", "Exception in using media1 API", e)
                }
                val compatSession = playerState.session
                compatSession.impl.platformSession.setActive(true)
                for (activeListener in compatSession.activeListeners) {
                    activeListener.onActiveChanged()
                }
                // The snapshot and commands are read after activation and after the listeners have
                // been notified.
                session.snapshot = player.takeSnapshot()
                session.updateCommands(player.getAvailableCommands())
            }
            else -> {
                // Every kind other than 0 to 15 reaches this branch.
                val playerState = target as PlayerState
                val player = arg as MediaSessionHolder
                val playbackState = player.createPlaybackState()
                playerState.session.setPlaybackState(playbackState)
                // The real timeline is sent only when the available commands contain 17. Otherwise
                // the empty timeline is sent.
                playerState.remoteCallback.onTimelineChanged(
                    if (player.getAvailableCommands().contains(17)) player.getCurrentTimeline() else MediaTimeline.EMPTY
                )
            }
        }
    }
}
