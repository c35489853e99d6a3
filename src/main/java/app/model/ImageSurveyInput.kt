package app.model

import app.input.model.OptionSettings
import flow.Memory

/**
 * A chat survey over an image (app.input.InputImageSurvey), as the in-build
 * app.input2.ImageSurveyInput: its analytics id and next node, the image's address, width, height
 * and aspect ratio, the most and fewest points that may be chosen, the points, the optional "none
 * of these" answer and the submit button.
 */
class ImageSurveyInput(
    val analyticsId: String,
    val nextNodeRef: String,
    val url: String,
    val width: Int,
    val height: Int,
    val aspect: Float,
    override val maxCount: Int,
    override val minCount: Int,
    val points: List<Point>,
    val none: NoneOption?,
    val submit: SubmitButton,
) : OptionSettings {

    /**
     * A point to choose on the image, with its label text and where it sits. reserved is the
     * older model's last field: callers pass only null.
     */
    class Point(
        val analyticsId: String,
        val nextNodeRef: String?,
        val memory: Memory?,
        val text: String,
        val position: Position,
        @Suppress("UNUSED_PARAMETER") reserved: Nothing?,
    ) : OptionSettings.Option

    /**
     * A point's place: its centre as fractions of the image's width and height, and its radius
     * as a fraction of the image's width.
     */
    class Position(val center: Coordinates, val radius: Float) {

        class Coordinates(val x: Float, val y: Float)
    }
}
