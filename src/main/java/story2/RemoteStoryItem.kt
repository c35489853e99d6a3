/*
 * Models one story item from JSON, nesting an optional RemoteStoryActionBlock and a list of
 * StoryContainer values that Gson maps through their @SerializedName keys.
 */
package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.gartavio.womancalendar.data.api.story.StoryContainer

/**
 * Because backgroundUri and actionBlock are nullable, an item can arrive without a background
 * image or an action block.
 */
data class RemoteStoryItem(
    @Expose
    @SerializedName("id")
    var id: String,
    @Expose
    @SerializedName("background_uri")
    var backgroundUri: String?,
    @Expose
    @SerializedName("vertical_alignment")
    var verticalAlignment: String,
    @Expose
    @SerializedName("like_block_enabled")
    var likeBlockEnabled: Boolean,
    @Expose
    @SerializedName("action_block")
    var actionBlock: RemoteStoryActionBlock?,
    @Expose
    @SerializedName("content_area_size")
    var contentAreaSize: Int,
    @Expose
    @SerializedName("containers")
    var containers: List<StoryContainer>
)
