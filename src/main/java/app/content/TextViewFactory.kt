package app.content

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup.LayoutParams

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.gartavio.womancalendar.R

import app.content.model.BulletContainer
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPx
import app.ui.utils.spToPxInt

import io.noties.markwon.Markwon

class TextViewFactory(
    private val context: Context,
    private val markwon: Markwon
) : LayoutFactory<BulletContainer.TextContainer> {

    /**
     * The appearance comes first so the size, letter spacing and line height set after it win.
     * Sizes are sp, letter spacing in ems.
     */
    private fun applyTextStyle(
        textView: AppCompatTextView,
        style: BulletContainer.TextContainer.Style
    ) {
        when (style) {
            BulletContainer.TextContainer.Style.TEXT -> {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Material3_BodyLarge)
                textView.textSize = 16f
                textView.letterSpacing = 0.03f
                textView.setLineHeight(spToPxInt(24))
                textView.setLineSpacing(5f.dpToPx(), 1f)
            }

            BulletContainer.TextContainer.Style.TEXT_SMALL -> {
                TextViewCompat.setTextAppearance(
                    textView,
                    R.style.TextAppearance_Material3_BodyMedium
                )
                textView.textSize = 14f
                textView.letterSpacing = 0.03f
                textView.setLineHeight(spToPxInt(24))
                textView.setLineSpacing(4f.dpToPx(), 1f)
            }

            BulletContainer.TextContainer.Style.H2 -> {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Material3_TitleMedium)
                textView.textSize = 32f
                textView.letterSpacing = 0.01f
                textView.setLineHeight(spToPxInt(40))
                textView.setLineSpacing(2f.dpToPx(), 1f)
            }

            // H6 sets no extra line spacing, only a 28 sp line height.
            BulletContainer.TextContainer.Style.H6 -> {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Material3_TitleMedium)
                textView.textSize = 22f
                textView.letterSpacing = 0f
                textView.setLineHeight(spToPxInt(28))
            }
        }
    }

    override fun createView(container: BulletContainer.TextContainer): Pair<View, LayoutParams> {
        val link = container.kind == BulletContainer.TextContainer.Kind.LINK
        val textView = AppCompatTextView(context).apply {
            // Rendered markdown is trimmed of surrounding whitespace; only LINK text gets
            // LinkMovementMethod, so links elsewhere do not respond to taps.
            text = markwon.toMarkdown(container.text).trim()
            if (link) {
                movementMethod = LinkMovementMethod.getInstance()
            }
            // START and END follow text direction, so they swap in right-to-left layouts.
            textAlignment = when (container.alignment) {
                BulletContainer.TextContainer.Alignment.START -> View.TEXT_ALIGNMENT_TEXT_START
                BulletContainer.TextContainer.Alignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                BulletContainer.TextContainer.Alignment.END -> View.TEXT_ALIGNMENT_TEXT_END
            }
            applyTextStyle(
                textView = this,
                style = container.style
            )
            // Applied after the style so this colour overrides any from the appearance; an
            // unparseable string throws IllegalArgumentException.
            setTextColor(
                Color.parseColor(container.color)
            )
            // Links share the body colour rather than the theme's link colour.
            if (link) {
                setLinkTextColor(
                    Color.parseColor(container.color)
                )
            }
        }
        return textView to LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }
}
