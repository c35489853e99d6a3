/*
 * Turns a bullet block into a styled text view. The injected text factory builds the view from the
 * block's text. That text is then rewrapped in a SpannableString carrying a BulletSpan with the
 * block's color and shape, and the view's top and bottom padding are set.
 */
package app.content

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup.LayoutParams

import androidx.appcompat.widget.AppCompatTextView

import content.model.ContentBlock
import app.ui.bullet.BulletSpan
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPxInt

class BulletItemViewFactory(
    private val textContainerFactory: LayoutFactory<ContentBlock.Text>,
) : LayoutFactory<ContentBlock.Bullet> {

    /**
     * Sizes are converted from dp to pixels once, when the factory is built.
     */
    private val verticalPadding = 4.dpToPxInt()

    private val bulletWidth = 6.dpToPxInt()
    private val bulletGap = 16.dpToPxInt()

    override fun createView(container: ContentBlock.Bullet): Pair<View, LayoutParams> {
        // The cast requires the text factory to return an AppCompatTextView as the first element
        // of its pair; any other view type throws ClassCastException.
        val textView = textContainerFactory.createView(container.text).first as AppCompatTextView
        val text = SpannableString(textView.text).apply {
            setSpan(
                BulletSpan(
                    gapWidth = bulletGap,
                    bulletRadius = bulletWidth,
                    color = Color.parseColor(container.bulletColor),
                    shape = container.shape,
                ),
                0,
                0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = text
        // Only the top and bottom padding change to 4dp; the left and right padding set by the
        // text factory are kept.
        textView.setPadding(
            textView.paddingLeft,
            verticalPadding,
            textView.paddingRight,
            verticalPadding
        )
        return textView to textView.layoutParams
    }
}
