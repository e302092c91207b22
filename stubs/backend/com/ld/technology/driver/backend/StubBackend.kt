package com.ld.technology.driver.backend

// Stand-in for the app's freight backend (BASE_URL ".../api/", every Retrofit route of net/APIService.kt and
// net/api/*.kt) and for AMap's geocoder (GEOCODE_URL). A JDK HttpServer on 127.0.0.1, state in memory, seeded from
// stubs/backend/seed.json. Start: StubBackend.start() (sets the system properties ld.base.url / ld.geocode.url),
// or run main() with the test classpath. Routes live in the *Routes.kt files, one area each, registered in AREAS.

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** Every area of routes registers itself into the one table. */
interface RouteArea {
    fun register(r: Router)
}

val AREAS: List<RouteArea> = listOf(
    AuthRoutes, CommonRoutes, GoodsRoutes, OrderRoutes, MessageRoutes, MineRoutes,
    OilRoutes, ServiceRoutes, WorkOrderRoutes
)

class StubBackend private constructor(seedFile: File?) {
    val state = State(loadSeed(seedFile))
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val port: Int get() = server.address.port
    val rootUrl: String get() = "http://127.0.0.1:$port/"
    val baseUrl: String get() = rootUrl + "api/"
    val geocodeUrl: String get() = rootUrl + "v3/geocode/geo"
    val router = Router(this)

    init {
        state.fileRoot = { rootUrl + "files/" }
        AREAS.forEach { it.register(router) }
        server.createContext("/") { ex -> handle(ex) }
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Back to the seed (tokens, SMS codes, uploads and records are dropped). */
    fun reset() = synchronized(state) { state.reload() }

    /** The last SMS code "sent" to [phone], or null. */
    fun lastSmsCode(phone: String): String? = synchronized(state) { state.sms[phone] }

    /** A logged-in token for the seeded driver with [phone] (for tests that skip the login screen). */
    fun tokenFor(phone: String): String = synchronized(state) { state.issueToken(state.driverByPhone(phone)!!) }

    /** Everything recorded from the app (payments, tracks, SDK errors, push ids, ...), by kind. */
    fun recorded(kind: String): List<JsonObject> = synchronized(state) { state.records(kind).map { it.asJsonObject } }

    /** The live state, read-only use in tests: e.g. db().getAsJsonArray("orders"). */
    fun db(): JsonObject = state.db

    /** Changes the live state between requests, e.g. edit { it.getAsJsonObject("latestVersion").addProperty("versionNumber", "2.0.0") }. */
    fun <T> edit(block: (JsonObject) -> T): T = synchronized(state) { block(state.db) }

    private fun handle(ex: HttpExchange) {
        val res: Pair<String, ByteArray> = try {
            val path = ex.requestURI.rawPath
            val query = parseForm(ex.requestURI.rawQuery ?: "")
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            when {
                path.startsWith("/files/") -> {
                    val f = synchronized(state) { state.files[path.removePrefix("/files/")] }
                    if (f == null) { send(ex, 404, "text/plain", "not found".toByteArray()); return }
                    f.first to f.second
                }
                path.lowercase().startsWith("/v3/geocode/geo") ->
                    "application/json;charset=UTF-8" to GSON.toJson(synchronized(state) { CommonRoutes.geocode(state, query["address"] ?: "", query["key"] ?: "") }).toByteArray()
                path.startsWith("/api/") -> {
                    val req = Req(ex.requestMethod.uppercase(), path.removePrefix("/api/").trim('/'), query, body,
                        ex.requestHeaders.getFirst("Content-Type") ?: "", ex.requestHeaders.getFirst("Authorization") ?: "")
                    "application/json;charset=UTF-8" to GSON.toJson(synchronized(state) { router.dispatch(req) }).toByteArray()
                }
                else -> { send(ex, 404, "text/plain", "not found".toByteArray()); return }
            }
        } catch (e: Exception) {
            "application/json;charset=UTF-8" to GSON.toJson(envelope(500, "服务异常:${e.message}", null)).toByteArray()
        }
        send(ex, 200, res.first, res.second)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        val GSON: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
        private var shared: StubBackend? = null

        /** Starts a server and points the app at it (system properties ld.base.url and ld.geocode.url). */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File? = null): StubBackend {
            val b = StubBackend(seedFile)
            System.setProperty("ld.base.url", b.baseUrl)
            System.setProperty("ld.geocode.url", b.geocodeUrl)
            return b
        }

        /** One server per class loader, started on first use (the app reads BASE_URL once). */
        @JvmStatic
        @Synchronized
        fun shared(): StubBackend = shared ?: start().also { shared = it }

        fun loadSeed(file: File?): JsonObject {
            val f = file ?: listOf(File("stubs/backend/seed.json"), File("../stubs/backend/seed.json"))
                .firstOrNull { it.isFile }
            val text = f?.readText() ?: StubBackend::class.java.getResourceAsStream("/seed.json")?.readBytes()?.toString(Charsets.UTF_8)
                ?: error("seed.json not found (run from the project folder)")
            return JsonParser.parseString(text).asJsonObject
        }

        fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

        /** Run the stand-in alone: prints the two URLs and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val b = start(args.firstOrNull()?.let { File(it) })
            println("ld.base.url=${b.baseUrl}")
            println("ld.geocode.url=${b.geocodeUrl}")
            Thread.currentThread().join()
        }
    }
}
