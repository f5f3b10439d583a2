package app.listener

import listeners.BaseAdapter
import analytics.PlaybackAnalyticsListener
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.R
import com.fenlator.base.BaseDialogViewModel
import com.fenlator.base.v2.BaseBottomPopup
import com.fenlator.common.unit.GuessYouLikeUnit
import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.databinding.UnitCommentContentBinding
import com.fenlator.ext.FindErrorCallback
import com.fenlator.main.AboutActivity
import com.fenlator.main.account.MemberInfoActivity
import com.fenlator.main.playing.PlayingInsetsPadding
import com.fenlator.mvc.comment.dialog.CommentDialogActivity
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.presenter.DramaPageErrorFallback
import com.fenlator.mvp.presenter.RankPageExtractor
import com.fenlator.mvp.presenter.RetryDelayFunction
import com.fenlator.ui.popup.PlayDramaBuyVipPopup
import com.fenlator.utils.BusinessRouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.m_2
import comment.CommentBean
import event.EventListener
import app.model4.HomeInfoBean
import listener.OnItemClickListener
import mapping.ValueMapper
import media.MediaPlayer
import media.PlaybackAttributes
import androidx.media3.common.VideoSize
import mediautil.Checks
import mediautil.ListenerList
import mediautil.MediaUtil
import mediautil.ValueConsumer
import popup.PopupCallback
import popup.PopupItemCallback
import session.CommandButtons
import session.ControllerEvent
import session.ControllerImplBase
import session.ControllerStub
import session.LegacyStub
import session.RequestHandler
import session.ResultSender
import session.Session
import session.SessionImpl
import session.SessionRequest
import session.SessionResult
import session.SessionStub
import stream.SourceStream
import text.CueSerializer
import text.SubtitleSampleWriter
import text.TimedCues
import ui.WindowUtils

/**
 * One object serves many callback interfaces. `target` is the object each callback forwards to and
 * is cast to the type that callback expects, so a mismatched target throws ClassCastException.
 * Where several interfaces share a method (accept, invoke, run, map), `kind` picks the branch.
 */
