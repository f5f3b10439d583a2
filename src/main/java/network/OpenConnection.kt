/*
 * Gives FileDownloader its URL connections through a ConnectionCreator factory, which wraps each
 * origin URL in this connection subclass.
 */
package network

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.liulishuo.filedownloader.connection.FileDownloadConnection
import com.liulishuo.filedownloader.util.FileDownloadHelper
import javax.net.ssl.HttpsURLConnection

class OpenConnection(url: String?) : FileDownloadUrlConnection(url) {
    class ConnectionFactory : FileDownloadHelper.ConnectionCreator {
        override fun create(originUrl: String): FileDownloadConnection {
            return OpenConnection(originUrl).also { conn ->
                val connection = conn.mConnection
                // Only HTTPS connections have a hostname verifier; here it is set to
                // HttpsURLConnection's default one, and plain HTTP connections pass through
                // unchanged.
                if (connection is HttpsURLConnection) {
                    connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                }
            }
        }
    }
}
