/*
 * Renders a bullet item by reusing the text factory and then decorating the result. The item's
 * text becomes an AppCompatTextView, and its content is copied into a SpannableString. A
 * BulletSpan in the item's colour is attached to that string. Top and bottom padding are replaced
 * while the side padding is kept. The returned layout params are the view's own, not the pair the
 * text factory returned.
 */
package app.story.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.content.StoryItem.Bullet as BulletItem
import app.content.StoryItem.Text as TextItem
import app.ui.helpers.dpToPxInt
import story.content.BulletSpan
import story.content.ContainerViewFactory

class BulletContainerViewFactory(
    private val textContainerFactory: ContainerViewFactory<TextItem>
) : ContainerViewFactory<BulletItem> {

    /**
     * Pixel sizes are computed once, when the factory is constructed: padding 4dp, gap 6dp, indent
     * 16dp.
     */
    private val verticalPadding = 4.dpToPxInt()
    private val bulletSpacing = 6.dpToPxInt()
    private val bulletIndent = 16.dpToPxInt()

    override fun createViewWithParams(container: BulletItem): Pair<View, ViewGroup.LayoutParams> {
        // The cast throws ClassCastException if the text factory ever returns a view other than
        // AppCompatTextView.
        val textView = textContainerFactory.createViewWithParams(container.text).first as AppCompatTextView
        val oldSpannable = SpannableString(textView.text)
        // The span covers 0..0, so it has zero length and is anchored at the start of the text.
        // Color.parseColor throws IllegalArgumentException for an unparseable bulletColor.
        oldSpannable.setSpan(
            BulletSpan(
                bulletIndent,
                bulletSpacing,
                Color.parseColor(container.bulletColor)
            ), 0, 0, SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.apply {
            text = oldSpannable
            setPadding(
                paddingLeft,
                verticalPadding,
                paddingRight,
                verticalPadding,
            )
        }

        return Pair(textView, textView.layoutParams)
    }
}
