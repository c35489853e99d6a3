/*
 * Describes an action block inside a story item, which Gson reads from snake_case JSON keys such
 * as background_color.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The colors and the action URI stay raw strings, and nothing here parses or checks them.
 */
data class RemoteStoryActionBlock(
    @Expose
    @SerializedName("title")
    var title: String,
    @Expose
    @SerializedName("background_color")
    var backgroundColor: String,
    @Expose
    @SerializedName("title_color")
    var titleColor: String,
    @Expose
    @SerializedName("action_uri")
    var actionUri: String,
    @Expose
    @SerializedName("analytics_identifier")
    var analyticsIdentifier: String
)
