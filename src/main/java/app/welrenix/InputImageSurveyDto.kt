package app.welrenix

import qf.a_2
import qf.c_2

/**
 * Width, height and ratio are separate fields; nothing here checks that they agree, or that min
 * choices is at most max choices.
 */
data class InputImageSurveyDto(
  @a_2 @c_2("analytics_id") val analyticsId: String,
  @a_2 @c_2("image_url") val imageUrl: String,
  @a_2 @c_2("image_width") val imageWidth: Int,
  @a_2 @c_2("image_height") val imageHeight: Int,
  @a_2 @c_2("image_ratio") val imageRatio: Float,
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

  /**
   * Unlike the block's own next node id, an option's next node id may be null.
   */
  data class Option(
    @a_2 @c_2("analytics_id") val analyticsId: String,
    @a_2 @c_2("text") val text: String,
    @a_2 @c_2("next_node_id") val nextNodeId: String?,
    @a_2 @c_2("data") val data: Data,
    @a_2 @c_2("memory") val memory: List<MemoryDto>?,
  )

  data class Data(
    @a_2 @c_2("point") val point: Point,
    @a_2 @c_2("radius") val radius: Float,
  ) {

    data class Point(
      @a_2 @c_2("x") val x: Float,
      @a_2 @c_2("y") val y: Float
    )
  }
}
