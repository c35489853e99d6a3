/*
 * Describes an image survey content block read from JSON: the image URL, its width, height and
 * ratio, choice limits, an optional none option, a list of options and a confirm button. Each
 * option carries a point and radius in its nested Data, plus an optional nextNodeId and memory
 * entries. The block's own nextNodeId is required.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputImageSurveyDto(
  @Expose @SerializedName("analytics_id") val analyticsId: String,
  @Expose @SerializedName("image_url") val imageUrl: String,
  @Expose @SerializedName("image_width") val imageWidth: Int,
  @Expose @SerializedName("image_height") val imageHeight: Int,
  @Expose @SerializedName("image_ratio") val imageRatio: Float,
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

  /**
   * An option's nextNodeId is nullable, unlike the block-level nextNodeId, and its data is
   * required.
   */
  data class Option(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("next_node_id") val nextNodeId: String?,
    @Expose @SerializedName("data") val data: Data,
    @Expose @SerializedName("memory") val memory: List<MemoryDto>?,
  )

  data class Data(
    @Expose @SerializedName("point") val point: Point,
    @Expose @SerializedName("radius") val radius: Float,
  ) {

    /**
     * The x and y values are plain floats, and no range is checked here.
     */
    data class Point(
      @Expose @SerializedName("x") val x: Float,
      @Expose @SerializedName("y") val y: Float
    )
  }
}
