/*
 * Describes a text survey content block read from JSON, with the same shape as the image survey
 * but no image fields and no per-option geometry. Options may carry an icon with light and dark
 * URLs, a nullable nextNodeId and memory entries. The block itself requires nextNodeId and a
 * button.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputSurveyDto(
  @Expose @SerializedName("analytics_id") val analyticsId: String,
  @Expose @SerializedName("min_choices") val minChoices: Int,
  @Expose @SerializedName("max_choices") val maxChoices: Int,
  @Expose @SerializedName("next_node_id") val nextNodeId: String,
  @Expose @SerializedName("none_option") val noneOption: NoneOptionDto?,
  @Expose @SerializedName("options") val options: List<Option>,
  @Expose @SerializedName("button") val button: Button,
) : ContentBlock {

  data class Button(
    @Expose @SerializedName("text") val text: String,
  )

  data class Option(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("icon") val icon: Icon?,
    @Expose @SerializedName("next_node_id") val nextNodeId: String?,
    @Expose @SerializedName("memory") val memory: List<MemoryDto>?,
  )

  /**
   * Once an icon is present, both url and urlDark are non-null.
   */
  data class Icon(
    @Expose @SerializedName("url") val url: String,
    @Expose @SerializedName("url_dark") val urlDark: String,
  )
}
