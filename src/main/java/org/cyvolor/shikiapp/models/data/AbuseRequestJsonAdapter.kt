/*
 * Converts AbuseRequest to and from JSON for Moshi. Adapters for String, Boolean and List<Int> are
 * fetched once per instance. fromJson matches each key by its options index and stores it in a
 * nullable local, building the object only after endObject. toJson writes the three keys in a
 * fixed order. Explicit nulls and missing keys throw, while unknown keys are skipped.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AbuseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AbuseRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 kind, 1 value, 2
   * affected_ids.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "value", "affected_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "affectedIds")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AbuseRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AbuseRequest {
    var kind: String? = null
    var value: Boolean? = null
    var affectedIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once as unexpectedNull, so {"kind": null} never reaches the
        // missing-key check below.
        0 -> kind = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kind", "kind", reader)
        1 -> value = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
        2 -> affectedIds = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull("affectedIds"
            , "affected_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; an object with only kind and value reaches here with
    // affectedIds null and throws missingProperty.
    return AbuseRequest(
        kind = kind ?: throw missingProperty("kind", "kind", reader),
        value = value ?: throw missingProperty("value__", "value", reader),
        affectedIds = affectedIds ?: throw missingProperty("affectedIds", "affected_ids", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AbuseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.name("affected_ids")
    listOfIntAdapter.toJson(writer, value_.affectedIds)
    writer.endObject()
  }
}
