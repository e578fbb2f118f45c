/*
 * Converts a JSON object into an Anime and back with Moshi, delegating each value to an adapter
 * taken from the Moshi instance at construction. Reading matches each key against a fixed name
 * table and fills one local per property, while a bit mask records which of the six list
 * properties (fansubbers through screenshots) actually appeared. If all six appeared, Anime's
 * constructor is called directly; otherwise a reflective constructor that accepts default flags is
 * looked up once, cached, and used so the absent lists take their declared defaults. Writing emits
 * the same snake_case keys in table order, so output read back maps onto the same properties.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Anime]; list fields missing from the JSON fall back to the constructor defaults
 */
class AnimeJsonAdapter(moshi: Moshi) : JsonAdapter<Anime>() {

    /**
     * Key table for selectName; the position of each name is the index matched in the when of
     * fromJson, so inserting or reordering a name means renumbering every branch after it (39
     * names, indices 0 to 38).
     */
    private val options = JsonReader.Options.of(
        "id", "name", "russian", "image", "url", "kind", "score", "status",
        "episodes", "episodes_aired", "aired_on", "released_on", "rating",
        "english", "japanese", "synonyms", "license_name_ru", "duration",
        "description", "description_html", "description_source", "franchise",
        "favoured", "anons", "ongoing", "thread_id", "topic_id", "myanimelist_id",
        "rates_scores_stats", "rates_statuses_stats", "updated_at", "next_episode_at",
        "fansubbers", "fandubbers", "licensors", "studios", "videos", "screenshots",
        "user_rate"
    )

    /**
     * Adapters are resolved once per adapter instance and shared: one adapter serves every
     * property of the same type, and the trailing string is only the label passed for the first
     * such property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Used for the required String properties name, russian, url, score and status; a JSON null
     * comes back as null here and is rejected by the elvis throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")
    /**
     * Same Java type as stringAdapter, kept separate so nullable properties assign the result
     * directly without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "kind")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "episodes")
    /**
     * Nullable list adapter for english, japanese and synonyms; listOfStringAdapter has the same
     * element type but is used for properties that must not be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "english"
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null, whereas
     * intAdapter above is for the primitive int used by the required counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "favoured")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "anons")
    /**
     * Shared by thread_id, topic_id and myanimelist_id, all three optional.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "threadId")
    private val nullableListOfRatesScoresAdapter: JsonAdapter<List<RatesScores>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RatesScores::class.java), emptySet(), "ratesScoresStats"
    )
    private val nullableListOfRatesStatusesAdapter: JsonAdapter<List<RatesStatuses>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RatesStatuses::class.java), emptySet(), "ratesStatusesStats"
    )
    /**
     * Serves fansubbers, fandubbers and licensors; these three plus studios, videos and
     * screenshots are the properties tracked by the mask in fromJson.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fanSubbers"
    )
    private val listOfStudioAdapter: JsonAdapter<List<Studio>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Studio::class.java), emptySet(), "studios"
    )
    private val listOfVideoAdapter: JsonAdapter<List<Video>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "videos"
    )
    private val listOfScreenshotAdapter: JsonAdapter<List<Screenshot>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Screenshot::class.java), emptySet(), "screenshots"
    )
    /**
     * Nullable, so an absent or null user_rate simply leaves the property null.
     */
    private val nullableUserRateAdapter: JsonAdapter<UserRate?> = moshi.adapter(UserRate::class.java, emptySet(), "userRate")

    @Volatile
    private var constructorRef: Constructor<Anime>? = null

