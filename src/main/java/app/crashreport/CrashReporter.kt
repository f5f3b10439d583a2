package app.crashreport

import android.app.Application
import android.content.Context
import android.os.Build
import com.fenlator.FmApp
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
import kotlin.reflect.jvm.internal.impl.types.d0_2
import kotlin.system.exitProcess

object CrashReporter {
    lateinit var application: FmApp
    lateinit var store: ErrorReportStore
    val enabled: AtomicBoolean = AtomicBoolean(false)
    @Volatile var foreground: Boolean = false
    @Volatile var lastScreen: String = ""
    /**
     * Called once the handler is installed at start: reports that an earlier run left behind (a
     * fatal crash ends the process before it can upload) are queued for upload.
     */
    fun init(app: Application) {
        if (!store.pendingDir.listFiles(ReadyFileFilter()).isNullOrEmpty()) ErrorReportScheduler.schedule(app)
    }
    fun addBreadcrumb(details: Map<String, String>, category: String, event: String) { if (enabled.get()) runCatching { BreadcrumbBuffer.add(details, category, event) } }
    /**
     * Only the first uncaught exception writes a report, and the enabled flag is not checked here.
     * Every exception still reaches the default handler; without one, the process is killed and
     * exits with code 10.
     */
    class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler { private val handling = AtomicBoolean(false); override fun uncaughtException(thread: Thread, throwable: Throwable) { if (handling.compareAndSet(false, true)) runCatching { writeReport(type = "FATAL", throwable = throwable, discriminator = "", threadName = thread.name) }; if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable) else { android.os.Process.killProcess(android.os.Process.myPid()); exitProcess(10) } } }
    /**
     * Scheduling is skipped if building the report throws.
     */
    fun reportNonFatal(throwable: Exception, errorCode: String, context: Map<String, String>?) { if (!enabled.get()) return; runCatching { writeReport("NON_FATAL", throwable, errorCode, context = context); ErrorReportScheduler.schedule(application) } }
    private fun writeReport(type: String, throwable: Throwable, discriminator: String, threadName: String? = null, context: Map<String, String>? = emptyMap()) {
        val resolvedThreadName = threadName ?: Thread.currentThread().name
        val occurredAt = System.currentTimeMillis()
        val id = UUID.randomUUID().toString()
        // The deepest cause; the sequence ends at the first null cause.
        val root = generateSequence(throwable) { it.cause }.last()
        // Frames from every throwable in the chain, outermost first.
        val frames = generateSequence(throwable) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        val appFrames = frames.filter { it.className.startsWith("com.fenlator.") }
        // App frames come from the whole cause chain. If there are none, the first three frames
        // outside java. and android. are used instead, and at most eight frames enter the hash.
        val fingerprintFrames = if (appFrames.isEmpty()) frames.filterNot { it.className.startsWith("java.") || it.className.startsWith("android.") }.take(3) else appFrames
        // Groups reports by exception class, error code, leading app frames and root cause class
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(buildString { appendLine(throwable.javaClass.name); if (discriminator.isNotBlank()) appendLine(discriminator.trim().uppercase(Locale.ROOT)); fingerprintFrames.take(8).forEach { appendLine("${it.className}#${it.methodName.replace(Regex("\\$lambda-?\\d*"), Regex.escapeReplacement("\$lambda"))}") }; append(root.javaClass.name) }.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }.let { "sha256:$it" }
        val report = Jb.c_2()
        report.u("schemaVersion", 1)
        report.u("reportId", id)
        report.u("type", type)
        report.u("occurredAt", occurredAt)
        report.u("fingerprint", fingerprint)
        report.u("fingerprintVersion", 1)
        val error = Jb.c_2()
        error.u("class", throwable.javaClass.name)
        // Each field has its own redaction cap: message 2048, code 64, stacktrace 131072, thread
        // 128.
        error.u("message", LogRedactor.redact(2048, throwable.message))
        error.u("errorCode", LogRedactor.redact(64, discriminator))
        // Unlike the fingerprint, only the outer throwable's own trace is searched. The value is
        // empty when it has no app frame.
        error.u("topFrame", throwable.stackTrace.firstOrNull { it.className.startsWith("com.fenlator.") }?.let { "${it.className}#${it.methodName.replace(Regex("\\$lambda-?\\d*"), Regex.escapeReplacement("\$lambda"))}" } ?: "")
        error.u("stacktrace", LogRedactor.redact(131072, StringWriter(16384).also { throwable.printStackTrace(PrintWriter(it)) }.toString()))
        error.u("thread", LogRedactor.redact(128, resolvedThreadName))
        report.u("error", error)
        val app = Jb.c_2()
        app.u("packageName", application.packageName)
        app.u("brand", "standard")
        app.u("region", RegionConfig.region)
        app.u("siteId", RegionConfig.siteId)
        app.u("env", "prod")
        app.u("versionName", "1.0.0")
        app.u("versionCode", 100)
        app.u("channel", (runCatching { d0_2.k(application) }.getOrNull() ?: "").ifBlank { "unknown" })
        report.u("app", app)
        val prefs = application.getSharedPreferences("error_reporting", Context.MODE_PRIVATE)
        val device = Jb.c_2()
        // The first report creates and stores the id through an asynchronous apply, and later
        // reports reuse it.
        device.u("installId", prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("install_id", it).apply() })
        device.u("manufacturer", Build.MANUFACTURER ?: "")
        device.u("model", Build.MODEL ?: "")
        device.u("sdkInt", Build.VERSION.SDK_INT)
        device.u("androidRelease", Build.VERSION.RELEASE ?: "")
        device.u("abi", Build.SUPPORTED_ABIS.firstOrNull().orEmpty())
        device.u("locale", Locale.getDefault().toLanguageTag())
        device.u("densityDpi", application.resources.displayMetrics.densityDpi)
        device.u("screenWidthPx", application.resources.displayMetrics.widthPixels)
        device.u("screenHeightPx", application.resources.displayMetrics.heightPixels)
        report.u("device", device)
        val runtime = Jb.c_2()
        runtime.u("process", application.applicationInfo.processName ?: "")
        runtime.v("foreground", foreground)
        runtime.u("lastLogicalScreen", lastScreen)
        // Free space inside the current heap, floored to whole megabytes.
        runtime.u("availableMemoryMb", Runtime.getRuntime().freeMemory() / 1024 / 1024)
        report.u("runtime", runtime)
        // Only the first 20 entries are kept. Disallowed key characters become "_", so "user id"
        // becomes "user_id". Keys are cut to 64 characters and values redacted to 256.
        val contactJson = Jb.c_2(); context!!.entries.take(20).forEach { (key, value) -> val safeKey = key.replace(Regex("[^A-Za-z0-9_.-]"), "_").take(64); if (safeKey.isNotBlank()) contactJson.u(safeKey, LogRedactor.redact(256, value)) }; report.u("context", contactJson)
        // A snapshot is copied under the buffer lock, and a crumb that fails to convert is skipped
        // alone.
        val crumbs = Jb.a_2(); synchronized(BreadcrumbBuffer) { BreadcrumbBuffer.breadcrumbs.toList() }.forEach { runCatching { crumbs.a.add(Jb.c_2(it)) } }; report.u("breadcrumbs", crumbs)
        val payload = report.toString()
        // The store lock keeps purge, write and trim from interleaving. Writing to .tmp and then
        // renaming to .ready means a reader never sees a half-written file, and fsync runs before
        // the rename. At most 262144 characters are written before compression. Failures are
        // swallowed.
        synchronized(store) { runCatching { store.purgeStaleFiles(); val temp = File(store.pendingDir, "$occurredAt-$id.tmp"); val ready = File(store.pendingDir, "$occurredAt-$id-${if(type=="FATAL") "FATAL" else "NON_FATAL"}.log.gz.ready"); FileOutputStream(temp).use { output -> val gzip = GZIPOutputStream(output); val writer = OutputStreamWriter(gzip, Charsets.UTF_8); writer.write(payload.take(262144)); writer.flush(); gzip.finish(); output.fd.sync() }; if(!temp.renameTo(ready)) throw IllegalStateException("Unable to commit error report"); store.trimToLimits() } }
    }
}
