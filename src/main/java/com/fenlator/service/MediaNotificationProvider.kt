/*
 * Builds the media playback notification for a Media3 session, using a custom RemoteViews layout
 * together with standard notification actions. Each createNotification call rebuilds everything
 * from the player's current state: it makes sure the channel exists, reads title and subtitle with
 * fallbacks, then picks one available command code for each of the previous, play/pause, next and
 * stop slots. That one action list drives the enabled state of the layout buttons, the builder's
 * actions, the compact-view indices and the delete intent, so all four stay consistent. The result
 * always carries the same notification id, so each rebuild replaces the previous notification.
 */
package com.fenlator.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.graphics.drawable.IconCompat
import com.fenlator.service.PlaybackErrorCodes.PlaybackError
import com.google.common.collect.ImmutableList
import androidx.media3.session.MediaStyleNotificationHelper.MediaStyle
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaNotification
import androidx.core.app.NotificationCompat
import androidx.media3.session.CommandButton

class MediaNotificationProvider(context: Context) :
    MediaNotification.Provider {

    /**
     * Keeping the application context means the provider never holds on to an Activity or Service
     * context passed in.
     */
    private val context = context.applicationContext
    private val notificationManager =
        this.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun createNotification(
        mediaSession: MediaSession,
        customLayout: ImmutableList<CommandButton>,
        actionFactory: MediaNotification.ActionFactory,
        onNotificationChangedCallback: MediaNotification.Provider.Callback
    ): MediaNotification {
        // On API 26 and above a notification posted to a channel that does not exist is not shown,
        // so the channel is checked before anything is built.
        ensureNotificationChannel()

        val player = mediaSession.player
        val mediaMetadata = player.mediaMetadata

        // A null or blank title falls back to the app name; the subtitle tries artist, then album
        // title, then app name, so a blank artist with album "X" gives "X".
        val mediaTitle = mediaMetadata.title?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.app_name)
        val mediaSubTitle = mediaMetadata.artist?.takeIf { it.isNotBlank() }
            ?: mediaMetadata.albumTitle?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.app_name)

        val isPlaying = player.isPlaying
        val playWhenReady = player.playWhenReady
        val playbackState = player.playbackState

        // Only codes the player currently reports as available survive; the LinkedHashSet keeps
        // the order of retryCodes and drops duplicates.
        val retryable = PlaybackErrorCodes.retryCodes.filterTo(LinkedHashSet()) { code ->
            player.isCommandAvailable(code)
        }
        // Each slot takes the first of its candidate commands that is available.
        val mediaActions = buildList<PlaybackError> {
            // If 6 is unavailable but 7 is available, Previous uses 7; if neither is, no Previous
            // entry is added and its layout button is later disabled. The add order fixes each
            // action's index in this list.
            val prevCode = if (6 in retryable) 6 else if (7 in retryable) 7 else null
            prevCode?.let { add(PlaybackError.Previous(it, requiresImmediateRetry = true)) }

            val playPauseCode = if (1 in retryable) 1 else null
            playPauseCode?.let { add(PlaybackError.PlayPause(it, requiresImmediateRetry = true)) }

            val nextCode = if (8 in retryable) 8 else if (9 in retryable) 9 else null
            nextCode?.let { add(PlaybackError.Next(it, requiresImmediateRetry = true)) }

            val stopCode = if (3 in retryable) 3 else null
            stopCode?.let { add(PlaybackError.Stop(it, requiresImmediateRetry = false)) }
        }

        // Playback states 1 and 4 do not count as playing even when playWhenReady is set.
        var playPauseResId = 0
        // A value of 1 selects the play icon and label; for example, playWhenReady true with
        // playbackState 4 still gives 1, while isPlaying true always leaves 0 and the pause icon.
        if (!(isPlaying || (playWhenReady && playbackState != 1 && playbackState != 4))) {
            playPauseResId = 1
        }

        // Keeps the indices of actions whose requiresImmediateRetry is true, at most three; with
        // all four present this is [0, 1, 2], and without Previous it is [0, 1] because Stop is
        // false.
        val compactViewIndices = mediaActions
            .mapIndexedNotNull { index, action -> action.requiresImmediateRetry.let { index.takeIf { _ -> it } } }
            .take(3)

        // The same RemoteViews is used for the collapsed, expanded and heads-up layouts.
        val views = RemoteViews(context.packageName, R.layout.view_player_notification).apply {
            setTextViewText(R.id.fm_player_notification_title, mediaTitle)
            setTextViewText(R.id.fm_player_notification_subtitle, mediaSubTitle)

            bindActionButton(
                this,
                R.id.fm_player_btn_prev,
                mediaActions.firstOrNull { it is PlaybackError.Previous }?.code,
                mediaSession,
                actionFactory
            )

            // The icon is set even when there is no code, so a disabled button still shows the
            // correct play or pause image.
            val playPauseCode = mediaActions.firstOrNull { it is PlaybackError.PlayPause }?.code
            setImageViewResource(
                R.id.fm_player_btn_play,
                when (playPauseResId) {
                    1 -> R.drawable.ic_notification_play
                    else -> R.drawable.ic_notification_pause
                }
            )
            bindActionButton(this, R.id.fm_player_btn_play, playPauseCode, mediaSession, actionFactory)

            bindActionButton(
                this,
                R.id.fm_player_btn_next,
                mediaActions.firstOrNull { it is PlaybackError.Next }?.code,
                mediaSession,
                actionFactory
            )

            bindActionButton(
                this,
                R.id.fm_player_btn_close,
                mediaActions.firstOrNull { it is PlaybackError.Stop }?.code,
                mediaSession,
                actionFactory
            )
        }

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification_small)
            setContentTitle(mediaTitle)
            setContentText(mediaSubTitle)
            setContentIntent(mediaSession.sessionActivity)
            // The notification is rebuilt on every state change, so alerting only once keeps
            // updates silent.
            setOnlyAlertOnce(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // The notification is ongoing only while playing, so it can be swiped away when
            // paused.
            setOngoing(player.isPlaying)
            setCustomContentView(views)
            setCustomBigContentView(views)
            setCustomHeadsUpContentView(views)

            // Swiping the notification away sends the same command code as the Stop button, when
            // one is available.
            mediaActions.firstOrNull { it is PlaybackError.Stop }?.let { action ->
                setDeleteIntent(actionFactory.createMediaActionPendingIntent(mediaSession, action.code.toLong()))
            }

            // Actions are added in list order, which keeps their positions matching
            // compactViewIndices.
            mediaActions.forEach { action ->
                val config = when (action) {
                    is PlaybackError.Previous -> MediaActionConfig(
                        iconRes = R.drawable.ic_notification_previous,
                        descriptionRes = R.string.notification_action_previous,
                    )
                    is PlaybackError.PlayPause -> MediaActionConfig(
                        iconRes = if (playPauseResId == 1) R.drawable.ic_notification_play else R.drawable.ic_notification_pause,
                        descriptionRes = if (playPauseResId == 1) R.string.notification_action_play else R.string.notification_action_pause,
                    )
                    is PlaybackError.Next -> MediaActionConfig(
                        iconRes = R.drawable.ic_notification_next,
                        descriptionRes = R.string.notification_action_next,
                    )
                    is PlaybackError.Stop -> MediaActionConfig(
                        iconRes = R.drawable.ic_notification_close,
                        descriptionRes = R.string.notification_action_close,
                    )
                }
                addAction(
                    actionFactory.createMediaAction(
                        mediaSession,
                        IconCompat.createWithResource(context, config.iconRes),
                        context.getString(config.descriptionRes),
                        action.code
                    )
                )
            }

            val style = MediaStyle(mediaSession)
            style.setShowActionsInCompactView(*compactViewIndices.toIntArray())
            setStyle(style)

            // On API 31 and above this asks for the foreground-service notification to be shown
            // immediately instead of after the system's possible delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            }
        }

        return MediaNotification(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Returning false reports that no custom command is handled here.
     */
    override fun handleCustomCommand(mediaSession: MediaSession, what: String, extras: Bundle): Boolean {
        // no-op
        return false
    }

    /**
     * Channels exist only from API 26, and an existing channel is left untouched, so its name and
     * settings are set only when it is first created. Low importance means the channel makes no
     * sound, and the badge is turned off.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply { setShowBadge(false) }
        notificationManager.createNotificationChannel(channel)
    }

    private data class MediaActionConfig(
        val iconRes: Int,
        val descriptionRes: Int,
    )

    /**
     * With a code, the button is enabled at full alpha 255 and gets a pending intent for that
     * command; without one, it is disabled, dimmed to alpha 90 of 255 and gets no click intent.
     */
    private fun bindActionButton(
        views: RemoteViews,
        viewId: Int,
        code: Int?,
        mediaSession: MediaSession,
        actionFactory: MediaNotification.ActionFactory,
    ) {
        val hasAction = code != null
        views.setBoolean(viewId, "setEnabled", hasAction)
        views.setInt(viewId, "setAlpha", if (hasAction) 255 else 90)
        if (code != null) {
            views.setOnClickPendingIntent(
                viewId,
                actionFactory.createMediaActionPendingIntent(mediaSession, code.toLong())
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "fm_media_playback"
        private const val NOTIFICATION_ID = 10086
    }
}
