package app.welrenix

import qf.a_2
import qf.c_2

data class MessageArticleDto(
  @a_2 @c_2("analytics_id") val analyticsId: String,
  @a_2 @c_2("preview") val preview: Preview,
  @a_2 @c_2("action") val action: Action,
) : MessageItem {

  /**
   * Not sealed, so a when over previews needs an else branch.
   */
  interface Preview

  data class HorizontalPreview(
    @a_2 @c_2("title") val title: String,
    @a_2 @c_2("image_url") val imageUrl: String,
  ) : Preview

  data class VerticalPreview(
    @a_2 @c_2("title") val title: String,
    @a_2 @c_2("text") val text: String,
    @a_2 @c_2("image_url") val imageUrl: String,
  ) : Preview

  /**
   * Holds its own analytics id, separate from the block's.
   */
  data class Action(
    @a_2 @c_2("text") val text: String,
    @a_2 @c_2("deeplink") val deeplink: String,
    @a_2 @c_2("article_analytics_id") val analyticsId: String,
  )
}
