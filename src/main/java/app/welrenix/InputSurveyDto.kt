package app.welrenix

import qf.a_2
import qf.c_2

/**
 * Nothing here checks that min choices is at most max choices or the option count.
 */
data class InputSurveyDto(
  @a_2 @c_2("analytics_id") val analyticsId: String,
  @a_2 @c_2("min_choices") val minChoices: Int,
  @a_2 @c_2("max_choices") val maxChoices: Int,
  @a_2 @c_2("next_node_id") val nextNodeId: String,
  @a_2 @c_2("none_option") val noneOption: NoneOptionDto?,
  @a_2 @c_2("options") val options: List<Option>,
  @a_2 @c_2("button") val button: Button,
) : ContentBlock {

  data class Button(
    @a_2 @c_2("text") val text: String,
  )

  data class Option(
    @a_2 @c_2("analytics_id") val analyticsId: String,
    @a_2 @c_2("text") val text: String,
    @a_2 @c_2("icon") val icon: Icon?,
    @a_2 @c_2("next_node_id") val nextNodeId: String?,
    @a_2 @c_2("memory") val memory: List<MemoryDto>?,
  )

  /**
   * Both URLs are required, so every icon carries a dark variant.
   */
  data class Icon(
    @a_2 @c_2("url") val url: String,
    @a_2 @c_2("url_dark") val urlDark: String,
  )
}
