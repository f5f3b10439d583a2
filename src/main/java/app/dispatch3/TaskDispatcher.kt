/*
 * One class implements many callback interfaces, and the kind chosen at construction selects the
 * behaviour of the methods that branch on it. apply either unwraps a ValueHolder (kind 1) or
 * rebuilds a PlaybackTimeline.WindowInfo from a Bundle. createExtractors gives a stream extractor
 * for kind 5 and a file extractor otherwise, and onRequest outside kinds 25, 26 and 28 answers
 * with an already-completed future. The secondary constructors drop every argument except a kind,
 * and kind is the only state.
 */
package app.dispatch3

import analytics.AnalyticsObserver
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.sqlite.db.framework.c_2
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.google.common.base.Function
import com.google.common.util.concurrent.Futures
import extractors.ContainerExtractor
import extractors.ExtractorFactory
import extractors.ExtractorRegistry
import fileformat.FileFormatExtractor
import holders.ValueHolder
import java.lang.reflect.Constructor
import kotlin.jvm.internal.ReflectionFactory
import listeners.ListenerGroup
import media.MediaEntry
import media.PlaybackTimeline
import metadata.TagDecoder
import session.CommandResult
import session.ControllerStub
import session.LibrarySessionHost
import session.PendingTask
import session.PlaybackSession
import session.PreparedTask
import session.SessionHost
import session.SessionListener
import session.SessionStub
import streamformat.StreamFormatExtractor
import util.ListenerList
import util.ValueConsumer

