/*
 * Builds the body of a request for stories by UUID, which Gson serializes under snake_case keys.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * schemaVersion falls back to "3.0" unless the caller passes another value.
 */
data class StoryByUUIDRequest(
    @Expose
    @SerializedName("country")
    val country: String,
    @Expose
    @SerializedName("locale")
    val locale: String,
    @Expose
    @SerializedName("schema_version")
    val schemaVersion: String = "3.0",
    @Expose
    @SerializedName("uuids")
    val uuids: List<String>
)
