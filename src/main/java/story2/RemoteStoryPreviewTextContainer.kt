/*
 * Carries one piece of preview text with its color, style and alignments, all kept as plain
 * strings from JSON.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * RemoteStoryPreview uses this type for both its title and its subtitle.
 */
data class RemoteStoryPreviewTextContainer(
    @Expose
    @SerializedName("text")
    var text: String,
    @Expose
    @SerializedName("text_color")
    var textColor: String,
    @Expose
    @SerializedName("style")
    var style: String,
    @Expose
    @SerializedName("horizontal_alignment")
    var horizontalAlignment: String,
    @Expose
    @SerializedName("vertical_alignment")
    var verticalAlignment: String
)
