/*
 * Builds the text view used for text items and reused by the bullet and numbered factories. The
 * markdown is rendered through Markwon and trimmed. The item's alignment, one of five text styles
 * and its hex colour are then applied. The view fills the parent's width and wraps its height.
 */
package app.story.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.content.StoryItem.Text as TextItem
import app.content.StoryItem.Text.HorizontalAlignment.*
import app.content.StoryItem.Text.TextStyle2
import app.content.StoryItem.Text.TextStyle2.*
import app.ui.helpers.spToPxInt
import io.noties.markwon.Markwon
import story.content.ContainerViewFactory

class TextContainerViewFactory(
    private val context: Context,
    private val markwon: Markwon
) : ContainerViewFactory<TextItem> {

    /**
     * All five styles use the same medium sans-serif typeface and differ only in size, letter
     * spacing and line height. The textSize setter reads the value as sp, while lineHeight takes
     * pixels, hence the spToPxInt conversion. For example, H1 gives 40sp text on 48sp lines.
     */
    private fun applyTextStyle(textView: AppCompatTextView, style: TextStyle2) {
        when (style) {
            H1 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 40f
                // Letter spacing is measured in ems, so 0.01f adds a hundredth of the font size
                // between characters.
                textView.letterSpacing = 0.01f
                textView.lineHeight = 48.spToPxInt()
            }

            H2 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 32f
                textView.letterSpacing = 0.01f
                textView.lineHeight = 40.spToPxInt()
            }

            H3 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 24f
                textView.letterSpacing = 0f
                textView.lineHeight = 32.spToPxInt()
            }

            TEXT1 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 20f
                textView.letterSpacing = 0.01f
                textView.lineHeight = 28.spToPxInt()
            }

            TEXT2 -> {
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.textSize = 16f
                textView.letterSpacing = 0.03f
                textView.lineHeight = 24.spToPxInt()
            }
        }
    }

    override fun createViewWithParams(container: TextItem): Pair<View, ViewGroup.LayoutParams> {
        val view = AppCompatTextView(context).apply {
            // Markwon turns the markdown source into styled text. Trimming then strips leading and
            // trailing whitespace so it adds no blank space above or below the view.
            val markdown = markwon.toMarkdown(container.text)
            text = markdown.trim()
            // TEXT_START and TEXT_END follow the text direction, so START and END swap sides in
            // right-to-left text.
            textAlignment = when (container.horizontalAlignment) {
                START -> View.TEXT_ALIGNMENT_TEXT_START
                CENTER -> View.TEXT_ALIGNMENT_CENTER
                END -> View.TEXT_ALIGNMENT_TEXT_END
            }
            applyTextStyle(this, container.style)
            // Color.parseColor throws IllegalArgumentException when textColor cannot be parsed,
            // which fails the whole item.
            setTextColor(Color.parseColor(container.textColor))
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return Pair(view, layoutParams)
    }
}
