package storycontent

/**
 * One element of a story page's content. Sealed, so a `when` over elements covers every kind.
 * Colours are strings for Color.parseColor.
 */
sealed class StoryElement {

    /**
     * Takes no space on the page.
     */
    data object AppContainer : StoryElement()

    /**
     * text is Markdown.
     */
    data class Text(
        val text: String,
        val style: Style,
        val alignment: Alignment,
        val textColor: String,
    ) : StoryElement() {
        enum class Style {
            H1, H2, H3, TEXT1, TEXT2
        }

        enum class Alignment {
            START, CENTER, END
        }
    }

    data class Bullet(
        val text: Text,
        val bulletColor: String,
    ) : StoryElement()

    /**
     * The number is given explicitly, not taken from the element's position.
     */
    data class Numbered(
        val text: Text,
        val number: Int,
        val numberColor: String,
    ) : StoryElement()

    data class Spacer(
        val size: SpaceSize,
    ) : StoryElement() {
        enum class SpaceSize {
            SPACE1, SPACE2, SPACE3, SPACE4, SPACE5
        }
    }
}
