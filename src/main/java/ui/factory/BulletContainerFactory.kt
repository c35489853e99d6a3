/*
 * Produces a bullet-list item by asking the injected text factory for a styled text view, then
 * wrapping that view's text in a SpannableString that carries a BulletSpan. It sets 4dp top and
 * bottom padding on the view, keeps its left and right padding, and returns it with the view's own
 * layout params.
 */
package ui.factory

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.ui.helpers.dpToPxInt
import content.factory.BulletSpan
import content.factory.ViewFactory
import content.model.ContentBlock

class BulletContainerFactory(
    private val textContainerFactory: ViewFactory<ContentBlock.Text>
) : ViewFactory<ContentBlock.Bullet> {
    /**
     * Pixel sizes are converted from dp once, when the factory is constructed, and are reused for
     * every bullet.
     */
    private val verticalPadding = 4.dpToPxInt()

    private val bulletRadius = 6.dpToPxInt()
    private val bulletIndent = 16.dpToPxInt()

    override fun createView(
        container: ContentBlock.Bullet
    ): Pair<View, ViewGroup.LayoutParams> {
        // The cast throws ClassCastException if the text factory returns anything other than an
        // AppCompatTextView.
        val textView = textContainerFactory.createView(container.text).first as AppCompatTextView
        // The rendered text is copied into a SpannableString so that a span can be attached to it.
        val builder = SpannableString(textView.text)
        // The bullet color string comes from the block and is parsed here, so a malformed value
        // throws IllegalArgumentException.
        val bulletSpan = BulletSpan(
            gapWidth = bulletIndent,
            bulletRadius = bulletRadius,
            color = Color.parseColor(container.bulletColor),
            shape = container.shape
        )
        // Zero-length span at the start so the bullet is drawn as a leading margin.
        builder.setSpan(bulletSpan, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = builder
        textView.setPadding(
            textView.paddingLeft,
            verticalPadding,
            textView.paddingRight,
            verticalPadding
        )

        return Pair(textView, textView.layoutParams)
    }
}
