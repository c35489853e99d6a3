/*
 * Groups a story preview's title, optional subtitle and background, each a nested type that Gson
 * maps.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only subtitle may be null.
 */
data class RemoteStoryPreview(
    @Expose
    @SerializedName("title")
    var title: RemoteStoryPreviewTextContainer,
    @Expose
    @SerializedName("subtitle")
    var subtitle: RemoteStoryPreviewTextContainer?,
    @Expose
    @SerializedName("background")
    var background: RemoteStoryPreviewBackground
)
