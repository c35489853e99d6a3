/*
 * Builds a text view from a text block. Markwon renders the block's markdown, which is then
 * trimmed, and alignment and one of four fixed type styles are applied. The block's color string
 * is set for the text and, for LINK blocks, for links as well. Only LINK blocks also get
 * LinkMovementMethod, so rendered links react to taps.
 */
package app.content

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup.LayoutParams

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.gartavio.womancalendar.R

import content.model.ContentBlock
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPx
import app.ui.utils.spToPxInt

import io.noties.markwon.Markwon

class TextViewFactory(
    private val context: Context,
    private val markwon: Markwon
) : LayoutFactory<ContentBlock.Text> {

    /**
     * Each branch first applies a Material3 text appearance and then overrides size in sp, letter
     * spacing in ems and line height. The overrides come after setTextAppearance because that call
     * applies the style's own size and spacing. For example, TEXT ends at 16sp with 0.03em spacing
     * and a 24sp line height, while H6 uses 22sp and gets no setLineSpacing call.
     */
    private fun applyTextStyle(
        textView: AppCompatTextView,
        style: ContentBlock.Text.TextStyle2
    ) {
        when (style) {
            ContentBlock.Text.TextStyle2.TEXT -> {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Material3_BodyLarge)
                textView.textSize = 16f
                textView.letterSpacing = 0.03f
                textView.setLineHeight(24.spToPxInt())
                textView.setLineSpacing(5f.dpToPx(), 1f)
            }

            ContentBlock.Text.TextStyle2.TEXT_SMALL -> {
                TextViewCompat.setTextAppearance(
                    textView,
                    R.style.TextAppearance_Material3_BodyMedium
                )
                textView.textSize = 14f
                textView.letterSpacing = 0.03f
                textView.setLineHeight(24.spToPxInt())
                textView.setLineSpacing(4f.dpToPx(), 1f)
            }

            ContentBlock.Text.TextStyle2.H2 -> {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Material3_TitleMedium)
                textView.textSize = 32f
                textView.letterSpacing = 0.01f
                textView.setLineHeight(40.spToPxInt())
                textView.setLineSpacing(2f.dpToPx(), 1f)
            }

            ContentBlock.Text.TextStyle2.H6 -> {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Material3_TitleMedium)
                textView.textSize = 22f
                textView.letterSpacing = 0f
                textView.setLineHeight(28.spToPxInt())
            }
        }
    }

    override fun createView(container: ContentBlock.Text): Pair<View, LayoutParams> {
        val link = container.type == ContentBlock.Text.TextType.LINK
        val textView = AppCompatTextView(context).apply {
            // Markdown rendering returns styled text; trim drops leading and trailing whitespace
            // and keeps the result a CharSequence.
            text = markwon.toMarkdown(container.text).trim()
            if (link) {
                movementMethod = LinkMovementMethod.getInstance()
            }
            textAlignment = when (container.horizontalAlignment) {
                ContentBlock.Text.TextAlignment.START -> View.TEXT_ALIGNMENT_TEXT_START
                ContentBlock.Text.TextAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                ContentBlock.Text.TextAlignment.END -> View.TEXT_ALIGNMENT_TEXT_END
            }
            // The style is applied before setTextColor so that the block's color wins over any
            // color the text appearance carries; parseColor throws IllegalArgumentException for a
            // color string it cannot parse.
            applyTextStyle(
                textView = this,
                style = container.style
            )
            setTextColor(
                Color.parseColor(container.textColor)
            )
            if (link) {
                setLinkTextColor(
                    Color.parseColor(container.textColor)
                )
            }
        }
        return textView to LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }
}
