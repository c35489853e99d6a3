/*
 * Models an article message item: an analytics id, a preview in one of two layouts, and an action
 * holding button text, a deeplink and the article's own analytics id.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageArticleDto(
  @Expose @SerializedName("analytics_id") val analyticsId: String,
  @Expose @SerializedName("preview") val preview: Preview,
  @Expose @SerializedName("action") val action: Action,
) : MessageItem {

  /**
   * VerticalPreview adds a text field to the title and image URL that HorizontalPreview also has.
   */
  sealed interface Preview

  data class HorizontalPreview(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("image_url") val imageUrl: String,
  ) : Preview

  data class VerticalPreview(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("image_url") val imageUrl: String,
  ) : Preview

  data class Action(
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("deeplink") val deeplink: String,
    @Expose @SerializedName("article_analytics_id") val analyticsId: String,
  )
}
