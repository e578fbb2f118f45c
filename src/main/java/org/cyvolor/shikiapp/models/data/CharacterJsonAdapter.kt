/*
 * Reads and writes Character objects as JSON objects through Moshi, handing each property to an
 * adapter that is looked up once from the Moshi instance when the adapter is built. fromJson walks
 * the object's keys through a precomputed options table and keeps each value in a local. Only
 * after endObject does it check that the required properties arrived. The seyu, animes and mangas
 * keys are also tracked in a bitmask: if all three were read, the Character constructor is called
 * directly. Otherwise a defaults-aware constructor is found by reflection, invoked with that mask,
 * and cached in a volatile field for later calls. toJson emits every property in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CharacterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Character>() {
    /**
     * Key order here defines the indices that selectName returns, so the when branches in fromJson
     * depend on it. Adding or reordering a key means renumbering those branches and, for the last
     * three keys, the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "russian", "image", "url", "altname", "japanese", "description", "description_html",
        "description_source", "favoured", "thread_id", "topic_id", "updated_at", "seyu", "animes",
        "mangas")

    /**
     * Primitive long lookup, so JSON null is rejected for id. One instance of each adapter serves
     * every field of its type, for example stringAdapter for both name and url.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Same String type as stringAdapter but nullable. It serves every optional text field
     * (russian, altname, japanese, the three description fields, updated_at), where both an
     * explicit JSON null and a missing key leave the value null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "russian")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
        "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "favoured")

    /**
     * Boxed Long so thread_id and topic_id can hold null, while id uses the primitive adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "threadId")

    private val listOfCharacterPersonAdapter: JsonAdapter<List<CharacterPerson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CharacterPerson::class.java),
        emptySet(), "seyu")

    private val listOfAnimeShortAdapter: JsonAdapter<List<AnimeShort>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnimeShort::class.java),
        emptySet(), "animes")

    private val listOfMangaAdapter: JsonAdapter<List<Manga>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Manga::class.java), emptySet(),
        "mangas")

    /**
     * Lazily resolved defaults-aware constructor, volatile so that a reference stored by one
     * thread is visible to others. Two threads racing here may both look it up, which only repeats
     * equivalent work.
     */
    @Volatile
    private var constructorRef: Constructor<Character>? = null

    /**
     * Capacity 31 is the exact length: 21 characters for the prefix, 9 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Character").append(')') }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and keys not in
     * options are skipped.
     */
    override fun fromJson(reader: JsonReader): Character {
        var id: Long? = null
        var name: String? = null
        var russian: String? = null
        var image: Image? = null
        var url: String? = null
        var altname: String? = null
        var japanese: String? = null
        var description: String? = null
        var descriptionHTML: String? = null
        var descriptionSource: String? = null
        var favoured: Boolean? = null
        var threadId: Long? = null
        var topicId: Long? = null
        var updatedAt: String? = null
        var seyu: List<CharacterPerson>? = null
        var animes: List<AnimeShort>? = null
        var mangas: List<Manga>? = null
        // Bit i stands for constructor parameter i and starts set, meaning "use the default".
        // Reading seyu, animes or mangas clears bit 14, 15 or 16. Example: a payload without
        // mangas ends at -1 and not 0x4000 and not 0x8000, which is -49153.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // an absent key is caught only after endObject by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> russian = nullableStringAdapter.fromJson(reader)
                3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                5 -> altname = nullableStringAdapter.fromJson(reader)
                6 -> japanese = nullableStringAdapter.fromJson(reader)
                7 -> description = nullableStringAdapter.fromJson(reader)
                8 -> descriptionHTML = nullableStringAdapter.fromJson(reader)
                9 -> descriptionSource = nullableStringAdapter.fromJson(reader)
                10 -> favoured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoured",
                    "favoured", reader)
                11 -> threadId = nullableLongAdapter.fromJson(reader)
                12 -> topicId = nullableLongAdapter.fromJson(reader)
                13 -> updatedAt = nullableStringAdapter.fromJson(reader)
                14 -> {
                    seyu = listOfCharacterPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seyu", "seyu", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    animes = listOfAnimeShortAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "animes", "animes", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    mangas = listOfMangaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mangas", "mangas", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // seyu, animes and mangas were all present, so no default values are needed
        if (mask0 == -114689) {
            // -114689 is -1 with bits 14, 15 and 16 cleared (-1 - 0x4000 - 0x8000 - 0x10000). So
            // this direct call is taken only when all three lists were read, which is also what
            // makes the !! on them hold.
            return Character(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                russian = russian,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                altName = altname,
                japanese = japanese,
                description = description,
                descriptionHTML = descriptionHTML,
                descriptionSource = descriptionSource,
                favoured = favoured ?: throw Util.missingProperty("favoured", "favoured", reader),
                threadId = threadId,
                topicId = topicId,
                updatedAt = updatedAt,
                seyu = seyu!!,
                animes = animes!!,
                mangas = mangas!!
            )
        } else {
            // The parameter types list the 17 properties in declaration order, then the Int mask
            // and the marker type. They must match Character's synthetic defaults constructor
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Character::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Image::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, MutableList::class.java, MutableList::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Lists that were absent are passed as null, and their still-set mask bits make the
            // constructor substitute Character's defaults. The trailing null fills the marker
            // slot. With the -49153 example, only mangas takes its default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                russian,
                image ?: throw Util.missingProperty("image", "image", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                altname,
                japanese,
                description,
                descriptionHTML,
                descriptionSource,
                favoured ?: throw Util.missingProperty("favoured", "favoured", reader),
                threadId,
                topicId,
                updatedAt,
                seyu,
                animes,
                mangas,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted; callers that need to write null wrap the adapter with
     * nullSafe(). Every property is written under its JSON key in the same order as options.
     * Whether null optional values appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Character?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("russian")
        nullableStringAdapter.toJson(writer, value_.russian)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("altname")
        nullableStringAdapter.toJson(writer, value_.altName)
        writer.name("japanese")
        nullableStringAdapter.toJson(writer, value_.japanese)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("description_html")
        nullableStringAdapter.toJson(writer, value_.descriptionHTML)
        writer.name("description_source")
        nullableStringAdapter.toJson(writer, value_.descriptionSource)
        writer.name("favoured")
        booleanAdapter.toJson(writer, value_.favoured)
        writer.name("thread_id")
        nullableLongAdapter.toJson(writer, value_.threadId)
        writer.name("topic_id")
        nullableLongAdapter.toJson(writer, value_.topicId)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("seyu")
        listOfCharacterPersonAdapter.toJson(writer, value_.seyu)
        writer.name("animes")
        listOfAnimeShortAdapter.toJson(writer, value_.animes)
        writer.name("mangas")
        listOfMangaAdapter.toJson(writer, value_.mangas)
        writer.endObject()
    }
}
