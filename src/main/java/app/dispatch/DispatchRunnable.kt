/*
 * Runs one of many unrelated deferred actions picked by an integer kind, casting target and
 * argument to whatever that branch expects; a mismatch throws ClassCastException. Kind 1 takes one
 * RTSP message split into lines. If the first line matches the response pattern, the message is
 * parsed into status, headers and body, matched to its pending request by CSeq, and routed to
 * callback methods or session errors. Otherwise it is treated as a request from the server and
 * answered with 405. Kind 2 writes bytes to a sender's stream, and the other kinds forward work to
 * fragments, media session services, work stopping, lyric loading and a load task.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.rtsp.d_2
import androidx.media3.exoplayer.rtsp.e_2
import androidx.media3.exoplayer.rtsp.h_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.service.PlayerState
import com.fenlator.widget.SlideCaptchaView
import com.google.common.collect.ImmutableList
import commands.CodeCommand
import java.io.File
import java.util.Random
import loader.LoadController
import media.MalformedMessageException
import mediacompat.SessionCompatManager
import mediasession.CommandHelper
import mediasession.LegacyStateSync
import mediasession.OfflineSource
import mediasession.PlayerWrapper
import mediasession.RecoveryOptions
import mediautil.Checks
import mediautil.DataUtils
import app.dispatch2.DescribeEvent
import app.dispatch2.OptionsEvent
import app.dispatch2.PendingRequest
import player.PlayEvent
import app.dispatch2.PlaybackRange
import app.dispatch2.RtpInfo
import app.dispatch2.RtspResponse
import app.dispatch2.SessionDescriptionParser
import textjoin.TextJoiner
import top.wangchenyan.common.lrcview.LrcView
import workscheduler.WorkStopper
import androidx.work.impl.StartStopToken

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : Runnable {

    /**
     * This constructor fixes kind 2, so run writes argument to the target's stream; the list
     * parameter is ignored.
     */
    constructor(
        target: androidx.media3.exoplayer.rtsp.g_2.e_2,
        argument: ByteArray,
        unused: ImmutableList?,
    ) : this(
        target,
        2,
        argument,
    )

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 only schedules work: the Context becomes the target of ActionRunnable
                // kind 0 after the delay.
                val context = argument as Context
                val handler =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // From API 28 the main-looper handler comes from
                        // ProfileInstallerInitializer.b_2.a; earlier versions use a plain Handler
                        // on the main looper.
                        ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }
                // maxOf(1000, 1) is always 1000, so nextInt gives 0 to 999 and the delay falls
                // between 5000 and 5999 ms.
                val delayMs = 5000L + Random()
                    .nextInt(maxOf(1000, 1))
                    .toLong()
                // When this fires, ActionRunnable kind 0 builds the executor that runs
                // TaskRunnable kind 0 with the context.
                handler.postDelayed(
                    ActionRunnable(0, context),
                    delayMs,
                )
            }
            1 -> run {
                val callback = target as d_2.b_2
                // The list holds one message: a start line, the header lines, one empty line, then
                // the body lines.
                val message = argument as ImmutableList<String>
                val session = callback.`this$0`
                // A first line that matches the pattern h_2.b selects the response path; any other
                // first line goes to the server-request path in the else branch.
                if (h_2.b.matcher(message[0]).matches()) {
                    // A response to one of our own requests.
                    val request = h_2.b.matcher(message[0])
                    // The matcher is built again because group() needs a successful matches() on
                    // the same instance; group 1 holds the status code.
                    Checks.checkArgument(request.matches())
                    val parsedStatusCode = request.group(1)!!.toInt()
                    // The first empty line ends the headers, and -1 (no empty line) fails the
                    // check. For example, lines [status, "CSeq: 3", "", body] give headerEnd 2,
                    // headers from subList(1, 2) and the body from subList(3, 4).
                    val headerEnd = message.indexOf("")
                    Checks.checkArgument(headerEnd > 0)
                    val headersBuilder = e_2.a_2()
                    headersBuilder.b(message.subList(1, headerEnd))
                    val headers = e_2(headersBuilder)
                    // The status, the parsed headers and the body lines joined back into one
                    // string make up the response used by everything below.
                    val response = RtspResponse(
                        parsedStatusCode,
                        headers,
                        TextJoiner(h_2.h, 1).join(
                            message.subList(headerEnd + 1, message.size),
                        ),
                    )
                    val responseHeaders = response.headers
                    // CSeq is mandatory: a missing value fails checkNotNull, and a non-numeric
                    // value makes toInt throw before the try below is reached.
                    val sequenceHeader = responseHeaders.c("CSeq")
                    Checks.checkNotNull(sequenceHeader)
                    val sequenceNumber = sequenceHeader!!.toInt()
                    // If no pending entry has this CSeq, the bare return ends run(), because run
                    // is an inline lambda. A matched entry is removed, so a later duplicate with
                    // the same CSeq is also dropped.
                    val pendingRequest =
                        d_2.i(session).get(sequenceNumber) as PendingRequest? ?: return
                    d_2.i(session).remove(sequenceNumber)
                    val statusCode = response.statusCode
                    val method = pendingRequest.method
                    // The try either returns after handling the status or produces the caught
                    // parse exception, which is reported as a session error after the try.
                    val error: Exception =
                        try {
                            when (statusCode) {
                                // For status 200, the pending request's method code picks the
                                // callback. Codes 1, 3, 7, 8, 9, 11 and 12 need no action, and an
                                // unlisted code throws IllegalStateException, which neither catch
                                // clause handles.
                                200 -> when (method) {
                                    1, 3, 7, 8, 9, 11, 12 -> Unit
                                    2 -> {
                                        // Method 2 parses the body as a session description and
                                        // passes it, with the response headers, to callback.a.
                                        callback.a(
                                            DescribeEvent(
                                                responseHeaders,
                                                SessionDescriptionParser.parse(response.messageBody),
                                            ),
                                        )
                                    }
                                    4 -> {
                                        callback.b(
                                            OptionsEvent(
                                                h_2.b(
                                                    responseHeaders.c("Public"),
                                                ),
                                            ),
                                        )
                                    }
                                    5 -> {
                                        callback.c()
                                    }
                                    6 -> {
                                        // For method 6, a missing Range header falls back to
                                        // PlaybackRange.DEFAULT. A missing or malformed RTP-Info
                                        // header gives an empty list, so neither optional header
                                        // can fail the play response.
                                        val rangeHeader = responseHeaders.c("Range")
                                        val playbackRange =
                                            if (rangeHeader == null) {
                                                PlaybackRange.DEFAULT
                                            } else {
                                                PlaybackRange.parse(rangeHeader)
                                            }
                                        val rtpInfo =
                                            try {
                                                val rtpInfoHeader = responseHeaders.c("RTP-Info")
                                                if (rtpInfoHeader == null) {
                                                    ImmutableList.y()
                                                } else {
                                                    RtpInfo.parseList(
                                                        d_2.e(session),
                                                        rtpInfoHeader,
                                                    )
                                                }
                                            } catch (e: MalformedMessageException) {
                                                ImmutableList.y()
                                            }
                                        callback.d(PlayEvent(playbackRange, rtpInfo))
                                    }
                                    10 -> {
                                        val sessionHeader =
                                            responseHeaders.c("Session")
                                        val transport =
                                            responseHeaders.c("Transport")
                                        // Method 10 needs both Session and Transport. If either is
                                        // missing, MalformedMessageException is thrown, caught
                                        // below and reported; only the Session value is passed on.
                                        if (sessionHeader == null ||
                                            transport == null
                                        ) {
                                            throw MalformedMessageException.createForMalformedMessage(
                                                "Missing mandatory session or transport header",
                                                null,
                                            )
                                        }
                                        callback.e(
                                            androidx.media3.exoplayer.rtsp.i(
                                                h_2.c(
                                                    sessionHeader,
                                                ),
                                            ),
                                        )
                                    }
                                    else -> throw IllegalStateException()
                                }
                                401 -> {
                                    // Authentication is attempted only while session.j is set and
                                    // session.q is still false. Because q is set to true
                                    // afterwards, a second 401 goes to the error branch instead of
                                    // retrying.
                                    if (session.j != null && !session.q) {
                                        val authHeaders =
                                            responseHeaders.a.e(
                                                e_2.b(
                                                    "WWW-Authenticate",
                                                ),
                                            )
                                        // A 401 with no WWW-Authenticate header is treated as a
                                        // malformed message.
                                        if (authHeaders.isEmpty()) {
                                            throw MalformedMessageException.createForMalformedMessage(
                                                "Missing WWW-Authenticate header in a 401 response.",
                                                null,
                                            )
                                        }
                                        // Each WWW-Authenticate value is parsed into session.n in
                                        // turn, stopping at the first whose a field equals 2; if
                                        // none matches, n keeps the last value parsed.
                                        for (index in 0 until authHeaders.size) {
                                            session.n =
                                                h_2.e(
                                                    authHeaders[index],
                                                )
                                            if (session.n.a == 2) {
                                                break
                                            }
                                        }
                                        d_2.a(session).b()
                                        session.q = true
                                    } else {
                                        // The error text is h_2.h(method), a space and the status
                                        // code; the 461 and fallback branches build the same text.
                                        d_2.f(
                                            session,
                                            RtspMediaSource.b_2(
                                                h_2.h(method) +
                                                    " " +
                                                    statusCode,
                                            ),
                                        )
                                    }
                                }
                                461 -> {
                                    // A 461 needs the pending request's own Transport header. If
                                    // the method is 10 and that header lacks "TCP", the error is
                                    // built with RtspMediaSource.c_2; otherwise it is built with
                                    // b_2.
                                    val errorMessage =
                                        h_2.h(
                                            method,
                                        ) + " " + statusCode
                                    val transportString =
                                        pendingRequest.headers.c(
                                            "Transport",
                                        )
                                    Checks.checkNotNull(transportString)
                                    d_2.f(
                                        session,
                                        if (
                                            method == 10 &&
                                            !transportString!!.contains("TCP")
                                        ) {
                                            RtspMediaSource.c_2(errorMessage)
                                        } else {
                                            RtspMediaSource.b_2(errorMessage)
                                        },
                                    )
                                }
                                301, 302 -> {
                                    // On a redirect, o is set to 0 unless it holds -1, which is
                                    // left unchanged.
                                    if (session.o != -1) {
                                        session.o = 0
                                    }
                                    val location = responseHeaders.c("Location")
                                    // Without a Location header, session.a.c gets a message and
                                    // run ends through this return, not through the error report
                                    // below.
                                    if (location == null) {
                                        session.a.c("Redirection without new location.", null)
                                        return
                                    }
                                    val parsed = Uri.parse(location)
                                    // Both h and j are set from the same parsed Location before
                                    // d_2.a(session).c runs, so that call sees the new values.
                                    session.h =
                                        h_2.f(
                                            parsed,
                                        )
                                    session.j =
                                        h_2.d(parsed)
                                    d_2.a(session)
                                        .c(d_2.e(session), session.k)
                                }
                                else -> {
                                    // Any other status becomes a session error with the
                                    // method-and-status text.
                                    val errorMessage =
                                        h_2.h(
                                            method,
                                        ) + " " + statusCode
                                    d_2.f(session, RtspMediaSource.b_2(errorMessage))
                                }
                            }
                            // Every handled status returns here; only the two caught exception
                            // types reach the error report below.
                            return
                        } catch (e: MalformedMessageException) {
                            e
                        } catch (e: IllegalArgumentException) {
                            e
                        }
                    // The caught exception itself, not a message string, is wrapped into the
                    // session error.
                    d_2.f(session, RtspMediaSource.b_2(error))
                } else {
                    // A request from the server: answer it with 405 Method Not Allowed.
                    val requestLineMatcher =
                        h_2.a.matcher(message[0])
                    // A server request is checked the same way as a response: the request line
                    // must match h_2.a, an empty line must follow the headers, and CSeq must be
                    // numeric.
                    Checks.checkArgument(requestLineMatcher.matches())
                    h_2.a(
                        requestLineMatcher.group(1)!!,
                    )
                    Uri.parse(
                        requestLineMatcher.group(2)!!,
                    )
                    val headerEnd = message.indexOf("")
                    Checks.checkArgument(headerEnd > 0)
                    val headersBuilder = e_2.a_2()
                    headersBuilder.b(message.subList(1, headerEnd))
                    val headers = headersBuilder.c()
                    TextJoiner(h_2.h, 1).join(
                        message.subList(headerEnd + 1, message.size),
                    )
                    // The !! throws NullPointerException when the request has no CSeq header.
                    val cSeq = headers.c("CSeq")!!.toInt()
                    val sender = session.g
                    val client = sender.`this$0`
                    // The reply has status 405, headers built from client.c, this request's CSeq
                    // and client.k, and an empty body.
                    val response = RtspResponse(
                        405,
                        e_2.a_2(
                            client.c,
                            cSeq,
                            client.k,
                        ).c(),
                        "",
                    )
                    val responseHeaders = response.headers
                    // The reply must carry a CSeq header so the server can match it to its
                    // request.
                    Checks.checkArgument(
                        responseHeaders.c("CSeq") != null,
                    )
                    val builder = ImmutableList.Builder<String>()
                    val statusCode = response.statusCode
                    // Reason phrases for the status line; an unlisted status throws
                    // IllegalArgumentException. Here the status is 405, which gives "Method Not
                    // Allowed".
                    val reasonPhrase =
                        when (statusCode) {
                            200 -> "OK"
                            461 -> "Unsupported Transport"
                            500 -> "Internal Server Error"
                            505 -> "RTSP Version Not Supported"
                            301 -> "Move Permanently"
                            302 -> "Move Temporarily"
                            400 -> "Bad Request"
                            401 -> "Unauthorized"
                            404 -> "Not Found"
                            405 -> "Method Not Allowed"
                            454 -> "Session Not Found"
                            455 -> "Method Not Valid In This State"
                            456 -> "Header Field Not Valid"
                            457 -> "Invalid Range"
                            else -> throw IllegalArgumentException()
                        }
                    // This gives a status line such as "RTSP/1.0 405 Method Not Allowed".
                    builder.d(
                        DataUtils.format(
                            "%s %s %s",
                            "RTSP/1.0",
                            statusCode,
                            reasonPhrase,
                        ),
                    )
                    // Each header value is written on its own "Name: value" line, so a header with
                    // several values produces several lines.
                    val headerMultimap = responseHeaders.a()
                    val headerNames = headerMultimap.d().p_4()
                    while (headerNames.hasNext()) {
                        val headerName = headerNames.next() as String
                        val headerValues = headerMultimap.e(headerName)
                        for (index in 0 until headerValues.size) {
                            builder.d(
                                DataUtils.format(
                                    "%s: %s",
                                    headerName,
                                    headerValues[index],
                                ),
                            )
                        }
                    }
                    // An empty line separates the headers from the body, the same split used when
                    // the incoming message was read. The body is appended even when it is empty.
                    builder.d("")
                    builder.d(response.messageBody)
                    client.i.e(builder.h())
                    // sender.a becomes at least one more than the server's CSeq. For example, a =
                    // 4 and CSeq 7 give 8, while a CSeq lower than a leaves it unchanged.
                    sender.a = maxOf(
                        sender.a,
                        cSeq + 1,
                    )
                }
            }
            2 -> run {
                val sender = target as androidx.media3.exoplayer.rtsp.g_2.e_2
                val sendData = argument as ByteArray
                try {
                    // Any exception from the write is caught here and does not propagate out of
                    // run.
                    sender.a.write(sendData)
                } catch (e: Exception) {
                    if (!sender.`this$0`.f) {
                        val listener = sender.`this$0`.a
                    }
                }
            }
            // The run block only performs the cast; the token's work is then stopped through the
            // stopper's launcher with 3 as the second argument.
            3 -> run { target as WorkStopper }
                .launcher
                .stopWork(argument as StartStopToken, 3)
            4 -> LrcView.a(target as LrcView, argument as File)
            5 -> run {
                val operation = target as androidx.fragment.app.T_2.c_2
                val effectInfo = argument as androidx.fragment.app.e_2.g_2
                // The verbose log message is built only when the FragmentManager tag allows
                // verbose output; operation.c is called either way.
                if (
                    Log.isLoggable(
                        "FragmentManager",
                        Log.VERBOSE,
                    )
                ) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation" +
                            " has completed",
                    )
                }
                operation.c(effectInfo)
            }
            6 -> run {
                val survivor = target as androidx.lifecycle.f_2
                val productionTask = argument as Runnable
                // offer returns false instead of blocking when the queue refuses the task. In that
                // case error() throws IllegalStateException and survivor.a() is not reached.
                if (!survivor.d.offer(productionTask)) {
                    error(
                        "cannot enqueue any more runnables",
                    )
                }
                survivor.a()
            }
            7 -> run {
                val fragment = target as PhoneLoginFragment
                val captchaView = argument as SlideCaptchaView
                // The captcha is reset only while the fragment still has a captcha callback when
                // this runs.
                if (fragment.captchaCallback != null) {
                    captchaView.reset()
                }
            }
            8 -> run {
                val fragment = target as FeedChildFragment
                val playerState = argument as PlayerState
                // Whether the state applies is checked when the runnable runs, not when it was
                // posted.
                if (fragment.shouldApply(playerState)) {
                    fragment.applyPlayState(playerState)
                }
            }
            9 -> run {
                val fragment = target as NovelPlayerFragment
                val title = argument as String
                // The title is shown only if it still equals currentTitle when this runs, so a
                // title that has since been replaced is skipped.
                if (fragment.currentTitle == title) {
                    fragment.showTitle(title)
                }
            }
            // CodeCommand(22), wrapped by CommandHelper, is sent to the given controller through
            // the stub, with Integer.MIN_VALUE and 1 as the other arguments.
            10 -> run { target as RecoveryOptions }
                .stub
                .dispatchToController(
                    argument as OfflineSource.ClientInfo,
                    Integer.MIN_VALUE,
                    1,
                    CommandHelper.wrap(CodeCommand(22)),
                )
            11 -> run {
                val stateSync = target as LegacyStateSync
                // A legacy state is created from the wrapper when this runs and passed to the
                // listener.
                val state = (argument as PlayerWrapper).createLegacyState()
                stateSync.stateListener.onStateChanged(state)
            }
            12 -> run {
                val service = target as RecoveryOptions
                // With no current controller, a ClientInfo is built from the intent component's
                // package name, or "androidx.media3.session.MediaSessionService" when the intent
                // has no component, with -1 for the two other RemoteUser fields.
                val nextMediaItem =
                    service.currentController()
                        ?: OfflineSource.ClientInfo(
                            SessionCompatManager.RemoteUser(
                                (argument as Intent)
                                    .component
                                    ?.packageName
                                    ?: "androidx.media3.session.MediaSessionService",
                                -1,
                                -1,
                            ),
                            1004001300,
                            6,
                            false,
                            null,
                            Bundle.EMPTY,
                        )
                // A false result only logs a warning; nothing else is done with the intent.
                if (!service.handleMediaButtonIntent(nextMediaItem, argument as Intent)) {
                    Checks.warn(
                        "MSessionService",
                        "Ignored unrecognized media button intent.",
                    )
                }
            }
            else -> run {
                // Every kind outside 0 to 12 ends up here. pending is cleared before start, so the
                // task is already marked not pending when start begins.
                val executor = target as LoadController.Task
                executor.pending = false
                executor.start(argument as Uri)
            }
        }
    }
}
