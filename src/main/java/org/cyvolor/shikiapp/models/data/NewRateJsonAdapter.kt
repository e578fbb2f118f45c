/*
 * Converts NewRate objects to and from JSON objects with Moshi, mapping ten snake_case keys to
 * nullable properties. Reading stores each recognised key in a local and records in a bitmask
 * which keys appeared. When all ten appeared it calls the plain constructor; otherwise it calls a
 * reflected constructor that fills in defaults. Writing emits the same ten keys in a fixed order,
 * with one adapter shared by the Long fields and another by the String fields.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NewRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewRate>() {

    /**
     * Reflected constructor, cached on the first read that lacks a key. Concurrent first reads may
     * each look it up, and whichever value is stored last is reused.
     */
    @Volatile
    private var constructorRef: Constructor<NewRate>? = null

    /**
     * The order here is the contract with fromJson: selectName returns the index, which picks the
     * when branch and the mask bit, so index 4 ("score") clears bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "target_id", "target_type", "status", "score",
        "chapters", "episodes", "volumes", "rewatches", "text"
    )

    /**
     * Shared by userId and targetId. The boxed Long type lets a JSON null decode to null instead
     * of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "userId"
    )

    /**
     * Shared by all eight string properties, so each of them accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "targetType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(NewRate)"

    override fun fromJson(reader: JsonReader): NewRate {
        var userId: Long? = null
        var targetId: Long? = null
        var targetType: String? = null
        var status: String? = null
        var score: String? = null
        var chapters: String? = null
        var episodes: String? = null
        var volumes: String? = null
        var rewatches: String? = null
        var text: String? = null
        // Each bit that stays set marks a property absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with an explicit null still clears its bit, so the
                    // property becomes null rather than taking the constructor default.
                    userId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    targetId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    targetType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    score = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    chapters = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    episodes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    volumes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    rewatches = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with the low ten bits cleared (~0x3FF), which means every key was seen. If
        // only "text" were missing, bit 0x200 would stay set and mask would be -512, so this
        // branch would be skipped.
        if (mask == -1024) {
            return NewRate(
                userId, targetId, targetType, status, score,
                chapters, episodes, volumes, rewatches, text
            )
        }

        // Missing properties fall back to the NewRate constructor defaults
        val localConstructor: Constructor<NewRate> = this.constructorRef
            ?: NewRate::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The mask is passed as the int argument after the ten values, and the trailing null fills
        // the marker parameter that tells this constructor apart from the public one.
        return localConstructor.newInstance(
            userId, targetId, targetType, status, score,
            chapters, episodes, volumes, rewatches, text,
            mask, null
        )
    }

    /**
     * A null NewRate throws rather than being written as JSON null. Otherwise all ten keys are
     * written in options order, and a null property goes through the writer's null handling, so
     * the writer's serializeNulls setting decides whether its key appears.
     */
    override fun toJson(writer: JsonWriter, value: NewRate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("target_id")
        nullableLongAdapter.toJson(writer, value.targetId)
        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value.targetType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value.score)
        writer.name("chapters")
        nullableStringAdapter.toJson(writer, value.chapters)
        writer.name("episodes")
        nullableStringAdapter.toJson(writer, value.episodes)
        writer.name("volumes")
        nullableStringAdapter.toJson(writer, value.volumes)
        writer.name("rewatches")
        nullableStringAdapter.toJson(writer, value.rewatches)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
