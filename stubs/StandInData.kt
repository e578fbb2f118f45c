// Stand-in for the anime site's API, made for running and testing the app here: the made-up data
// set (data/data.json), the writes made to it (tokens, rates, favourites) and the REST shapes built from it.
package stubs

import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

internal typealias Row = MutableMap<String, Any?>

internal fun Map<String, Any?>.l(k: String) = (this[k] as Number?)?.toLong()
internal fun Map<String, Any?>.i(k: String) = (this[k] as Number?)?.toInt()
internal fun Map<String, Any?>.d(k: String) = (this[k] as Number?)?.toDouble() ?: 0.0
internal fun Map<String, Any?>.s(k: String) = this[k] as String?
internal fun Map<String, Any?>.ids(k: String) = (this[k] as List<*>?).orEmpty().map { (it as Number).toLong() }
internal val Map<String, Any?>.id get() = l("id")!!

internal object Db {
    val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val msk: ZoneOffset = ZoneOffset.ofHours(3)
    private val iso: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    /**
     * Timestamps here are made up from ids as hours before or after this one fixed instant, so
     * they are the same on every run. Rate 5 is created 120 hours before it, and comment 5 is
     * stamped 15 hours after it.
     */
    private val epoch = OffsetDateTime.of(2026, 11, 1, 12, 0, 0, 0, msk)
    private var tables: Map<String, MutableList<Row>> = emptyMap()
    val tokens = HashMap<String, Long>()
    private val refreshTokens = HashMap<String, Long>()

    @Suppress("UNCHECKED_CAST")
    fun load() {
        val raw = json.fromJson(javaClass.getResource("/data/data.json")!!.readText()) as Map<String, Any?>
        tables = raw.filterValues { it is Map<*, *> }.mapValues { (_, t) ->
            val cols = (t as Map<String, List<Any?>>).getValue("cols") as List<String>
            t.getValue("rows").map { r -> cols.indices.associateTo(LinkedHashMap()) { cols[it] to num((r as List<*>).getOrNull(it)) } }.toMutableList<Row>()
        }
        tokens.clear(); refreshTokens.clear()
    }

