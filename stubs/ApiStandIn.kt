// Stand-in for the anime site's API (REST, GraphQL at /api/graphql, OAuth at /oauth/token), made for
// running and testing the app here: a JDK HttpServer on 127.0.0.1 answering from the made-up data set.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ApiStandIn {
    /** When true every request answers HTTP 500 (error-then-retry tests). */
    @Volatile
    var failAll = false

    /** Base url of the running stand-in, like http://127.0.0.1:PORT (no trailing slash). */
    @Volatile
    var baseUrl = ""
        private set
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOYteIAVsQwtCQALDaAgf+bvQAAAAAASUVORK5CYII=")

    @Synchronized
    fun start(): String {
        if (server == null) {
            reset()
            pool = Executors.newCachedThreadPool { Thread(it, "api-stand-in").apply { isDaemon = true } }
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/", ::handle); executor = pool; start()
            }
            baseUrl = "http://127.0.0.1:${server!!.address.port}"
        }
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0); pool?.shutdownNow(); server = null
    }

    /** Reloads the data set, forgets every write (rates, favourites, tokens) and clears [failAll]. */
    fun reset() = synchronized(Db) { Db.load(); failAll = false }

    private fun handle(ex: HttpExchange) {
        val (code, body) = try {
            if (failAll) 500 to mapOf("message" to "Internal server error", "code" to 500) else synchronized(Db) { route(Req(ex)) }
        } catch (e: Exception) {
            500 to mapOf("message" to e.toString(), "code" to 500)
        }
        val bytes = if (body is ByteArray) body else Db.json.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", if (body is ByteArray) "image/png" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private class Req(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path: String = ex.requestURI.path.trimEnd('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val q = form(ex.requestURI.rawQuery) + if (body.trimStart().startsWith("{")) emptyMap() else form(body)
        val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.let { Db.tokens[it] }
        fun int(k: String) = q[k]?.toIntOrNull()
        fun <T> page(list: List<T>, limit: Int = 20): List<T> {
            val l = int("limit") ?: limit
            return list.drop(((int("page") ?: 1) - 1).coerceAtLeast(0) * l).take(l)
        }
        @Suppress("UNCHECKED_CAST")
        fun json() = if (body.isBlank()) q else Db.num(Db.json.fromJson(body)) as Map<String, Any?>
        private fun form(s: String?) = s.orEmpty().split('&').filter { '=' in it }
            .associate { p -> p.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }
    }

    private fun err(code: Int, message: String) = code to mapOf("message" to message, "code" to code)

    private fun route(r: Req): Pair<Int, Any?> {
        val p = r.path
        fun m(re: String) = Regex(re).matchEntire(p)?.groupValues?.drop(1)?.map { it.toLongOrNull() ?: it }
        fun ok(v: Any?) = if (v == null) err(404, "Не найдено") else 200 to v
        val get = r.method == "GET"
        // Every image request gets the same fixed PNG, whatever its path, size or id, unlike a
        // real image server, where each URL serves its own picture.
        if (get && (p.startsWith("/system/") || Regex(".*\\.(png|jpe?g|webp|gif)", RegexOption.IGNORE_CASE).matches(p))) return 200 to png
        if (p == "/api/graphql" && r.method == "POST") return 200 to StandInGraphql.execute(r.json(), r.user)
        if (p == "/oauth/token" && r.method == "POST") return Db.token(r.q)
        if (p == "/api/calendar") return 200 to Db.calendar()
        if (p == "/api/topics") return 200 to r.page(Db.rows("topics").takeIf { r.q["forum"] in listOf(null, "news", "all") }.orEmpty()
            .sortedByDescending { it.id }.map(Db::news))
        m("/api/topics/(\\d+)")?.let { (id) -> return ok(Db.find("topics", id as Long)?.let(Db::news)) }
        if (p == "/api/users/whoami") return r.user?.let { 200 to Db.user(Db.find("users", it)!!, it) } ?: err(401, "Unauthorized")
        m("/api/users/(\\d+)(?:/(\\w+))?")?.let { (id, what) ->
            val u = Db.find("users", id as Long) ?: return err(404, "Не найдено")
            return when (what) {
                "" -> 200 to Db.user(u, r.user)
                "friends" -> 200 to r.page(u.ids("friends").mapNotNull { Db.find("users", it) }.map(Db::userShort), 100)
                "clubs" -> 200 to u.ids("clubs").mapNotNull { Db.find("clubs", it) }.map(Db::clubShort)
                "anime_rates" -> if (u["closed"] == true && r.user != id) err(403, "Список пользователя скрыт")
                else 200 to r.page(Db.rows("rates").filter { it.l("user_id") == id && r.q["status"] in listOf(null, it["status"]) }.map(Db::animeRate), 5000)
                else -> err(404, "Не найдено")
            }
        }
        m("/api/v2/user_rates/(\\d+)")?.let { (id) ->
            val rate = Db.find("rates", id as Long) ?: return err(404, "Не найдено")
            return when {
                r.method != "PATCH" && r.method != "PUT" -> 200 to Db.userRate(rate)
                r.user == null -> err(401, "Unauthorized")
                r.user != rate.l("user_id") -> err(403, "Forbidden")
                else -> 200 to Db.patchRate(rate, r.json())
            }
        }
        if (p == "/api/mangas" || p == "/api/ranobe") return 200 to r.page(Db.rows("mangas").filter { Db.isRanobe(it) == (p == "/api/ranobe") }
            .sortedByDescending { it.d("score") }.map(Db::mangaShort))
        m("/api/animes/(\\d+)/(similar|external_links)")?.let { (id, what) ->
            val a = Db.find("animes", id as Long) ?: return err(404, "Не найдено")
            return 200 to if (what == "similar") a.ids("similar").mapNotNull { Db.find("animes", it) }.map(Db::animeShort) else Db.externalLinks(id)
        }
        if (p == "/api/comments") return 200 to r.page(Db.rows("comments").filter {
            r.q["commentable_type"] in listOf(null, "Topic") && it.l("topic_id") == r.q["commentable_id"]?.toLongOrNull()
        }.map { Db.comment(it, r.user) })
        m("/api/characters/(\\d+)")?.let { (id) -> return ok(Db.find("characters", id as Long)?.let { Db.character(it, r.user) }) }
        m("/api/people/(\\d+)")?.let { (id) -> return ok(Db.find("people", id as Long)?.let { Db.person(it, r.user) }) }
        m("/api/favorites/(Character|Person)/(\\d+)(?:/(\\w+))?")?.let { (type, id, kind) ->
            if (r.user == null) return err(401, "Unauthorized")
            val k = (kind as String).ifEmpty { if (type == "Person") "person" else "" }
            return when (r.method) {
                "POST" -> 200 to Db.setFavourite(r.user, type as String, id as Long, k, true)
                "DELETE" -> 200 to Db.setFavourite(r.user, type as String, id as Long, k, false)
                else -> err(404, "Не найдено")
            }
        }
        m("/api/clubs/(\\d+)(?:/(animes|members|characters|images))?")?.let { (id, what) ->
            val c = Db.find("clubs", id as Long) ?: return err(404, "Не найдено")
            return 200 to if (what == "") Db.club(c, r.user) else r.page(Db.clubList(c, what as String, r.user))
        }
        return err(404, "Не найдено")
    }
}
