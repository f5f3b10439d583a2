/*
 * Stand-in for the app's backend server (the real one can't be had): starts it on 127.0.0.1.
 * Usage: server.Main [port (default 8080, 0 = any free port)] [data dir (default stubs/server/data)]
 */
package server

import java.io.File

object Main {
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.getOrNull(0)?.toInt() ?: 8080
        val dir = File(args.getOrNull(1) ?: "stubs/server/data")
        val server = Server(port, dir).start()
        println("[server] stand-in backend on http://127.0.0.1:${server.boundPort}/ (data: ${dir.path}); " +
            "the splash domain list is http://127.0.0.1:${server.boundPort}/config/url.txt")
    }
}