class MultiListener(val kind: Int, val target: Any?) : SwipeRefreshLayout.OnRefreshListener,
    ListenerList.Event<Any?>, EventListener, ActivityResultCallback<Any?>, PopupCallback, Preference.OnPreferenceClickListener,
    OnItemClickListener, OnApplyWindowInsetsListener, ValueMapper<Any?, Any?>, PopupItemCallback,
    TabLayoutMediator.TabConfigurationStrategy, ValueConsumer<Any?>, ControllerStub.ImplTask,
    AsyncFunction<Any?, Any?>, LegacyStub.ControllerTask, SessionStub.SessionTask {

    /**
     * eventTime is not kept. Kind 17 has no branch of its own, so invoke takes its else branch and
     * reports videoSize through onVideoSizeChanged.
     */
    constructor(eventTime: PlaybackAnalyticsListener.EventTime, videoSize: VideoSize) : this(17, videoSize)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        CustomerServiceConversationFragment.onAttachmentsPicked(
            target as CustomerServiceConversationFragment,
            result as List<Nothing>?
        )
    }

    override fun onEvent(kind: Int, data: Any?) {
        with(target as DramaCommentListFragment) {
            // Only event 10000 is handled; other kinds are ignored.
            when (kind) {
                10000 -> {
                    data as CommentBean
                    textFormatter?.addComment(data, null)
                    commentUnit?.apply {
                        // The old commentId is cleared before the new reply target is bound.
                        commentId = 0L
                        (binding as UnitCommentContentBinding).commEdit.setHint(R.string.reply_to)
                        bindComment(data.commentId, data.userName)
                        showInput()
                    }
                }
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 5 forwards the value as an error. Every other kind expects TimedCues.
            5 -> {
                (target as FindErrorCallback).onError(value)
                return
            }
            else -> {
                val cues = value as TimedCues
                val writer = target as SubtitleSampleWriter
                val sample = SubtitleSampleWriter.Sample(
                    cues.startTimeUs,
                    CueSerializer.serialize(cues.cues, cues.durationUs)
                )
                // Every sample is kept in writer.samples, even when the check below skips writing
                // it now.
                writer.samples.add(sample)
                val outputStartTimeUs = writer.outputStartTimeUs
                // -9223372036854775807 marks an unset start time: every sample is written then
                if (outputStartTimeUs == -9223372036854775807L || cues.startTimeUs >= outputStartTimeUs) {
                    writer.write(sample)
                }
                return
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> =
        RequestHandler.handle(target as RequestHandler, input as SessionRequest) as ListenableFuture<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> (listener as MediaPlayer.Listener).onAttributesChanged(target as PlaybackAttributes)
            2 -> (listener as MediaPlayer.Listener).onCuesChanged(target as List<Nothing>)
            else -> (listener as PlaybackAnalyticsListener).onVideoSizeChanged(target as VideoSize)
        }
    }

    override fun run(sessionImpl: SessionImpl, controller: Session.Controller, sequence: Int): Any? {
        val task = target
        return when (kind) {
            // The player task runs and result code 0 is sent only while the session is not
            // released. m_2.b is returned either way.
            22 -> {
                if (!sessionImpl.isReleased()) {
                    val player = sessionImpl.player
                    (task as SessionStub.PlayerTask).run(player, controller)
                    SessionStub.sendResult(controller, sequence, SessionResult(0))
                }
                m_2.b
            }
            else -> {
                // Any other kind needs a SessionStub.SessionTask target, and its result goes back
                // under the same sequence number.
                val sender = ResultSender(sequence, controller)
                SessionStub.handleSessionTask(sessionImpl, controller, sequence, task as SessionStub.SessionTask, sender)
            }
        }
    }

    override fun onPopupItemClick(popup: BaseBottomPopup, clWidth: Int, clHeight: Int, content: View, context: Any?) {
        MemberInfoActivity.onPopupItemClick(target as MemberInfoActivity, popup, clWidth, clHeight, content, context)
    }

    override fun perform(controller: Session.Controller) {
        val sessionImpl = (target as LegacyStub).sessionImpl
        val player = sessionImpl.player
        // Plays when shouldShowPlay says so. Otherwise it pauses only if a player exists and
        // command 1 is available, and else does nothing.
        if (MediaUtil.shouldShowPlay(player, sessionImpl.playIfSuppressed)) {
            MediaUtil.handlePlay(player)
        } else if (player != null && player.isCommandAvailable(1)) {
            player.pause()
        }
    }

    override fun onItemClick(baseAdapter: BaseAdapter, holder: View, position: Int) {
        with(target as GuessYouLikeUnit) {
            val item: HomeInfoBean = adapter.data[position]
            // The window is updated only when an activity is attached.
            activity?.let { WindowUtils.update(it.window) }
            // Non-positive chapter indexes become 0, e.g. -1 gives 0 and 3 stays 3.
            val chapterIndex = if (item.chapterIndex > 0) item.chapterIndex else 0
            BusinessRouter.open(context, chapterIndex, item.dramaId)
        }
    }

    override fun h(preference: Preference) {
        (target as AboutActivity.AboutFragment).onPreferenceSelected(preference.j().toString())
    }

    override fun onRefresh() {
        CommentDialogActivity.reload(target as CommentDialogActivity)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val popup: BaseDialogViewModel = target as PlayDramaBuyVipPopup
        // Only tabs 0 and 1 get titles; any other position gets null text.
        tab.setText(
            when (position) {
                0 -> popup.context.getString(R.string.fast_buy)
                1 -> popup.context.getString(R.string.enjoy_the_dramabox)
                else -> null
            }
        )
    }

    /**
     * Does nothing while disconnected or when the session commands are unchanged. Available
     * commands are the intersection of the player and session commands. Event 13 is queued, and
     * the custom layout recomputed, only when that intersection changes.
     */
    override fun execute(impl: ControllerImplBase) {
        if (impl.isConnected()) {
            val previousCommands = impl.sessionCommands
            val commands = target as MediaPlayer.Commands
            if (!MediaUtil.areEqual(previousCommands, commands)) {
                impl.sessionCommands = commands
                val previousAvailable = impl.availableCommands
                impl.availableCommands = ControllerImplBase.intersect(impl.playerCommands, commands)
                val availableUnchanged = impl.availableCommands == previousAvailable
                val layoutChanged: Boolean
                if (!availableUnchanged) {
                    val previousLayout = impl.customLayout
                    impl.customLayout =
                        CommandButtons.resolve(impl.mediaButtons, impl.sessionCommandGroup, impl.availableCommands)
                    layoutChanged = impl.customLayout != previousLayout
                    impl.listeners.queueEvent(13, ControllerEvent(impl, 4))
                } else {
                    layoutChanged = false
                }
                if (layoutChanged) {
                    val sessionController = impl.controller
                    // The layout callback must run on the controller's application handler looper,
                    // or this check fails.
                    Checks.checkState(Looper.myLooper() == sessionController.applicationHandler.looper)
                    sessionController.callback.onCustomLayoutChanged()
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as PlayingInsetsPadding) {
            this.applyInsets(insets)
        }
        // The same insets are returned, so nothing is consumed here.
        return insets
    }

    /**
     * Kind 11 and kind 12 each cast to their own type; every other kind is treated as a retry
     * delay producing a SourceStream.
     */
    override fun map(value: Any?): Any? =
        when (kind) {
            11 -> {
                (target as RankPageExtractor).invoke(value) as RankPageBean
            }
            12 -> {
                (target as DramaPageErrorFallback).invoke(value) as DramaPageBean
            }
            else -> {
                (target as RetryDelayFunction).invoke(value) as SourceStream
            }
        }
}