    /**
     * Reads one object in a single pass: values go into locals, unknown keys are skipped, and
     * required-property checks happen only after endObject, so a missing key is reported after the
     * whole object is consumed. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Anime? {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var russian: String? = null
        var image: Image? = null
        var url: String? = null
        var kind: String? = null
        var score: String? = null
        var status: String? = null
        var episodes: Int? = null
        var episodesAired: Int? = null
        var airedOn: String? = null
        var releasedOn: String? = null
        var rating: String? = null
        var english: List<String>? = null
        var japanese: List<String>? = null
        var synonyms: List<String>? = null
        var licenseNameRu: String? = null
        var duration: Int? = null
        var description: String? = null
        var descriptionHtml: String? = null
        var descriptionSource: String? = null
        var franchise: String? = null
        var favoured: Boolean? = null
        var anons: Boolean? = null
        var ongoing: Boolean? = null
        var threadId: Long? = null
        var topicId: Long? = null
        var myanimelistId: Long? = null
        var ratesScoresStats: List<RatesScores>? = null
        var ratesStatusesStats: List<RatesStatuses>? = null
        var updatedAt: String? = null
        var nextEpisodeAt: String? = null
        var fansubbers: List<String>? = null
        var fandubbers: List<String>? = null
        var licensors: List<String>? = null
        var studios: List<Studio>? = null
        var videos: List<Video>? = null
        var screenshots: List<Screenshot>? = null
        var userRate: UserRate? = null
        // All bits start set; each of the six list properties clears its own bit (fansubbers bit 0
        // through screenshots bit 5) when read, so a set bit means "absent, use the default".
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns the table index of the next key or -1 when it is not in the
            // table.
            when (reader.selectName(options)) {
                // unexpectedNull is raised when a required property's JSON value is null; its
                // first argument is the Kotlin property name and the second the JSON key, as seen
                // with episodesAired and episodes_aired below.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> russian = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("russian", "russian", reader)
                3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // Optional properties take whatever the adapter returns, so an explicit JSON null
                // overwrites an earlier value with null.
                5 -> kind = nullableStringAdapter.fromJson(reader)
                6 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                7 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> episodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes", "episodes", reader)
                9 -> episodesAired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodesAired", "episodes_aired", reader)
                10 -> airedOn = nullableStringAdapter.fromJson(reader)
                11 -> releasedOn = nullableStringAdapter.fromJson(reader)
                12 -> rating = nullableStringAdapter.fromJson(reader)
                13 -> english = nullableListOfStringAdapter.fromJson(reader)
                14 -> japanese = nullableListOfStringAdapter.fromJson(reader)
                15 -> synonyms = nullableListOfStringAdapter.fromJson(reader)
                16 -> licenseNameRu = nullableStringAdapter.fromJson(reader)
                17 -> duration = nullableIntAdapter.fromJson(reader)
                18 -> description = nullableStringAdapter.fromJson(reader)
                19 -> descriptionHtml = nullableStringAdapter.fromJson(reader)
                20 -> descriptionSource = nullableStringAdapter.fromJson(reader)
                21 -> franchise = nullableStringAdapter.fromJson(reader)
                22 -> favoured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoured", "favoured", reader)
                23 -> anons = nullableBooleanAdapter.fromJson(reader)
                24 -> ongoing = nullableBooleanAdapter.fromJson(reader)
                25 -> threadId = nullableLongAdapter.fromJson(reader)
                26 -> topicId = nullableLongAdapter.fromJson(reader)
                27 -> myanimelistId = nullableLongAdapter.fromJson(reader)
                28 -> ratesScoresStats = nullableListOfRatesScoresAdapter.fromJson(reader)
                29 -> ratesStatusesStats = nullableListOfRatesStatusesAdapter.fromJson(reader)
                30 -> updatedAt = nullableStringAdapter.fromJson(reader)
                31 -> nextEpisodeAt = nullableStringAdapter.fromJson(reader)
                // Each list branch both rejects null and clears its mask bit; a JSON null throws
                // before the bit is cleared.
                32 -> {
                    fansubbers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fanSubbers", "fansubbers", reader)
                    // -2 is every bit except bit 0, so this clears only the fansubbers bit; -3,
                    // -5, -9, -17 and -33 below clear bits 1 to 5 the same way.
                    mask = mask and -2
                }
                33 -> {
                    fandubbers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fanDubbers", "fandubbers", reader)
                    mask = mask and -3
                }
                34 -> {
                    licensors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licensors", "licensors", reader)
                    mask = mask and -5
                }
                35 -> {
                    studios = listOfStudioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studios", "studios", reader)
                    mask = mask and -9
                }
                36 -> {
                    videos = listOfVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos", reader)
                    mask = mask and -17
                }
                37 -> {
                    screenshots = listOfScreenshotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenshots", "screenshots", reader)
                    mask = mask and -33
                }
                38 -> userRate = nullableUserRateAdapter.fromJson(reader)
                -1 -> {
                    // On a -1 result selectName has not consumed the key, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not properly closed.
        reader.endObject()

        // -64 is -1 with the low six bits cleared, reached only when all six list keys were read;
        // for example reading only fansubbers and studios gives -1 & -2 & -9 = -10, which takes
        // the else branch.
        if (mask == -64) {
            // Direct call: each required property is checked with missingProperty, and the !! on
            // the six lists cannot throw because reaching this branch means every list branch ran
            // and each rejects null.
            return Anime(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                russian = russian ?: throw Util.missingProperty("russian", "russian", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                kind = kind,
                score = score ?: throw Util.missingProperty("score", "score", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
                episodesAired = episodesAired ?: throw Util.missingProperty("episodesAired", "episodes_aired", reader),
                airedOn = airedOn,
                releasedOn = releasedOn,
                rating = rating,
                english = english,
                japanese = japanese,
                synonyms = synonyms,
                licenseNameRu = licenseNameRu,
                duration = duration,
                description = description,
                descriptionHtml = descriptionHtml,
                descriptionSource = descriptionSource,
                franchise = franchise,
                favoured = favoured ?: throw Util.missingProperty("favoured", "favoured", reader),
                anons = anons,
                ongoing = ongoing,
                threadId = threadId,
                topicId = topicId,
                myAnimeListId = myanimelistId,
                ratesScoresStats = ratesScoresStats,
                ratesStatusesStats = ratesStatusesStats,
                updatedAt = updatedAt,
                nextEpisodeAt = nextEpisodeAt,
                fanSubbers = fansubbers!!,
                fanDubbers = fandubbers!!,
                licensors = licensors!!,
                studios = studios!!,
                videos = videos!!,
                screenshots = screenshots!!,
                userRate = userRate
            )
        } else {
            // Reached when at least one list key was absent; the constructor is resolved on first
            // use and then reused from constructorRef.
            var constructor = constructorRef
            if (constructor == null) {
                // Parameter types must match Anime's constructor in order: primitive classes for
                // non-null Int, Long and Boolean, javaObjectType for nullable ones, then two Int
                // default masks and Kotlin's default-constructor marker class, 42 types in all.
                constructor = Anime::class.java.getDeclaredConstructor(
                    Long::class.java, String::class.java, String::class.java, Image::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, Int::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, List::class.java, List::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, List::class.java, List::class.java, String::class.java,
                    String::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, UserRate::class.java,
                    Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached so later calls on this adapter skip the reflective lookup.
                    constructorRef = it
                }
            }

            // newInstance takes untyped arguments, so required properties are checked here by hand
            // to give the same missingProperty errors as the direct path.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (name == null) throw Util.missingProperty("name", "name", reader)
            if (russian == null) throw Util.missingProperty("russian", "russian", reader)
            if (image == null) throw Util.missingProperty("image", "image", reader)
            if (url == null) throw Util.missingProperty("url", "url", reader)
            if (score == null) throw Util.missingProperty("score", "score", reader)
            if (status == null) throw Util.missingProperty("status", "status", reader)
            if (episodes == null) throw Util.missingProperty("episodes", "episodes", reader)
            if (episodesAired == null) throw Util.missingProperty("episodesAired", "episodes_aired", reader)
            if (favoured == null) throw Util.missingProperty("favoured", "favoured", reader)

            // Arguments follow the parameter order above; the first Int covers parameters 0 to 31
            // and mask covers 32 onward, where bits 0 to 5 line up with fansubbers through
            // screenshots, and the trailing null fills the marker slot. With mask -10 the
            // constructor keeps the read fansubbers and studios and uses defaults for the other
            // four lists.
            return constructor.newInstance(
                id, name, russian, image, url, kind, score, status, episodes, episodesAired,
                airedOn, releasedOn, rating, english, japanese, synonyms, licenseNameRu,
                duration, description, descriptionHtml, descriptionSource, franchise, favoured,
                anons, ongoing, threadId, topicId, myanimelistId, ratesScoresStats, ratesStatusesStats,
                updatedAt, nextEpisodeAt, fansubbers, fandubbers, licensors, studios, videos,
                screenshots, userRate, -1, mask, null
            )
        }
    }

    /**
     * Writes every property under its JSON key in the same order as the options table; for
     * nullable properties the writer's serializeNulls setting decides whether a null-valued key
     * appears.
     */
    override fun toJson(writer: JsonWriter, value: Anime?) {
        // This adapter does not accept a null Anime; a caller that needs one must wrap it with
        // nullSafe, as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each pair sets the key and then lets the property's adapter write the value, reusing the
        // same adapters as fromJson so both directions agree on types.
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("russian"); stringAdapter.toJson(writer, value.russian)
        writer.name("image"); imageAdapter.toJson(writer, value.image)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("kind"); nullableStringAdapter.toJson(writer, value.kind)
        writer.name("score"); stringAdapter.toJson(writer, value.score)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("episodes"); intAdapter.toJson(writer, value.episodes)
        writer.name("episodes_aired"); intAdapter.toJson(writer, value.episodesAired)
        writer.name("aired_on"); nullableStringAdapter.toJson(writer, value.airedOn)
        writer.name("released_on"); nullableStringAdapter.toJson(writer, value.releasedOn)
        writer.name("rating"); nullableStringAdapter.toJson(writer, value.rating)
        writer.name("english"); nullableListOfStringAdapter.toJson(writer, value.english)
        writer.name("japanese"); nullableListOfStringAdapter.toJson(writer, value.japanese)
        writer.name("synonyms"); nullableListOfStringAdapter.toJson(writer, value.synonyms)
        writer.name("license_name_ru"); nullableStringAdapter.toJson(writer, value.licenseNameRu)
        writer.name("duration"); nullableIntAdapter.toJson(writer, value.duration)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("description_html"); nullableStringAdapter.toJson(writer, value.descriptionHtml)
        writer.name("description_source"); nullableStringAdapter.toJson(writer, value.descriptionSource)
        writer.name("franchise"); nullableStringAdapter.toJson(writer, value.franchise)
        writer.name("favoured"); booleanAdapter.toJson(writer, value.favoured)
        writer.name("anons"); nullableBooleanAdapter.toJson(writer, value.anons)
        writer.name("ongoing"); nullableBooleanAdapter.toJson(writer, value.ongoing)
        writer.name("thread_id"); nullableLongAdapter.toJson(writer, value.threadId)
        writer.name("topic_id"); nullableLongAdapter.toJson(writer, value.topicId)
        // The JSON key stays myanimelist_id, matching options index 27, even though the property
        // is myAnimeListId.
        writer.name("myanimelist_id"); nullableLongAdapter.toJson(writer, value.myAnimeListId)
        writer.name("rates_scores_stats"); nullableListOfRatesScoresAdapter.toJson(writer, value.ratesScoresStats)
        writer.name("rates_statuses_stats"); nullableListOfRatesStatusesAdapter.toJson(writer, value.ratesStatusesStats)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("next_episode_at"); nullableStringAdapter.toJson(writer, value.nextEpisodeAt)
        // The six list properties are always written, since they are non-null on Anime.
        writer.name("fansubbers"); listOfStringAdapter.toJson(writer, value.fanSubbers)
        writer.name("fandubbers"); listOfStringAdapter.toJson(writer, value.fanDubbers)
        writer.name("licensors"); listOfStringAdapter.toJson(writer, value.licensors)
        writer.name("studios"); listOfStudioAdapter.toJson(writer, value.studios)
        writer.name("videos"); listOfVideoAdapter.toJson(writer, value.videos)
        writer.name("screenshots"); listOfScreenshotAdapter.toJson(writer, value.screenshots)
        // Written last, mirroring its last position in the options table.
        writer.name("user_rate"); nullableUserRateAdapter.toJson(writer, value.userRate)
        writer.endObject()
    }

    /**
     * Identifies this adapter by its target type in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Anime)"
}
