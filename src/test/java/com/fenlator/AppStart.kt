package com.fenlator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the program on its host as a phone would, for the start command (StartApp) and the start test:
 * the server stand-in runs on 127.0.0.1 and the splash's setting `fenlator.configUrl` points at it; the
 * application is the one the manifest names (Robolectric builds it); the launcher activity comes from the
 * package manager; each activity that a screen starts is followed, and a permission request is allowed as
 * the user allows it in the system's dialog. The host only drives the main looper and its clock forward, in
 * step with real time (the app's network and worker threads run for real), follows started activities and
 * reads the screen.
 */
object AppStart {
    /**
     * Runs [block] with the server stand-in started and the splash's setting pointing at it. Services that
     * the app binds (FmApp's media controller binds MusicService) are created and bound for real, as a phone
     * does: the build runs tests with Robolectric's `robolectric.bindRealServices` (pom.xml).
     * Settings read when the application is created need it created inside [block] (`@LazyApplication`).
     */
    fun <T> withServer(block: (server.Server) -> T): T {
        // One port for the whole test run: the app builds its API clients once, on the first address it reads.
        val port = System.getProperty(SERVER_PORT)?.toInt() ?: java.net.ServerSocket(0).use { it.localPort }
        System.setProperty(SERVER_PORT, port.toString())
        val server = server.Server(port).start()
        val settings = mapOf(CONFIG_URL to "http://127.0.0.1:${server.boundPort}/config/url.txt")
        val before = settings.mapValues { System.getProperty(it.key) }
        settings.forEach { (key, value) -> System.setProperty(key, value) }
        try {
            return block(server)
        } finally {
            before.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
            server.stop()
        }
    }

    /** The launcher activity that the manifest names, resolved by the package manager. */
    fun launcherIntent(context: Context = RuntimeEnvironment.getApplication()): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity for ${context.packageName}")

    /**
     * Launches [intent] and follows each activity that the screens start (and answers their permission requests),
     * until no screen starts another for [settle] or [limit] has passed. [onScreen] sees each screen as it is
     * left (just before the next one starts) and the last one at the end. Returns the screens reached, in order.
     */
    fun run(
        intent: Intent = launcherIntent(),
        settle: Duration = Duration.ofSeconds(10),
        limit: Duration = Duration.ofSeconds(120),
        onScreen: (Activity) -> Unit = {},
    ): List<Activity> {
        val reached = mutableListOf<Activity>()
        val stack = mutableListOf<ActivityController<out Activity>>()
        val end = System.nanoTime() + limit.toNanos()
        var next: Intent? = intent
        var quietSince = System.nanoTime()
        while (true) {
            if (next != null) {
                val top = stack.lastOrNull()
                if (top != null) onScreen(top.get())
                top?.pause()
                val controller = launch(next)
                reached += controller.get()
                top?.stop()
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                    stack.forEach { if (!it.get().isDestroyed) it.destroy() }
                    stack.clear()
                }
                stack.removeAll { if (it.get().isFinishing) { it.destroy(); true } else false }
                stack += controller
                quietSince = System.nanoTime()
            }
            val top = stack.lastOrNull() ?: break
            next = stepFor()
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { allow(top.get(), next!!); next = null }
            if (next == null && (top.get().isFinishing || System.nanoTime() - quietSince > settle.toNanos()
                        || System.nanoTime() > end)) {
                onScreen(top.get())
                break
            }
        }
        return reached
    }

    /**
     * Registers [phone] through the app's code login, with the code that the server stand-in sent, so
     * that the app is logged in as that new member; returns the login view model.
     */
    fun register(server: server.Server, phone: String, userService: UserService = UserServiceImpl()): PhoneLoginViewModel {
        val login = PhoneLoginViewModel(userService)
        runBlocking {
            login.sendPhoneCode("86", "CN", phone, 60)
            check(login.registerPhone(server.store.codes[phone]!!.first, "", phone, "device", "86", null, "CN").isSuccess()) { "registering $phone failed" }
        }
        return login
    }

    /**
     * Idles the main looper every 20 ms of real time until [done] holds or [seconds] have passed; with [clock], its
     * clock moves on in step with real time, so delayed work and layout passes run too.
     */
    fun idleUntil(seconds: Int = 10, clock: Boolean = false, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1_000L
        while (!done() && System.currentTimeMillis() < end) {
            if (clock) {
                tick()
                continue
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The system's permission dialog for [request], answered as the user does who allows what the screen asks
     * for: the permissions are granted and the answer goes back to [activity] (onRequestPermissionsResult).
     */
    private fun allow(activity: Activity, request: Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val results = IntArray(names.size) { PackageManager.PERMISSION_GRANTED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** One [tick]; then the activity that a screen started, if any. */
    private fun stepFor(): Intent? {
        tick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Lets 20 ms of real time pass, advances the main looper's clock as much and runs what falls due. */
    private fun tick() {
        val before = System.nanoTime()
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos((System.nanoTime() - before).coerceAtMost(STEP_CAP)))
    }

    private fun launch(intent: Intent): ActivityController<out Activity> {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
        val name = info?.targetActivity ?: info?.name ?: intent.component?.className ?: error("no activity answers $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The texts a screen shows, in layout order: shown TextViews (an empty field's hint) and the descriptions
     * of image buttons.
     */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            val text = when (view) {
                is TextView -> view.text.ifEmpty { view.hint }
                is ImageButton -> view.contentDescription
                else -> null
            }
            if (!text.isNullOrBlank()) texts += text.toString().trim()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    private const val CONFIG_URL = "fenlator.configUrl"
    private const val SERVER_PORT = "fenlator.test.serverPort"
    private const val STEP_CAP = 100_000_000L
}
