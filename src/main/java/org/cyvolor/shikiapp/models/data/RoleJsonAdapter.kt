/*
 * Converts Role objects to and from JSON objects keyed roles, roles_russian, character and person,
 * using value adapters fetched once from the given Moshi. fromJson gathers the fields in any key
 * order into nullable locals and builds the Role only after the closing brace. Both lists must
 * appear and be non-null, while character and person may be absent or null. toJson writes all four
 * keys in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleJsonAdapter(moshi: Moshi) : JsonAdapter<Role>() {

    /**
     * Key order here fixes the indices that selectName returns: 0 roles, 1 roles_russian, 2
     * character, 3 person.
     */
    private val options = JsonReader.Options.of(
        "roles",
        "roles_russian",
        "character",
        "person"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "roles"
    )

    private val nullableCharacterAdapter: JsonAdapter<Character?> = moshi.adapter(
        Character::class.java,
        emptySet(), "character"
    )

    private val nullablePersonAdapter: JsonAdapter<Person?> = moshi.adapter(
        Person::class.java,
        emptySet(), "person"
    )

    /**
     * Capacity 26 is the exact length of the result: 21 characters for the prefix, 4 for Role and
     * 1 for the bracket.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Role").append(')')
    }

    override fun fromJson(reader: JsonReader): Role {
        var roles: List<String>? = null
        var rolesRussian: List<String>? = null
        var character: Character? = null
        var person: Person? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    roles = listOfStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, before any later keys are read.
                    if (roles == null) {
                        throw Util.unexpectedNull("roles", "roles", reader)
                    }
                }
                1 -> {
                    rolesRussian = listOfStringAdapter.fromJson(reader)
                    if (rolesRussian == null) {
                        throw Util.unexpectedNull("rolesRussian", "roles_russian", reader)
                    }
                }
                2 -> {
                    // No null check here, so character and person accept JSON null and stay null
                    // when their key is absent.
                    character = nullableCharacterAdapter.fromJson(reader)
                }
                3 -> {
                    person = nullablePersonAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // A list that is still null at this point means its key never appeared, which raises a
        // missing-property error.
        return Role(
            roles = roles ?: throw Util.missingProperty("roles", "roles", reader),
            rolesRussian = rolesRussian ?: throw Util.missingProperty("rolesRussian", "roles_russian", reader),
            character = character,
            person = person
        )
    }

    override fun toJson(writer: JsonWriter, value: Role?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roles")
        listOfStringAdapter.toJson(writer, value.roles)
        writer.name("roles_russian")
        listOfStringAdapter.toJson(writer, value.rolesRussian)
        writer.name("character")
        nullableCharacterAdapter.toJson(writer, value.character)
        writer.name("person")
        nullablePersonAdapter.toJson(writer, value.person)
        writer.endObject()
    }
}