class TaskDispatcher(val kind: Int) : Function<Any?, Any?>, ListenerGroup.CompletionListener,
    ExtractorRegistry.ExtensionSupport.ConstructorSource, ExtractorFactory, TagDecoder.FrameFilter,
    ActivityResultCallback<Any?>, ListenerList.Event, SessionStub.ControllerRequest, ControllerStub.TaskHandler,
    ValueConsumer {

    companion object {
        /**
         * concat3 joins its arguments in order, so "a", "b", "c" gives "abc".
         */
        @JvmStatic
        fun concat3(a: String, b: String, c: String): String = a + b + c

        /**
         * Wraps the value of mime.b(query).u() in String.valueOf.
         */
        @JvmStatic
        fun stringOf(mime: ReflectionFactory, query: Class<*>): String {
            return java.lang.String.valueOf(mime.b(query).u())
        }

        /**
         * Passes the four values to statement.k one at a time, in argument order from value0 to
         * value3.
         */
        @JvmStatic
        fun bindStrings(statement: c_2, value0: String, value1: String, value2: String, value3: String) {
            statement.k(value0)
            statement.k(value1)
            statement.k(value2)
            statement.k(value3)
        }
    }

    /**
     * Both analytics constructors ignore every argument and fix kind at 15 here and 13 below,
     * whatever kind is passed. The two generic ones keep the kind passed in and drop the rest.
     */
    constructor(kind: Int, value: Long, eventInfo: AnalyticsObserver.EventInfo) : this(15)
    constructor(kind: Int, value: Any?) : this(kind)
    constructor(value: Any?, kind: Int, value1: Any?) : this(kind)
    constructor(eventInfo: AnalyticsObserver.EventInfo, flag: Boolean, kind: Int) : this(13)

    override fun onActivityResult(result: Any?) {
        result as Boolean
        CustomerServiceV3Activity.Companion
    }

    /**
     * Loads the class by name at call time. A missing class throws ClassNotFoundException,
     * asSubclass throws ClassCastException if it is not a ContainerExtractor, and getConstructor
     * needs a public no-argument constructor.
     */
    override fun findConstructor(): Constructor<*> {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor::class.java).getConstructor()
    }

    /**
     * Any value that is not a SessionListener throws ClassCastException before onRelease is
     * reached.
     */
    override fun accept(ghz: Any?) {
        val value = ghz as SessionListener
        value.onRelease()
    }

    /**
     * Kind 1 returns the holder's value. Every other kind reads the input as a Bundle.
     */
    override fun apply(mediaMetaData: Any?): Any? {
        when (kind) {
            1 -> {
                mediaMetaData as ValueHolder
                return mediaMetaData.value
            }
            else -> {
                mediaMetaData as Bundle
                // A missing item bundle falls back to MediaEntry.EMPTY, and a missing options
                // bundle gives null, so a sparse Bundle still produces a window.
                val bundle1 = mediaMetaData.getBundle(PlaybackTimeline.WindowInfo.KEY_ITEM)
                val parseBundle = if (bundle1 != null) MediaEntry.fromBundle(bundle1) else MediaEntry.EMPTY
                // The three time values and discontinuityIndex all fall back to the same long
                // default when their key is absent. The position defaults to 0, the two ints to 0
                // and the booleans to false. For example, a Bundle holding only a start time of
                // 5000 gives startTimeMs 5000, item EMPTY, options null and index 0.
                val startTimeMs = mediaMetaData.getLong(PlaybackTimeline.WindowInfo.KEY_START_TIME, -9223372036854775807L)
                val endTimeMs = mediaMetaData.getLong(PlaybackTimeline.WindowInfo.KEY_END_TIME, -9223372036854775807L)
                val maxSeekToPreviousPositionMs = mediaMetaData.getLong(PlaybackTimeline.WindowInfo.KEY_MAX_SEEK, -9223372036854775807L)
                val invulnerable = mediaMetaData.getBoolean(PlaybackTimeline.WindowInfo.KEY_INVULNERABLE, false)
                val canAdjustRepeatMode = mediaMetaData.getBoolean(PlaybackTimeline.WindowInfo.KEY_ADJUST_REPEAT, false)
                val bundle2 = mediaMetaData.getBundle(PlaybackTimeline.WindowInfo.KEY_OPTIONS)
                val from = if (bundle2 != null) MediaEntry.Options.fromBundle(bundle2) else null
                val showRewindButton = mediaMetaData.getBoolean(PlaybackTimeline.WindowInfo.KEY_SHOW_REWIND, false)
                val adjustPosition = mediaMetaData.getLong(PlaybackTimeline.WindowInfo.KEY_ADJUST_POSITION, 0L)
                val discontinuityIndex = mediaMetaData.getLong(PlaybackTimeline.WindowInfo.KEY_DISCONTINUITY, -9223372036854775807L)
                val currentMediaItemIndex = mediaMetaData.getInt(PlaybackTimeline.WindowInfo.KEY_ITEM_INDEX, 0)
                val playbackState = mediaMetaData.getInt(PlaybackTimeline.WindowInfo.KEY_PLAYBACK_STATE, 0)
                val playWhenReady = mediaMetaData.getLong(PlaybackTimeline.WindowInfo.KEY_PLAY_WHEN_READY, 0L)
                val window = PlaybackTimeline.WindowInfo()
                // Arguments are positional, with DEFAULT_ID as the id and null in the third slot.
                // showRewindButton is assigned on the next line, after set(), not through it.
                window.set(PlaybackTimeline.WindowInfo.DEFAULT_ID, parseBundle, null, startTimeMs, endTimeMs, maxSeekToPreviousPositionMs, invulnerable, canAdjustRepeatMode, from, adjustPosition, discontinuityIndex, currentMediaItemIndex, playbackState, playWhenReady)
                window.showRewindButton = showRewindButton
                return window
            }
        }
    }

    override fun invoke(listener: Any?) {
        listener as AnalyticsObserver
    }

    /**
     * Kind 25 returns the host's handleCommand result.
     */
    override fun onRequest(request: SessionHost, sm: PlaybackSession.Controller, reader: Int): Any? {
        when (kind) {
            25 -> return request.handleCommand(sm)
            26 -> {
                (request as LibrarySessionHost).resolveController(sm)
                throw NullPointerException()
            }
            28 -> {
                (request as LibrarySessionHost).resolveController(sm)
                throw NullPointerException()
            }
            else -> {
                val dashMediaSource = request.owner
                request.resolveController(sm)
                // checkNotNull throws IllegalStateException when the host has no callback, so the
                // future is returned only when a callback exists.
                checkNotNull(request.callback)
                // The future is already complete, so callers get CommandResult(-6) at once without
                // waiting.
                return Futures.immediateFuture(CommandResult(-6))
            }
        }
    }

    /**
     * Each call builds a fresh one-element array, so callers never share an extractor instance.
     */
    override fun createExtractors(): Array<ContainerExtractor> {
        when (kind) {
            5 -> return arrayOf<ContainerExtractor>(StreamFormatExtractor())
            else -> return arrayOf<ContainerExtractor>(FileFormatExtractor())
        }
    }

    override fun isSupported(track: Int, token: Int, filledSize: Int, hardVideoDecoderLimit: Int, callback: Int): Boolean {
        // Every combination of arguments is reported as unsupported.
        return false
    }

    override fun onCompleted(dispatch2: ListenerGroup.Entry, model: ListenerGroup, status: Boolean) {
        // The status flag is ignored, and the entry is completed either way.
        dispatch2.complete()
    }

    override fun onPrepared(dispatch2: PendingTask) {
        // Any PendingTask that is not a PreparedTask throws ClassCastException here.
        val media2: PendingTask = dispatch2 as PreparedTask
        when (kind) {
            23 -> if (media2.isActive()) {
                throw NullPointerException()
            }
            else -> if (media2.isActive()) {
                throw NullPointerException()
            }
        }
    }
}
