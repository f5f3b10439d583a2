/*
 * Stand-in for the app's backend server (the real one can't be had). A small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver, gson) that answers the paths the app's jobs call with
 * results computed from its data files (stubs/server/data) and the requests it gets. It keeps its
 * state in memory. Payment is a billing stand-in: orders stay unpaid.
 */
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** A non-success answer: the envelope carries [code] and [msg] and no data. */
class ApiError(val code: Int, val msg: String) : RuntimeException(msg)

/** A reply that is not a JSON envelope: a file, a page, plain text or a raw JSON body. */
class Reply(val status: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) add(k, if (v is JsonElement) v else if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v))
}

fun envelope(code: Int, msg: String, data: Any?): JsonObject =
    obj("code" to code, "msg" to msg, "message" to msg, "data" to data)

/** A page of [all] in the shape the app's paged beans read (rows, total, curPage, over ...). */
fun <T> page(all: List<T>, pageNum: Int, pageSize: Int, map: (T) -> Any?): JsonObject {
    val size = pageSize.coerceAtLeast(1)
    val num = pageNum.coerceAtLeast(1)
    val rows = all.drop((num - 1) * size).take(size).map(map)
    val over = num * size >= all.size
    return obj(
        "rows" to rows, "total" to all.size, "curPage" to num, "pageNum" to num, "pageSize" to size,
        "over" to over, "hasNext" to !over, "totalPage" to (all.size + size - 1) / size,
    )
}

/** One request: its path, query, JSON body, headers and the signed-in member. */
class Call(val ex: HttpExchange, val store: Store, val vars: List<String>) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.rawPath
    val base: String = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}")
    val bytes: ByteArray by lazy { ex.requestBody.readBytes() }
    val query: Map<String, String> = parseForm(ex.requestURI.rawQuery)
    val body: JsonObject by lazy {
        val type = header("Content-Type").orEmpty()
        if (type.startsWith("multipart/") || bytes.isEmpty()) JsonObject()
        else runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrElse { JsonObject() }
    }

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    /** A query parameter, or else a field of the JSON body. */
    fun str(name: String): String? = query[name] ?: body.get(name)?.takeIf { !it.isJsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else it.toString()
    }
    fun long(name: String): Long? = str(name)?.toDoubleOrNull()?.toLong()
    fun int(name: String, default: Int): Int = long(name)?.toInt() ?: default
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "$name is required")
    fun needLong(name: String): Long = long(name) ?: throw ApiError(400, "$name is required")
    fun pageNum() = int("pageNum", 1)
    fun pageSize(default: Int = 10) = int("pageSize", default)
    fun url(path: String): String = if (path.isEmpty() || path.startsWith("http")) path else base + path

    /** The member whose token is in Authorization, or null. */
    val member: Member? by lazy { store.memberByToken(header("Authorization")) }
    fun user(): Member = (member ?: throw ApiError(401, "Please log in"))
        .also { if (it.frozen) throw ApiError(1008, "This account is frozen, please contact customer service") }
}

fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
    val i = it.indexOf('=')
    val k = if (i < 0) it else it.substring(0, i)
    val v = if (i < 0) "" else it.substring(i + 1)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

class Route(val method: String, val pattern: Regex, val handler: (Call) -> Any?)

class Server(val port: Int, private val dataDir: File = File("stubs/server/data")) {
    val store = Store(dataDir)
    private val routes = ArrayList<Route>()
    private lateinit var http: HttpServer

    /** [path] may hold {} for one path segment; each becomes an entry of Call.vars. */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        val regex = Regex(Regex.escape(path).replace("{}", "\\E([^/]+)\\Q").replace("\\Q\\E", ""))
        routes += Route(method, regex, handler)
    }

    fun start(): Server {
        registerContent(this)
        registerAccount(this)
        registerLibrary(this)
        registerShop(this)
        registerService(this)
        registerFiles(this)
        registerQrLogin(this)
        registerMine(this, dataDir)
        registerPlaylists(this, dataDir)
        registerStart(this)
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "server").apply { isDaemon = true } }
        http.createContext("/") { ex -> handle(ex) }
        http.start()
        store.realtime.start()
        return this
    }

    /** The port it listens on (the given one, or the one the system picked for port 0). */
    val boundPort: Int get() = http.address.port

    fun stop() {
        store.realtime.stop()
        http.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            var matched: Pair<Route, List<String>>? = null
            var pathKnown = false
            for (r in routes) {
                val m = r.pattern.matchEntire(path) ?: continue
                pathKnown = true
                if (r.method == ex.requestMethod) { matched = r to m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }; break }
            }
            if (matched == null) {
                val msg = if (pathKnown) "method not allowed" else "no such path"
                send(ex, Reply(if (pathKnown) 405 else 404, JSON, gson.toJson(obj("code" to (if (pathKnown) 405 else 404), "msg" to msg, "message" to msg)).toByteArray()))
                return
            }
            val call = Call(ex, store, matched.second)
            val result = try {
                synchronized(store) {
                    call.member?.let { store.settle(it) }
                    matched.first.handler(call)
                }
            } catch (e: ApiError) {
                val body = gson.toJson(envelope(e.code, e.msg, null)).toByteArray()
                // Files and pages answer errors with the HTTP status; API paths keep 200 and put the code in the envelope.
                if (path.startsWith("/v") || path.startsWith("/api")) envelope(e.code, e.msg, null) else Reply(e.code.coerceIn(400, 599), JSON, body)
            }
            when (result) {
                is Reply -> send(ex, result)
                is JsonObject -> send(ex, json(if (result.has("code") && result.has("msg")) result else envelope(200, "ok", result)))
                else -> send(ex, json(envelope(200, "ok", result)))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            runCatching { send(ex, json(envelope(500, t.toString(), null), 500)) }
        } finally {
            ex.close()
        }
    }

    private fun json(body: JsonObject, status: Int = 200) = Reply(status, JSON, gson.toJson(body).toByteArray())

    private fun send(ex: HttpExchange, reply: Reply) {
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val bodyless = ex.requestMethod == "HEAD" || reply.status == 204
        ex.sendResponseHeaders(reply.status, if (bodyless) -1 else reply.bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (!bodyless && reply.bytes.isNotEmpty()) ex.responseBody.use { it.write(reply.bytes) }
    }

    companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}
