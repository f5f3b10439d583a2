package app.crashreport

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A non-fatal error is written as one redacted report file in the pending queue, which the upload worker sends to the server. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun aNonFatalErrorIsWrittenAsAReadyReportAndUploadedByItsWorker() = AppStart.withServer { server ->
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // As on a phone: the manifest's startup provider starts WorkManager, and the network is up and validated.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // FmApp installs the reporter at start.
        assertTrue(CrashReporter.enabled.get())

        CrashReporter.reportNonFatal(IllegalStateException("token=secret broke"), "PLAY_FAIL", mapOf("screen" to "player"))

        // The scheduled upload work reads the queued file once the network is there, sends it under its file's name, and the queue empties.
        fun queueEmpty() = CrashReporter.store.pendingDir.listFiles(ReadyFileFilter()).isNullOrEmpty() && CrashReporter.store.uploadDir.listFiles().isNullOrEmpty()
        // WorkManager starts the worker, which asks for an upload token and then uploads: about 2 s on a busy machine.
        idleUntil(seconds = 30) { server.store.errorReports.isNotEmpty() && queueEmpty() }
        val (key, report) = server.store.errorReports.entries.single()
        assertTrue(key, key.endsWith("-NON_FATAL.log.gz"))
        assertEquals("NON_FATAL", report["type"].asString)
        assertEquals("PLAY_FAIL", report.getAsJsonObject("error")["errorCode"].asString)
        // The message is redacted before it is stored: the token's value never reaches the file.
        assertEquals("token=[REDACTED] broke", report.getAsJsonObject("error")["message"].asString)
        assertTrue(report["fingerprint"].asString.startsWith("sha256:"))
        assertTrue(queueEmpty())
    }
}
