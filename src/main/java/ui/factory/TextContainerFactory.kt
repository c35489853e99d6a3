/*
 * Renders a text block as an AppCompatTextView. The block's markdown is converted through Markwon,
 * then alignment is set from the block. A typography preset is applied next, and the block's color
 * is applied after it. Only LINK blocks get a link movement method and a link color, so only those
 * make their links tappable.
 */
package ui.factory

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.ui.helpers.dpToPx
import app.ui.helpers.spToPxInt
import content.factory.ViewFactory
import content.model.ContentBlock
import io.noties.markwon.Markwon
import ru.evtatia.sdk.auth.R

class TextContainerFactory(
    private val context: Context,
    private val markwon: Markwon
) : ViewFactory<ContentBlock.Text> {

    override fun createView(
        container: ContentBlock.Text
    ): Pair<View, ViewGroup.LayoutParams> {

        // The flag is computed once and checked twice: once for making links clickable and once
        // for tinting them.
        val isLinkViewSelected = container.type == ContentBlock.Text.TextType.LINK

        val textView = AppCompatTextView(context)
        // Markwon turns the markdown source into styled text, and trim strips surrounding
        // whitespace before it is displayed.
        val markdown = markwon.toMarkdown(container.text)
        textView.text = markdown.trim()

        if (isLinkViewSelected) {
            // LinkMovementMethod routes touches to link spans; without it links render but do not
            // respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        textView.textAlignment = when (container.horizontalAlignment) {
            ContentBlock.Text.TextAlignment.START -> View.TEXT_ALIGNMENT_TEXT_START
            ContentBlock.Text.TextAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            ContentBlock.Text.TextAlignment.END -> View.TEXT_ALIGNMENT_TEXT_END
        }

        // The style is applied before the color because a text appearance can carry its own color,
        // which would otherwise replace the block's color.
        applyStyle(textView, container.style)
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string.
        textView.setTextColor(Color.parseColor(container.textColor))

        if (isLinkViewSelected) {
            // Links use the same color as the body text instead of the theme's link color.
            textView.setLinkTextColor(Color.parseColor(container.textColor))
        }

        return Pair(
            textView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Each preset first applies a Material3 text appearance, then overrides size, letter spacing
     * and line height explicitly. textSize here is in sp, and line heights are sp values converted
     * to pixels.
     */
    private fun applyStyle(textView: AppCompatTextView, style: ContentBlock.Text.TextStyle2) {
        when (style) {
            ContentBlock.Text.TextStyle2.H2 -> {
                TextViewCompat.setTextAppearance(
                    textView,
                    R.style.TextAppearance_Material3_TitleMedium
                )
                textView.textSize = 32f
                textView.letterSpacing = 0.01f
                textView.setLineHeight(40.spToPxInt())
                // On top of the line height, 2dp of extra spacing is added with a multiplier of 1.
                textView.setLineSpacing(2f.dpToPx(), 1f)
            }

            ContentBlock.Text.TextStyle2.H6 -> {
                TextViewCompat.setTextAppearance(
                    textView,
                    R.style.TextAppearance_Material3_TitleMedium
                )
                textView.textSize = 22f
                textView.letterSpacing = 0f
                // H6 sets no extra line spacing, unlike the other three presets.
                textView.setLineHeight(28.spToPxInt())
            }

            ContentBlock.Text.TextStyle2.TEXT -> {
                TextViewCompat.setTextAppearance(
                    textView,
                    R.style.TextAppearance_Material3_BodyLarge
                )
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
                // TEXT_SMALL keeps the same 24sp line height as TEXT despite its smaller 14sp
                // font.
                textView.setLineHeight(24.spToPxInt())
                textView.setLineSpacing(4f.dpToPx(), 1f)
            }
        }
    }
}
