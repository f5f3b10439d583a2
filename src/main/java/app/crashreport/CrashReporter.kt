/*
 * Builds crash and non-fatal error reports as JSON and saves them as gzip files for later upload.
 * CrashHandler and reportNonFatal both call writeReport. writeReport collects the error, app,
 * device, runtime, context and breadcrumb sections and writes the result into the store's pending
 * directory. The shared fields are used across threads. foreground and lastScreen are set by
 * lifecycle callbacks and copied into each report. Fatal reports wait for init on the next start
 * to schedule their upload, while non-fatal reports schedule it at once.
 */
package app.crashreport

import android.app.Application
import android.content.Context
import android.os.Build
import app.profile.RegionConfig
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream
import com.umeng.commonsdk.utils.UMUtils
import kotlin.system.exitProcess
import org.json.JSONObject
import org.json.JSONArray

object CrashReporter {
    lateinit var application: Application
    lateinit var store: ErrorReportStore
    /**
     * Starts false. addBreadcrumb and reportNonFatal check it, but CrashHandler does not, so fatal
     * reports are written either way.
     */
    val enabled: AtomicBoolean = AtomicBoolean(false)
    /**
     * Marked volatile because the main thread writes it and the crashing thread reads it.
     */
    @Volatile var foreground: Boolean = false
    @Volatile var lastScreen: String = ""
    /**
     * Called once the handler is installed at start: reports that an earlier run left behind (a
     * fatal crash ends the process before it can upload) are queued for upload.
     */
    fun init(app: Application) {
        // listFiles returns null when the directory is missing or can't be read, and isNullOrEmpty
        // treats that the same as having nothing pending.
        if (!store.pendingDir.listFiles(ReadyFileFilter()).isNullOrEmpty()) ErrorReportScheduler.schedule(app)
    }
    fun addBreadcrumb(details: Map<String, String>, category: String, event: String) { if (enabled.get()) runCatching { BreadcrumbBuffer.record(details, category, event) } }
    /**
     * The flag is never reset, so only the first uncaught exception writes a report. Write
     * failures are swallowed so that the default handler still runs. If there is no default
     * handler, the process is killed.
     */
    class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler { private val handling = AtomicBoolean(false); override fun uncaughtException(thread: Thread, throwable: Throwable) { if (handling.compareAndSet(false, true)) runCatching { writeReport(type = "FATAL", throwable = throwable, discriminator = "", threadName = thread.name) }; if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable) else { android.os.Process.killProcess(android.os.Process.myPid()); exitProcess(10) } } }
    /**
     * Upload is scheduled right away because the process keeps running. A null context becomes
     * empty inside writeReport.
     */
    fun reportNonFatal(throwable: Exception, errorCode: String, context: Map<String, String>?) { if (!enabled.get()) return; runCatching { writeReport("NON_FATAL", throwable, errorCode, context = context); ErrorReportScheduler.schedule(application) } }
    private fun writeReport(type: String, throwable: Throwable, discriminator: String, threadName: String? = null, context: Map<String, String>? = emptyMap()) {
        val resolvedThreadName = threadName ?: Thread.currentThread().name
        val occurredAt = System.currentTimeMillis()
        val id = UUID.randomUUID().toString()
        // Follows cause links to the innermost throwable.
        val root = generateSequence(throwable) { it.cause }.last()
        val frames = generateSequence(throwable) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        val appFrames = frames.filter { it.className.startsWith("com.fenlator.") }
        // If no frame has the prefix, the first three frames outside java. and android. are used
        // instead. Up to eight frames are hashed as Class#method, with lambda suffixes collapsed,
        // so run$lambda-3 and run$lambda7 both become run$lambda. The code is trimmed and
        // upper-cased, so "io " and "IO" give the same hash.
        val fingerprintFrames = if (appFrames.isEmpty()) frames.filterNot { it.className.startsWith("java.") || it.className.startsWith("android.") }.take(3) else appFrames
        // Groups reports by exception class, error code, leading app frames and root cause class
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(buildString { appendLine(throwable.javaClass.name); if (discriminator.isNotBlank()) appendLine(discriminator.trim().uppercase(Locale.ROOT)); fingerprintFrames.take(8).forEach { appendLine("${it.className}#${it.methodName.replace(Regex("\\\$lambda-?\\d*"), Regex.escapeReplacement("\$lambda"))}") }; append(root.javaClass.name) }.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }.let { "sha256:$it" }
        val report = JSONObject()
        report.put("schemaVersion", 1)
        report.put("reportId", id)
        report.put("type", type)
        report.put("occurredAt", occurredAt)
        report.put("fingerprint", fingerprint)
        report.put("fingerprintVersion", 1)
        val error = JSONObject()
        error.put("class", throwable.javaClass.name)
        error.put("message", LogRedactor.redact(2048, throwable.message))
        error.put("errorCode", LogRedactor.redact(64, discriminator))
        // Checks only the outermost throwable's own frames, not its causes. It is empty when no
        // frame matches.
        error.put("topFrame", throwable.stackTrace.firstOrNull { it.className.startsWith("com.fenlator.") }?.let { "${it.className}#${it.methodName.replace(Regex("\\\$lambda-?\\d*"), Regex.escapeReplacement("\$lambda"))}" } ?: "")
        error.put("stacktrace", LogRedactor.redact(131072, StringWriter(16384).also { throwable.printStackTrace(PrintWriter(it)) }.toString()))
        error.put("thread", LogRedactor.redact(128, resolvedThreadName))
        report.put("error", error)
        val app = JSONObject()
        app.put("packageName", application.packageName)
        app.put("brand", "standard")
        app.put("region", RegionConfig.region)
        app.put("siteId", RegionConfig.siteId)
        app.put("env", "prod")
        app.put("versionName", "1.0.0")
        app.put("versionCode", 100)
        // If the lookup throws or returns null or blank, the value is "unknown".
        app.put("channel", (runCatching { UMUtils.getChannel(application) }.getOrNull() ?: "").ifBlank { "unknown" })
        report.put("app", app)
        val prefs = application.getSharedPreferences("error_reporting", Context.MODE_PRIVATE)
        val device = JSONObject()
        // Created on the first report and saved with apply(). Later reports reuse it.
        device.put("installId", prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("install_id", it).apply() })
        device.put("manufacturer", Build.MANUFACTURER ?: "")
        device.put("model", Build.MODEL ?: "")
        device.put("sdkInt", Build.VERSION.SDK_INT)
        device.put("androidRelease", Build.VERSION.RELEASE ?: "")
        device.put("abi", Build.SUPPORTED_ABIS.firstOrNull().orEmpty())
        device.put("locale", Locale.getDefault().toLanguageTag())
        device.put("densityDpi", application.resources.displayMetrics.densityDpi)
        device.put("screenWidthPx", application.resources.displayMetrics.widthPixels)
        device.put("screenHeightPx", application.resources.displayMetrics.heightPixels)
        report.put("device", device)
        val runtime = JSONObject()
        runtime.put("process", application.applicationInfo.processName ?: "")
        runtime.put("foreground", foreground)
        runtime.put("lastLogicalScreen", lastScreen)
        runtime.put("availableMemoryMb", Runtime.getRuntime().freeMemory() / 1024 / 1024)
        report.put("runtime", runtime)
        // Takes at most 20 entries. Characters outside letters, digits, _, . and - become
        // underscores, and keys are cut to 64, so "user id!" becomes "user_id_". If two keys clean
        // to the same name, the later value wins.
        val contactJson = JSONObject(); context.orEmpty().entries.take(20).forEach { (key, value) -> val safeKey = key.replace(Regex("[^A-Za-z0-9_.-]"), "_").take(64); if (safeKey.isNotBlank()) contactJson.put(safeKey, LogRedactor.redact(256, value)) }; report.put("context", contactJson)
        // The buffer is copied while its lock is held. An entry that JSONObject rejects is
        // skipped.
        val crumbs = JSONArray(); synchronized(BreadcrumbBuffer) { BreadcrumbBuffer.breadcrumbs.toList() }.forEach { runCatching { crumbs.put(JSONObject(it)) } }; report.put("breadcrumbs", crumbs)
        val payload = report.toString()
        // While the store lock is held, the payload is cut to 262144 characters, gzipped into a
        // .tmp file and synced. Only after that is the file renamed to .ready. A failed rename
        // throws, and that error, like any I/O error, is swallowed here.
        synchronized(store) { runCatching { store.purgeStaleFiles(); val temp = File(store.pendingDir, "$occurredAt-$id.tmp"); val ready = File(store.pendingDir, "$occurredAt-$id-${if(type=="FATAL") "FATAL" else "NON_FATAL"}.log.gz.ready"); FileOutputStream(temp).use { output -> val gzip = GZIPOutputStream(output); val writer = OutputStreamWriter(gzip, Charsets.UTF_8); writer.write(payload.take(262144)); writer.flush(); gzip.finish(); output.fd.sync(); gzip.close() }; if(!temp.renameTo(ready)) throw IllegalStateException("Unable to commit error report"); store.trimToLimits() } }
    }
}
