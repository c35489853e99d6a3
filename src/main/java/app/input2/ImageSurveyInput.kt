/*
 * Describes a survey shown over an image whose choices are located spots on that image. The
 * image's URL, width, height and ratio sit alongside, and the choice limits, none option and
 * button pass up to BaseSurveyInput.
 */
package app.input2

import flow.Memory

data class ImageSurveyInput constructor(
    override val analyticsId: String,
    override val nextNodeRef: String,
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageRatio: Float,
    override val maxChoices: Int,
    override val minChoices: Int,
    override val options: List<PointOption>,
    override val noneOption: NoneOption?,
    override val button: BaseSurveyInput.Button,
) : BaseSurveyInput(analyticsId, nextNodeRef, maxChoices, minChoices, options, noneOption, button) {
    /**
     * Choice tied to a circular spot on the image; nextNodeRef and memory may be null.
     */
    data class PointOption(
        override val analyticsId: String,
        override val nextNodeRef: String?,
        override val memory: Memory?,
        override val text: String,
        val data: Data,
    ) : SurveyOption

    /**
     * Places the choice as a center point with a radius around it.
     */
    data class Data(
        val point: Point,
        val radius: Float,
    ) {
        data class Point(
            val x: Float,
            val y: Float,
        )
    }
}
