/*
 * Shows one note tag as a card and reports taps by tag name. bind fills the name, icon, selection
 * and blocked look from a Note item and remembers its name. bindPayloads refreshes only the
 * selection or blocked look that a payload names. A tap gives haptic feedback, pulses the root
 * layout and calls onTagStateChanged after a delay.
 */
package app.tags

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import androidx.core.content.ContextCompat as ColorResolver
import app.ui.helpers.dpToPxInt
import app.ui.helpers.getColorAttr
import app.ui.helpers.pulse
import notetags.NoteTagItem

class TagViewHolder(
    itemView: View,
    onTagStateChanged: (String) -> Unit
) : BaseViewHolder(itemView) {

    /**
     * Set by bind and read on each click to know which tag was tapped.
     */
    private lateinit var tag: String
    private val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.clRoot)

    private val cardView = itemView.findViewById<MaterialCardView>(R.id.cvTag).apply {
        setOnClickListener { view ->
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            rootLayout.pulse()
            // Report the change once the pulse animation has had time to play
            val tappedTag = this@TagViewHolder.tag
            // The name is copied before posting, so if the holder is rebound within the 300 ms
            // delay the originally tapped tag is still reported.
            view.postDelayed({ onTagStateChanged(tappedTag) }, 300)
        }
    }
    private val iconView = itemView.findViewById<ImageView>(R.id.ivTag)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.tvTagName)

    private val selectedColor =
        ColorResolver.getColor(itemView.context, R.color.accent_color_20)
    private val defaultColor = itemView.context.getColorAttr(R.attr.generalGrayBackgroundColor)

    override fun bind(item: NoteTagItem) {
        // Only Note items may reach bind; any other subtype throws ClassCastException here.
        item as NoteTagItem.Note
        tag = item.name

        applyTagContent(item.tagRes, item.iconRes)
        applySelectedState(item.isSelected)
        applyBlockedState(item.isBlocked)
    }

    override fun bindPayloads(item: NoteTagItem, payloads: List<Any>) {
        if (item !is NoteTagItem.Note || payloads.isEmpty()) return

        // Each payload must be a List whose string keys pick what to refresh. For example, a list
        // holding only "tag_selection_changed" updates the colour and stroke and leaves the alpha
        // alone.
        payloads.forEach { payload ->
            val changes = payload as List<*>

            if (changes.contains("tag_selection_changed")) {
                applySelectedState(item.isSelected)
            }
            if (changes.contains("tag_blocked_changed")) {
                applyBlockedState(item.isBlocked)
            }
        }
    }

    private fun applyTagContent(@StringRes tagRes: Int, @DrawableRes iconRes: Int) {
        nameView.setText(tagRes)

        // The tint is cleared so that the icon drawable shows its own colours.
        iconView.imageTintList = null
        iconView.setImageResource(iconRes)
    }

    private fun applySelectedState(selected: Boolean) {
        cardView.setCardBackgroundColor(
            if (selected) selectedColor else defaultColor
        )
        // A selected card gets a 2 dp stroke and an unselected one gets none, so the two states
        // differ in background and stroke.
        cardView.strokeWidth = if (selected) 2.dpToPxInt() else 0
    }

    private fun applyBlockedState(blocked: Boolean) {
        cardView.alpha = if (blocked) 0.5f else 1f
    }

    companion object {
        /**
         * Inflates without a parent, so the view is not attached here; the RecyclerView attaches
         * it later.
         */
        fun create(
            parent: View,
            onTagStateChanged: (String) -> Unit
        ) = TagViewHolder(
            View.inflate(
                parent.context,
                R.layout.view_tag_item,
                null
            ),
            onTagStateChanged
        )
    }
}
