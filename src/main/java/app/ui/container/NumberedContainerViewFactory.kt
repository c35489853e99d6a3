/*
 * Builds a numbered list item from the text factory's view by adding a NumberedMarginSpan and
 * replacing the top and bottom padding with 4dp. The text factory must return an
 * AppCompatTextView, or the cast throws.
 */
package app.ui.container

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import story.content.spans.ContainerFactory
import story.content.spans.NumberedMarginSpan
import storycontent.StoryElement
import app.ui.utils.dpToPxInt

class NumberedContainerViewFactory(
    private val textContainerFactory: ContainerFactory<StoryElement.Text>
) :
    ContainerFactory<StoryElement.Numbered> {
    private val verticalPadding = 4.dpToPxInt()
    private val numberIndent = 16.dpToPxInt()

    override fun createView(container: StoryElement.Numbered): Pair<View, ViewGroup.LayoutParams> {
        val view = textContainerFactory.createView(container.text).first
        val textView = view as AppCompatTextView

        val numberSpanText = SpannableString(textView.text)
        // Passes the text size in pixels and the typeface, both read after the text factory has
        // styled the view, so the number is drawn to match the item text. The colour string must
        // parse, or Color.parseColor throws.
        val numberSpan = NumberedMarginSpan(
            container.number,
            numberIndent,
            Color.parseColor(container.numberColor),
            textView.textSize,
            textView.typeface
        )
        numberSpanText.setSpan(numberSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = numberSpanText
        textView.setPadding(
            textView.paddingLeft,
            verticalPadding,
            textView.paddingRight,
            verticalPadding
        )

        return Pair(view, textView.layoutParams)
    }
}
