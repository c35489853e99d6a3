/*
 * Renders a text story element as an AppCompatTextView: Markwon converts its markdown, then the
 * code applies alignment, one of five type styles and a colour. The bullet and numbered factories
 * read this view's text, size and typeface afterwards, so the steps here decide what they see.
 */
package app.ui.container

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import io.noties.markwon.Markwon
import story.content.spans.ContainerFactory
import storycontent.StoryElement
import app.ui.helpers.spToPxInt

class TextContainerViewFactory(
    private val context: Context,
    private val markwon: Markwon
) : ContainerFactory<StoryElement.Text> {

    override fun createView(container: StoryElement.Text): Pair<View, ViewGroup.LayoutParams> {
        val textView = AppCompatTextView(context)
        // Trimming removes leading and trailing whitespace from the rendered markdown, so no blank
        // line pads the view.
        textView.text =
            markwon.toMarkdown(container.text).trim()

        textView.textAlignment = when (container.alignment) {
            StoryElement.Text.Alignment.START -> View.TEXT_ALIGNMENT_TEXT_START
            StoryElement.Text.Alignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            StoryElement.Text.Alignment.END -> View.TEXT_ALIGNMENT_TEXT_END
        }

        applyTextStyle(textView, container.style)
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
        // which aborts building this view.
        textView.setTextColor(Color.parseColor(container.textColor))

        // Full width, with height wrapping the text. These params are returned in the pair and are
        // not set on the view.
        return Pair(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Sets the typeface, size, letter spacing and line height for each style, and every style uses
     * sans-serif-medium. textSize is in sp, while the line height is converted to pixels. For
     * example, H1 gives 40sp text on a 48sp line, which leaves 8sp of leading.
     */
    private fun applyTextStyle(textView: AppCompatTextView, style: StoryElement.Text.Style) {
        when (style) {
            StoryElement.Text.Style.H1 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 40f
                textView.letterSpacing = 0.01f
                textView.setLineHeight(48.spToPxInt())
            }

            StoryElement.Text.Style.H2 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 32f
                textView.letterSpacing = 0.01f
                textView.setLineHeight(40.spToPxInt())
            }

            StoryElement.Text.Style.H3 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 24f
                textView.letterSpacing = 0f
                textView.setLineHeight(32.spToPxInt())

            }

            StoryElement.Text.Style.TEXT1 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 20f
                textView.letterSpacing = 0.01f
                textView.setLineHeight(28.spToPxInt())

            }

            StoryElement.Text.Style.TEXT2 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 16f
                textView.letterSpacing = 0.03f
                textView.setLineHeight(24.spToPxInt())

            }
        }

    }
}
