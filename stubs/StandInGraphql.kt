// Stand-in for the anime site's GraphQL API (POST /api/graphql), made for running and testing the app
// here: graphql-java over data/schema.graphqls, each answer computed from the made-up data set.
package stubs

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.language.BooleanValue
import graphql.language.IntValue
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser

internal object StandInGraphql {
    private val graphQL: GraphQL by lazy { build() }

    @Suppress("UNCHECKED_CAST")
    fun execute(req: Map<String, Any?>, user: Long?): Any = graphQL.execute(
        ExecutionInput.newExecutionInput().query(req["query"] as String).operationName(req["operationName"] as String?)
            .variables((req["variables"] as Map<String, Any?>?).orEmpty()).graphQLContext(mapOf("user" to (user ?: 0L))).build()
    ).toSpecification()

    /** The site's string/int scalars: values pass through, numbers become Int. */
    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    private fun scalar(name: String) = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
        override fun serialize(v: Any): Any = v
        override fun parseValue(v: Any): Any = if (v is Number) v.toInt() else v
        override fun parseLiteral(v: Any): Any = when (v) {
            is IntValue -> v.value.toInt()
            is StringValue -> v.value
            is BooleanValue -> v.isValue
            else -> v.toString()
        }
    }).build()

    private fun build(): GraphQL {
        val wiring = RuntimeWiring.newRuntimeWiring()
        listOf("PositiveInt", "SeasonString", "RatingString", "AnimeKindString", "AnimeStatusString", "DurationString").forEach { wiring.scalar(scalar(it)) }
        wiring.type("Query") {
            it.dataFetcher("animes", DataFetcher(::animes))
                .dataFetcher("characters", DataFetcher { e ->
                    e.page(searched(Db.rows("characters"), e).filter { c -> e.csv("ids")?.contains(c.id.toString()) ?: true }).map { entity(it, "characters") }
                })
                .dataFetcher("people", DataFetcher { e ->
                    val flags = mapOf("isSeyu" to "seyu", "isProducer" to "producer", "isMangaka" to "mangaka").filterKeys { e.getArgument<Boolean?>(it) == true }
                    e.page(searched(Db.rows("people"), e).filter { p -> flags.values.all { p[it] == true } }).map { entity(it, "people") }
                })
                .dataFetcher("genres", DataFetcher { Db.rows("genres") })
        }
        wiring.type("Anime") { it.defaultDataFetcher { e -> animeField(e.getSource<Row>()!!, e) } }
        val schema = SchemaParser().parse(javaClass.getResource("/data/schema.graphqls")!!.readText())
        return GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(schema, wiring.build())).build()
    }

    private fun DataFetchingEnvironment.csv(n: String): List<String>? = getArgument<Any?>(n)
        ?.let { if (it is List<*>) it.map(Any?::toString) else it.toString().split(',') }
        ?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }

    private fun <T> DataFetchingEnvironment.page(list: List<T>): List<T> {
        val limit = getArgument<Number?>("limit")?.toInt() ?: 2
        return list.drop(((getArgument<Number?>("page")?.toInt() ?: 1) - 1).coerceAtLeast(0) * limit).take(limit)
    }

    private fun searched(list: List<Row>, e: DataFetchingEnvironment) = e.getArgument<String?>("search")?.trim()?.takeIf { it.isNotEmpty() }
        ?.let { s -> list.filter { r -> listOf(r["name"], r["russian"]).any { (it as String?)?.contains(s, true) == true } } } ?: list

    private fun poster(dir: String, id: Long) = mapOf("originalUrl" to "${ApiStandIn.baseUrl}/system/$dir/original/$id.jpg")
    private fun entity(r: Map<String, Any?>, dir: String) = mapOf("id" to r.id.toString(), "name" to r["name"], "russian" to r["russian"], "poster" to poster(dir, r.id))

    /** season values: "summer_2020" (season of a year), "2019" (a year), "2018_2020" (a range of years). */
    private fun seasonMatch(a: Row, s: String): Boolean {
        val year = a.s("aired_on")?.take(4)?.toInt() ?: return false
        val range = Regex("(\\d{4})_(\\d{4})").matchEntire(s)?.groupValues
        return when {
            range != null -> year in range[1].toInt()..range[2].toInt()
            s.all(Char::isDigit) -> year == s.toInt()
            else -> Db.season(a) == s
        }
    }

    private fun animes(e: DataFetchingEnvironment): List<Row> {
        var list = searched(Db.rows("animes"), e)
        e.csv("ids")?.let { ids -> list = list.filter { it.id.toString() in ids } }
        for (k in listOf("kind", "status", "rating")) e.csv(k)?.let { vs -> list = list.filter { it[k] in vs } }
        e.csv("season")?.let { ss -> list = list.filter { a -> ss.any { seasonMatch(a, it) } } }
        e.getArgument<Number?>("score")?.let { s -> list = list.filter { it.d("score") >= s.toDouble() } }
        e.csv("duration")?.let { ds ->
            list = list.filter { a -> val d = a.i("duration") ?: 0; ds.any { it == "S" && d < 10 || it == "D" && d in 10..29 || it == "F" && d >= 30 } }
        }
        e.csv("genre")?.let { gs -> list = list.filter { a -> gs.all { it.toLongOrNull() in a.ids("genres") } } }
        if (e.getArgument<Boolean?>("censored") == true) list = list.filter { it["rating"] != "rx" }
        // The "random" order here is not a shuffle: it sorts by id * 7919 % 31, so the same
        // filtered list comes back in the same order on every call, unlike a real random order
        // that can change between requests.
        list = when (e.getArgument<String?>("order")) {
            "id", "created_at" -> list.sortedBy { it.id }
            "id_desc", "created_at_desc" -> list.sortedByDescending { it.id }
            "kind" -> list.sortedBy { it.s("kind") }
            "popularity" -> list.sortedByDescending { a -> Db.rows("rates").count { it.l("anime_id") == a.id } }
            "name" -> list.sortedBy { it.s("name") }
            "aired_on" -> list.sortedByDescending { it.s("aired_on") }
            "episodes" -> list.sortedByDescending { it.i("episodes") }
            "status" -> list.sortedBy { listOf("anons", "ongoing", "released").indexOf(it["status"]) }
            "random" -> list.sortedBy { it.id * 7919 % 31 }
            else -> list.sortedByDescending { it.d("score") }
        }
        return e.page(list)
    }

    private fun animeField(a: Row, e: DataFetchingEnvironment): Any? {
        val id = a.id
        val rates = Db.rows("rates").filter { it.l("anime_id") == id }
        fun roles(type: String, table: String) = Db.rows("roles").filter { it.l("anime_id") == id && it["type"] == type }
            .mapNotNull { r -> Db.find(table, r.l("target"))?.let { r to entity(it, table) } }
        return when (val f = e.field.name) {
            "id" -> id.toString()
            "score" -> a.d("score")
            "episodesAired" -> a["episodes_aired"]
            "season" -> Db.season(a)
            "poster" -> poster("animes", id)
            "genres" -> a.ids("genres").mapNotNull { Db.find("genres", it) }
            "studios" -> a.ids("studios").mapNotNull { Db.find("studios", it) }
            "related" -> Db.rows("related").filter { it.l("anime_id") == id }.map { r ->
                mapOf("anime" to Db.find("animes", r.l("to_anime")), "manga" to Db.find("mangas", r.l("to_manga"))?.let { entity(it, "mangas") }, "relationText" to r["text"])
            }
            "personRoles" -> roles("p", "people").map { (r, p) -> mapOf("rolesRu" to r.s("roles")!!.split(", "), "person" to p) }
            "characterRoles" -> roles("c", "characters").map { (r, c) ->
                mapOf("rolesRu" to listOf(if (r["roles"] == "Main") "Главная" else "Второстепенная"), "character" to c)
            }
            "screenshots" -> (1..(a.i("screens") ?: 0)).map { mapOf("originalUrl" to "${ApiStandIn.baseUrl}/system/screenshots/original/${id}_$it.jpg") }
            "videos" -> Db.rows("videos").filter { it.l("anime_id") == id }.map { v ->
                mapOf("url" to "https://www.youtube.com/watch?v=${v["code"]}", "name" to v["name"], "kind" to v["kind"],
                    "imageUrl" to ApiStandIn.baseUrl.removePrefix("http:") + "/system/videos/${v.id}.jpg")
            }
            "scoresStats" -> rates.mapNotNull { it.i("score")?.takeIf { s -> s > 0 } }.groupingBy { it }.eachCount().toSortedMap(reverseOrder())
                .map { (s, c) -> mapOf("score" to s, "count" to c) }
            "statusesStats" -> rates.groupingBy { it.s("status") }.eachCount().map { (s, c) -> mapOf("status" to s, "count" to c) }
            "descriptionHtml" -> Db.html(a.s("description"))
            "topic" -> mapOf("id" to (100 + id).toString())
            "userRate" -> rates.find { it.l("user_id") == e.graphQlContext.get<Long>("user") }?.let {
                mapOf("id" to it.id.toString(), "episodes" to it["episodes"], "rewatches" to it["rewatches"], "score" to it["score"], "status" to it["status"], "text" to it["text"])
            }
            else -> a[f]
        }
    }
}
