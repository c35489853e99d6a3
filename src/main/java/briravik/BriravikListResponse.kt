/*
 * Gson model for a list response holding field definitions and partners; @Expose marks every
 * property for Gson builders that exclude unannotated fields.
 */
package briravik

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BriravikListResponse(
    @Expose
    @SerializedName("fields")
    var fields: List<Field>,

    @Expose
    @SerializedName("partners")
    var partners: List<Partner>,
) {
    /**
     * A partner's fields are plain strings, analytics may be absent, and the JSON key is_hard maps
     * to hard.
     */
    data class Partner(
        @Expose
        @SerializedName("id")
        var id: String,

        @Expose
        @SerializedName("fields")
        var fields: List<String>,

        @Expose
        @SerializedName("analytics")
        var analytics: Map<String, Any>? = null,

        @Expose
        @SerializedName("is_hard")
        var hard: Boolean = false,
    )

    /**
     * The JSON keys name and type map to fieldName and fieldType; regexp and default_value are
     * declared non-null.
     */
    data class Field(
        @Expose
        @SerializedName("name")
        var fieldName: String,

        @Expose
        @SerializedName("type")
        var fieldType: String,

        @Expose
        @SerializedName("is_required")
        var required: Boolean = false,

        @Expose
        @SerializedName("is_technical")
        var technical: Boolean = false,

        @Expose
        @SerializedName("regexp")
        var regexp: String,

        @Expose
        @SerializedName("default_value")
        var defaultValue: String,
    )
}
