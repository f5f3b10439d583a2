package app.crashreport

import java.util.zip.GZIPInputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 73: a non-fatal error becomes one redacted report file in the pending queue that the upload work reads. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun aNonFatalErrorIsQueuedAsAReadyReportWithItsCode() {
        // FmApp installs the reporter at start.
        assertTrue(CrashReporter.enabled.get())

        CrashReporter.reportNonFatal(IllegalStateException("token=secret broke"), "PLAY_FAIL", mapOf("screen" to "player"))

        val ready = CrashReporter.store.pendingDir.listFiles(ReadyFileFilter())!!.toList()
        assertEquals(1, ready.size)
        assertTrue(ready[0].name.endsWith("-NON_FATAL.log.gz.ready"))
        val report = JSONObject(GZIPInputStream(ready[0].inputStream()).reader(Charsets.UTF_8).readText())
        assertEquals("NON_FATAL", report.getString("type"))
        assertEquals("PLAY_FAIL", report.getJSONObject("error").getString("errorCode"))
        // The message is redacted before it is stored: the token's value never reaches the file.
        assertEquals("token=[REDACTED] broke", report.getJSONObject("error").getString("message"))
        assertTrue(report.getString("fingerprint").startsWith("sha256:"))
    }
}
