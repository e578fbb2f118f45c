/*
 * Converts Scores to and from a JSON object with anime and manga arrays of RatesScores, both
 * decoded by one list adapter from Moshi. fromJson reads the keys in any order and skips unknown
 * ones. Both arrays must appear and be non-null, or it throws. toJson writes anime before manga.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScoresJsonAdapter(moshi: Moshi) : JsonAdapter<Scores>() {

    private val options = JsonReader.Options.of(
        "anime",
        "manga"
    )

    /**
     * One adapter is shared by anime and manga because their types are identical.
     */
    private val listOfRatesScoresAdapter: JsonAdapter<List<RatesScores>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RatesScores::class.java),
        emptySet(), "anime"
    )

    /**
     * 28 is the result's length: 21 prefix characters, 6 for Scores and 1 for the bracket.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Scores").append(')')
    }

    override fun fromJson(reader: JsonReader): Scores {
        var anime: List<RatesScores>? = null
        var manga: List<RatesScores>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If anime appears twice, the second value overwrites the first.
                    anime = listOfRatesScoresAdapter.fromJson(reader)
                    if (anime == null) {
                        throw Util.unexpectedNull("anime", "anime", reader)
                    }
                }
                1 -> {
                    manga = listOfRatesScoresAdapter.fromJson(reader)
                    // A manga key set to JSON null throws at once, even if an earlier manga value
                    // was valid.
                    if (manga == null) {
                        throw Util.unexpectedNull("manga", "manga", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, and that throws a missing-property
        // error here.
        return Scores(
            anime = anime ?: throw Util.missingProperty("anime", "anime", reader),
            manga = manga ?: throw Util.missingProperty("manga", "manga", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Scores?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anime")
        listOfRatesScoresAdapter.toJson(writer, value.anime)
        writer.name("manga")
        listOfRatesScoresAdapter.toJson(writer, value.manga)
        writer.endObject()
    }
}
