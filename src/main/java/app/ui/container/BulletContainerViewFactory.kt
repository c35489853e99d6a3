/*
 * Builds a bullet item by reusing the text factory's view, then adding a bullet margin span and
 * 4dp of top and bottom padding. That view must be an AppCompatTextView, or the cast throws
 * ClassCastException.
 */
package app.ui.container

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import story.content.spans.BulletMarginSpan
import story.content.spans.ContainerFactory
import storycontent.StoryElement
import app.ui.utils.dpToPxInt

class BulletContainerViewFactory(private val textContainerFactory: ContainerFactory<StoryElement.Text>) :
    ContainerFactory<StoryElement.Bullet> {
    /**
     * These sizes are converted from dp to pixels once, when the factory is created.
     */
    private val verticalPadding = 4.dpToPxInt()
    private val bulletIndent = 6.dpToPxInt()
    private val bulletGap = 16.dpToPxInt()

    override fun createView(container: StoryElement.Bullet): Pair<View, ViewGroup.LayoutParams> {
        val view = textContainerFactory.createView(container.text).first
        val textView = view as AppCompatTextView

        val bulletSpanText = SpannableString(textView.text)
        val bulletSpan =
            BulletMarginSpan(bulletGap, bulletIndent, Color.parseColor(container.bulletColor))
        // A zero-length span at index 0 anchors the bullet to the start of the text. The colour
        // comes from Color.parseColor, which throws on a string it cannot parse.
        bulletSpanText.setSpan(bulletSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = bulletSpanText
        textView.setPadding(
            textView.paddingLeft,
            verticalPadding,
            textView.paddingRight,
            verticalPadding
        )

        return Pair(view, textView.layoutParams)
    }
}
