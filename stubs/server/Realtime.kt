/*
 * Stand-in backend server, realtime part: the customer-service socket, a small RFC 6455 WebSocket
 * endpoint (text frames, ping and close) on its own port beside the HTTP server, whose JDK
 * implementation cannot hand a connection over to another protocol. A client connects with a ticket
 * from the socket-ticket path (one use each); it gets READY, then an event for each message posted in
 * its owner's conversations, and its text "ping" is answered with a pong. Once stopped, sockets are
 * refused and the app falls back to polling.
 */
package server

import com.google.gson.JsonObject
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class Realtime(private val store: Store) {
    private class Client(val owner: String, val socket: Socket) {
        fun send(opcode: Int, payload: ByteArray) = synchronized(this) {
            val out = socket.getOutputStream()
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> out.write(byteArrayOf(126, (payload.size shr 8).toByte(), payload.size.toByte()))
                else -> out.write(byteArrayOf(127, 0, 0, 0, 0) + ByteArray(4) { (payload.size shr (24 - 8 * it)).toByte() })
            }
            out.write(payload)
            out.flush()
        }
    }

    /** Tickets handed out and not used yet, each with the visitor or member it names. */
    val tickets = HashMap<String, String>()
    private val clients = CopyOnWriteArrayList<Client>()
    private var listener: ServerSocket? = null
    val port: Int get() = listener?.localPort ?: 0

    fun start() {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        listener = server
        thread(isDaemon = true, name = "realtime") {
            while (true) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "realtime-client") {
                    runCatching { serve(socket) }
                    clients.removeIf { it.socket == socket }
                    socket.close()
                }
            }
        }
    }

    /** Refuses new sockets and closes the open ones. */
    fun stop() {
        listener?.close()
        clients.forEach { it.socket.close() }
        clients.clear()
    }

    /** Sends [event] to every open socket of [owner]. */
    fun publish(owner: String, event: JsonObject) {
        val bytes = gson.toJson(event).toByteArray()
        clients.filter { it.owner == owner }.forEach { runCatching { it.send(1, bytes) } }
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream().buffered()
        val head = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        val target = head.firstOrNull()?.split(" ")?.getOrNull(1).orEmpty()
        val key = head.drop(1).firstOrNull { it.lowercase().startsWith("sec-websocket-key:") }?.substringAfter(':')?.trim()
        val ticket = parseForm(target.substringAfter('?', ""))["ticket"]
        val owner = synchronized(store) { tickets.remove(ticket) }
        val out = socket.getOutputStream()
        if (owner == null || key == null || target.substringBefore('?') != PATH) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        val client = Client(owner, socket).also { clients += it }
        client.send(1, gson.toJson(obj("event" to "READY", "serverTime" to System.currentTimeMillis())).toByteArray())
        while (true) {
            val first = input.read()
            if (first < 0) return
            val second = input.read()
            var length = (second and 0x7f).toLong()
            if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
            else if (length == 127L) length = (0 until 8).fold(0L) { n, _ -> (n shl 8) or input.read().toLong() }
            val mask = if (second and 0x80 != 0) input.readNBytes(4) else null
            val data = input.readNBytes(length.toInt())
            if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (first and 0x0f) {
                1 -> if (String(data) == "ping") client.send(1, gson.toJson(obj("event" to "pong", "eventType" to "pong")).toByteArray())
                8 -> { client.send(8, data); return }
                9 -> client.send(10, data)
            }
        }
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return null
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        const val PATH = "/v3/customer-service/realtime"
        private const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    }
}