    /** Moshi reads every JSON number as Double; whole ones become Long. */
    fun num(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0) v.toLong() else v
        is List<*> -> v.map(::num)
        is Map<*, *> -> v.mapValues { num(it.value) }
        else -> v
    }

    fun rows(t: String) = tables.getValue(t)
    fun find(t: String, id: Long?) = rows(t).find { it["id"] == id }
    fun stamp(hours: Long): String = epoch.plusHours(hours).format(iso)
    fun esc(s: String?) = s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    fun html(s: String?) = s?.let { "<div class=\"b-text_with_paragraphs\">" + esc(it).replace("\n", "<br>") + "</div>" }

    fun season(a: Map<String, Any?>): String? = a.s("aired_on")?.let { LocalDate.parse(it) }?.let { d ->
        listOf("winter", "spring", "summer", "fall", "winter")[d.monthValue / 3] + "_" + (if (d.monthValue == 12) d.year + 1 else d.year)
    }

    // REST shapes (snake_case, as the site's public API v1/v2)
    private fun image(dir: String, id: Long) = listOf("original", "preview", "x96", "x48").associateWith { "/system/$dir/$it/$id.jpg" }
    fun base(r: Map<String, Any?>, dir: String) =
        mapOf("id" to r.id, "name" to r["name"], "russian" to r["russian"], "image" to image(dir, r.id), "url" to "/$dir/${r.id}")
    private fun pick(r: Map<String, Any?>, vararg k: String) = k.associateWith { r[it] }
    fun animeShort(a: Map<String, Any?>) = base(a, "animes") + ("score" to a.d("score").toString()) +
        pick(a, "kind", "status", "episodes", "episodes_aired", "aired_on", "released_on")
    fun isRanobe(m: Map<String, Any?>) = m["kind"] == "light_novel" || m["kind"] == "novel"
    fun mangaShort(m: Map<String, Any?>) = base(m, if (isRanobe(m)) "ranobe" else "mangas") + ("score" to m.d("score").toString()) +
        pick(m, "kind", "status", "volumes", "chapters", "aired_on", "released_on")

    fun userShort(u: Map<String, Any?>) = mapOf("id" to u.id, "nickname" to u["nickname"], "avatar" to "${ApiStandIn.baseUrl}/system/users/x48/${u.id}.png",
        "image" to listOf(160, 148, 80, 64, 48, 32, 16).associate { "x$it" to "/system/users/x$it/${u.id}.png" },
        "last_online_at" to u["last_online_at"], "url" to "/users/${u.id}")
    fun user(u: Map<String, Any?>, viewer: Long?) = userShort(u) + pick(u, "name", "sex", "full_years", "website", "about") + mapOf(
        "about_html" to html(u.s("about")), "last_online" to u["last_online_at"], "location" to null, "banned" to false,
        "common_info" to emptyList<String>(), "show_comments" to true, "is_ignored" to false, "style_id" to null,
        "in_friends" to viewer?.let { u.id in find("users", it)?.ids("friends").orEmpty() }, "stats" to stats(u.id))

    private val statuses = listOf("planned", "watching", "completed", "on_hold", "dropped")
    private fun stats(uid: Long): Map<String, Any?> {
        val rs = rows("rates").filter { it.l("user_id") == uid }
        val animes = rs.mapNotNull { find("animes", it.l("anime_id")) }
        fun info(type: String, size: (String) -> Int) = statuses.mapIndexed { i, s ->
            mapOf("id" to i, "grouped_id" to if (s == "watching") "watching,rewatching" else s, "name" to s, "size" to size(s), "type" to type)
        }
        fun count(xs: List<Any?>) = xs.groupingBy { it.toString() }.eachCount().map { (k, v) -> mapOf("name" to k, "value" to v) }
        return mapOf(
            "statuses" to mapOf("anime" to info("Anime") { s -> rs.count { it["status"] == s || s == "watching" && it["status"] == "rewatching" } },
                "manga" to info("Manga") { 0 }),
            "scores" to mapOf("anime" to count(rs.map { it.l("score") }.filter { it!! > 0 }.sortedByDescending { it }), "manga" to emptyList<Any>()),
            "types" to mapOf("anime" to count(animes.map { it["kind"] }), "manga" to emptyList<Any>()),
            "ratings" to mapOf("anime" to count(animes.map { it["rating"] })),
            "has_anime?" to rs.isNotEmpty(), "has_manga?" to false, "activity" to emptyList<Any>())
    }

    fun userRate(r: Map<String, Any?>) = pick(r, "id", "user_id", "score", "status", "rewatches", "episodes", "text") + mapOf(
        "target_id" to r["anime_id"], "target_type" to "Anime", "volumes" to null, "chapters" to null, "text_html" to html(r.s("text")),
        "created_at" to stamp(-r.id * 24), "updated_at" to (r["updated_at"] ?: stamp(-r.id * 24)))
    fun animeRate(r: Map<String, Any?>) = userRate(r) - listOf("user_id", "target_id", "target_type") +
        mapOf("user" to userShort(find("users", r.l("user_id"))!!), "anime" to animeShort(find("animes", r.l("anime_id"))!!))

    fun calendar(): List<Map<String, Any?>> {
        val today = LocalDate.now(msk)
        return rows("animes").filter { it["status"] == "ongoing" || it["status"] == "anons" }.map { a ->
            val at = today.plusDays(a.id % 7).atTime(10 + (a.id % 12).toInt(), 30).atOffset(msk)
            mapOf("next_episode" to a.i("episodes_aired")!! + 1, "next_episode_at" to at.format(iso), "duration" to a["duration"], "anime" to animeShort(a))
        }.sortedBy { it["next_episode_at"] as String }
    }

    fun news(t: Map<String, Any?>): Map<String, Any?> {
        val a = find("animes", t.l("anime_id"))
        val poster = "/system/topics/original/${t.id}.jpg"
        val link = a?.let { "<p><a class=\"b-link\" href=\"/animes/${it.id}\">${esc(it.s("russian"))}</a></p>" }.orEmpty()
        return mapOf("id" to t.id, "topic_title" to t["title"], "body" to t["body"], "created_at" to t["created_at"],
            "html_body" to "<p>${esc(t.s("body"))}</p>$link<p><img class=\"b-image\" src=\"${ApiStandIn.baseUrl}$poster\" alt=\"\"/></p>",
            "html_footer" to "<div class=\"b-wall\"><a class=\"b-image\" href=\"$poster\"><img src=\"/system/topics/preview/${t.id}.jpg\"/></a></div>",
            "comments_count" to rows("comments").count { it.l("topic_id") == t.id }, "forum" to mapOf("id" to 1, "name" to "Новости", "permalink" to "news"),
            "linked_id" to a?.id, "linked_type" to a?.let { "Anime" }, "linked" to a?.let(::animeShort), "user" to userShort(find("users", t.l("user_id"))!!))
    }

    fun comment(c: Map<String, Any?>, viewer: Long?) = mapOf("id" to c.id, "user_id" to c["user_id"], "commentable_id" to c["topic_id"],
        "commentable_type" to "Topic", "body" to c["body"], "html_body" to esc(c.s("body")), "created_at" to stamp(c.id * 3), "updated_at" to stamp(c.id * 3),
        "is_offtopic" to false, "is_summary" to false, "can_be_edited" to (viewer == c.l("user_id")), "user" to userShort(find("users", c.l("user_id"))!!))

    private fun favs(viewer: Long?, type: String, id: Long) =
        rows("favourites").filter { it.l("user_id") == viewer && it["type"] == type && it.l("id") == id }.map { it.s("kind") }
    fun setFavourite(viewer: Long, type: String, id: Long, kind: String?, on: Boolean): Any {
        rows("favourites").removeIf { it.l("user_id") == viewer && it["type"] == type && it.l("id") == id && (!on || it["kind"] == kind) }
        if (on) rows("favourites").add(mutableMapOf("user_id" to viewer, "type" to type, "id" to id, "kind" to kind))
        return mapOf("success" to true, "notice" to if (on) "Добавлено в избранное" else "Удалено из избранного")
    }

    private fun animeRoles(type: String, target: Long) = rows("roles").filter { it["type"] == type && it.l("target") == target }
    fun character(c: Map<String, Any?>, viewer: Long?) = base(c, "characters") + pick(c, "altname", "japanese", "description") + mapOf(
        "description_html" to html(c.s("description")), "description_source" to null, "favoured" to favs(viewer, "Character", c.id).isNotEmpty(),
        "thread_id" to 200 + c.id, "topic_id" to 200 + c.id, "updated_at" to stamp(c.id),
        "seyu" to c.ids("seyu").mapNotNull { find("people", it) }.map { base(it, "people") },
        "animes" to animeRoles("c", c.id).mapNotNull { r -> find("animes", r.l("anime_id"))?.let { animeShort(it) + ("roles" to listOf(r["roles"])) + ("role" to r["roles"]) } },
        "mangas" to rows("mangas").filter { c.id in it.ids("chars") }.map { mangaShort(it) + ("roles" to listOf("Main")) + ("role" to "Main") })

    fun person(p: Map<String, Any?>, viewer: Long?): Map<String, Any?> {
        val kinds = favs(viewer, "Person", p.id)
        val works = animeRoles("p", p.id).mapNotNull { r -> find("animes", r.l("anime_id"))?.let { mapOf("anime" to animeShort(it), "manga" to null, "role" to r["roles"]) } }
        val roles = rows("characters").filter { p.id in it.ids("seyu") }.map { c ->
            mapOf("characters" to listOf(base(c, "characters")), "animes" to animeRoles("c", c.id).mapNotNull { find("animes", it.l("anime_id")) }.map(::animeShort))
        }
        return base(p, "people") + pick(p, "japanese", "job_title", "website", "seyu", "producer", "mangaka") + mapOf(
            "birth_on" to p.s("birth_on")?.split('-')?.map { it.toInt() }?.let { mapOf("day" to it[2], "month" to it[1], "year" to it[0]) },
            "deceased_on" to null, "groupped_roles" to works.groupingBy { it["role"] }.eachCount().map { listOf(it.key, it.value) },
            "roles" to roles, "works" to works, "thread_id" to 300 + p.id, "topic_id" to 300 + p.id, "updated_at" to stamp(p.id),
            "person_favoured" to ("person" in kinds || "common" in kinds), "seyu_favoured" to ("seyu" in kinds),
            "producer_favoured" to ("producer" in kinds), "mangaka_favoured" to ("mangaka" in kinds), "favoured" to kinds.isNotEmpty())
    }

    fun clubShort(c: Map<String, Any?>) = mapOf("id" to c.id, "name" to c["name"],
        "logo" to listOf("original", "main", "x96", "x73", "x48").associateWith { "/system/clubs/$it/${c.id}.png" },
        "is_censored" to false, "join_policy" to "free", "comment_policy" to "free")
    fun clubList(c: Map<String, Any?>, what: String, viewer: Long?): List<Map<String, Any?>> = when (what) {
        "animes" -> c.ids("animes").mapNotNull { find("animes", it) }.map(::animeShort)
        "members" -> c.ids("members").mapNotNull { find("users", it) }.map(::userShort)
        "characters" -> c.ids("characters").mapNotNull { find("characters", it) }.map { character(it, viewer) }
        else -> (1..c.i("images")!!).map { n ->
            val id = c.id * 100 + n
            val by = c.ids("members")[n % c.ids("members").size]
            mapOf("id" to id, "original_url" to "${ApiStandIn.baseUrl}/system/club_images/original/$id.jpg",
                "main_url" to "${ApiStandIn.baseUrl}/system/club_images/main/$id.jpg", "preview_url" to "${ApiStandIn.baseUrl}/system/club_images/preview/$id.jpg", "can_destroy" to (viewer == by), "user_id" to by)
        }
    }
    fun club(c: Map<String, Any?>, viewer: Long?) = clubShort(c) + mapOf("description" to c["description"],
        "description_html" to html(c.s("description")), "mangas" to emptyList<Any>(), "thread_id" to 400 + c.id, "topic_id" to 400 + c.id,
        "user_role" to (if (viewer in c.ids("members")) "member" else null), "style_id" to null,
        "members" to clubList(c, "members", viewer), "animes" to clubList(c, "animes", viewer),
        "characters" to c.ids("characters").mapNotNull { find("characters", it) }.map { base(it, "characters") }, "images" to clubList(c, "images", viewer))

    fun externalLinks(animeId: Long) = rows("links").filter { it.l("anime_id") == animeId }.map { k ->
        pick(k, "id", "kind", "url", "source") + mapOf("entry_id" to animeId, "entry_type" to "Anime", "created_at" to stamp(-k.id * 48),
            "updated_at" to stamp(-k.id * 24), "imported_at" to if (k["source"] == "myanimelist") stamp(-k.id * 24) else null)
    }

    /** POST /oauth/token: any code gets user 1 a token pair; a known refresh token gets a new pair. */
    fun token(q: Map<String, String>): Pair<Int, Any?> {
        val uid = when (q["grant_type"]) {
            "authorization_code" -> if (q["code"].isNullOrEmpty()) null else 1L
            "refresh_token" -> refreshTokens[q["refresh_token"]]
            else -> null
        } ?: return 401 to mapOf("error" to "invalid_grant", "error_description" to "The provided authorization grant is invalid or expired.")
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        // expires_in reports 86400 seconds, but tokens here never expire. Only reset clears them,
        // and a refresh token stays usable after it has been exchanged.
        tokens[access] = uid; refreshTokens[refresh] = uid
        return 200 to mapOf("access_token" to access, "token_type" to "Bearer", "expires_in" to 86400, "refresh_token" to refresh,
            "scope" to "user_rates comments topics", "created_at" to Instant.now().epochSecond)
    }

    /** PATCH /api/v2/user_rates/{id}: body {"user_rate":{...}} or the NewRate fields; numbers may come as strings. */
    @Suppress("UNCHECKED_CAST")
    fun patchRate(rate: Row, body: Map<String, Any?>): Map<String, Any?> {
        ((body["user_rate"] as? Map<String, Any?>) ?: body).forEach { (k, v) ->
            when (k) {
                "status", "text" -> if (v != null) rate[k] = v.toString()
                "score", "episodes", "rewatches" -> v?.toString()?.toDoubleOrNull()?.let { rate[k] = it.toLong() }
            }
        }
        rate["updated_at"] = OffsetDateTime.now(msk).format(iso)
        return userRate(rate)
    }
}
