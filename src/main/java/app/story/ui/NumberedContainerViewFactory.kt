/*
 * Renders a numbered item the way the bullet factory does, but with a leading number instead of a
 * dot. The text factory builds the styled text view, and a NumberedLeadingMarginSpan is attached
 * at position 0 of a copy of its text. The vertical padding is then reset to 4dp, and the view's
 * own layout params are returned.
 */
package app.story.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.content.StoryItem.Numbered as NumberedItem
import app.content.StoryItem.Text as TextItem
import app.ui.helpers.dpToPxInt
import story.content.ContainerViewFactory
import story.content.NumberedLeadingMarginSpan

class NumberedContainerViewFactory(
    private val textContainerFactory: ContainerViewFactory<TextItem>
) : ContainerViewFactory<NumberedItem> {

    private val verticalPadding = 4.dpToPxInt()
    private val indent = 16.dpToPxInt()

    override fun createViewWithParams(container: NumberedItem): Pair<View, ViewGroup.LayoutParams> {
        val textView = textContainerFactory.createViewWithParams(container.text).first as AppCompatTextView
        val oldSpannable = SpannableString(textView.text)
        // The number is drawn with the view's current text size in pixels and its typeface.
        // Because these are read after the text factory has applied the item's style, the number
        // matches the body text, for example 16sp under TEXT2.
        oldSpannable.setSpan(
            NumberedLeadingMarginSpan(
                number = container.number,
                gapWidth = indent,
                color = Color.parseColor(container.numberColor),
                textSize = textView.textSize,
                typeFace = textView.typeface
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
