/*
 * Builds the body of a general story request from a country, a locale, a schema version and an
 * optional Dynamic block of user state, which Gson serializes under snake_case keys.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * dynamic may be null, and schemaVersion defaults to "3.0" as in StoryByUUIDRequest.
 */
data class StoryRequest(
    @Expose
    @SerializedName("country")
    val country: String,
    @Expose
    @SerializedName("dynamic")
    val dynamic: Dynamic?,
    @Expose
    @SerializedName("locale")
    val locale: String,
    @Expose
    @SerializedName("schema_version")
    val schemaVersion: String = "3.0"
) {
    /**
     * Only source, isPremium and amountCycles are non-null, so callers must supply them. The rest
     * may be null, and with Gson's default settings null fields are left out of the JSON rather
     * than sent as null. The property torreRel goes out under the key split_testing.
     */
    data class Dynamic(
        @Expose
        @SerializedName("cycle_day")
        val cycleDay: Int?,
        @Expose
        @SerializedName("split_testing")
        val torreRel: List<String>?,
        @Expose
        @SerializedName("day_in_app")
        val dayInApp: Int?,
        @Expose
        @SerializedName("notes")
        val notes: List<String>?,
        @Expose
        @SerializedName("source")
        val source: String,
        @Expose
        @SerializedName("day_type")
        val dayType: String?,
        @Expose
        @SerializedName("is_premium")
        val isPremium: Boolean,
        @Expose
        @SerializedName("cycle_phase")
        val cyclePhase: String?,
        @Expose
        @SerializedName("cycle_subphase")
        val cycleSubPhase: String?,
        @Expose
        @SerializedName("is_fertile_window")
        val isFertileWindow: Boolean?,
        @Expose
        @SerializedName("amount_cycles")
        val amountCycles: Int,
        @Expose
        @SerializedName("is_sale_active")
        val isSaleActive: Boolean?
    )
}
