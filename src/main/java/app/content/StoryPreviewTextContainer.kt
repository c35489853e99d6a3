/*
 * Serializable styled text for a story preview: string, color, one of three text styles, and
 * horizontal and vertical placement, with data-class equality over all five fields.
 */
package app.content

import java.io.Serializable

data class StoryPreviewTextContainer(
    val text: String,
    val textColor: String,
    val style: TextStyle,
    val horizontalAlignment: HorizontalAlignment,
    val verticalAlignment: VerticalAlignment
) : Serializable {

    enum class TextStyle {
        HEADLINE,
        TEXT1,
        TEXT2
    }

    enum class HorizontalAlignment {
        START,
        CENTER,
        END
    }

    enum class VerticalAlignment {
        TOP,
        CENTER,
        BOTTOM
    }
}
