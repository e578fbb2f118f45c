/*
 * Wraps the statuses breakdown referenced by User.stats. Its one field is required.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class Stats(
    @Json(name = "statuses") val statuses: Statuses
)
