package network

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection as c_2
import javax.net.ssl.HttpsURLConnection

class OpenConnection(url: String?) : c_2(url) {
    class ConnectionFactory : J6.b_2.a_2 {
        override fun a(originUrl: String): A6.b_2 {
            return OpenConnection(originUrl).also { conn ->
                val connection = conn.a
                if (connection is HttpsURLConnection) {
                    // Plain HTTP connections are left alone; an HTTPS one gets the platform
                    // default hostname verifier.
                    connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                }
            }
        }
    }
}
