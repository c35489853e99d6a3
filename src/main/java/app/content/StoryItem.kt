/*
 * Defines the closed set of serializable blocks a story is built from: styled text, preset
 * spacers, numbered and bulleted lines, and app entries.
 */
package app.content

import java.io.Serializable

sealed interface StoryItem : Serializable {

    data class Text(
        val style: TextStyle2,
        val horizontalAlignment: HorizontalAlignment,
        val textColor: String,
        private val backgroundColor: String?,
        val text: String
    ) : StoryItem {

        enum class TextStyle2 {
            H1, H2, H3, TEXT1, TEXT2
        }

        enum class HorizontalAlignment {
            START, CENTER, END
        }
    }

    data class Spacer(val preset: SpacerPreset) : StoryItem {

        enum class SpacerPreset {
            SPACE1, SPACE2, SPACE3, SPACE4, SPACE5
        }
    }

    /**
     * Numbered and Bullet reuse a full Text for their body, so the body keeps its own style,
     * alignment and colours apart from the marker colour.
     */
    data class Numbered(
        val numberColor: String,
        val number: Int,
        val text: Text
    ) : StoryItem

    data class Bullet(
        val bulletColor: String,
        val text: Text
    ) : StoryItem

    data class App(
        private val title: String,
        private val iconUri: String,
        private val rating: Float,
        private val titleColor: String
    ) : StoryItem
}
