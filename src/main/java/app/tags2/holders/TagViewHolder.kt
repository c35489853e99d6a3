/*
 * Shows one selectable tag as a card with a label and an icon, and reports taps to the owner
 * through the callback passed at construction. A full bind stores the tag's name and category and
 * draws everything. A payload bind only redraws the selection state. A tap plays haptic feedback
 * and a pulse, then sends the stored category and tag after a delay. The click listener is set
 * once in init, so bind must run before the first tap to fill the lateinit fields.
 */
package app.tags2.holders

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import app.tags2.TagItem
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import app.ui.helpers.pulse
import com.gartavio.womancalendar.R

class TagViewHolder(itemView: View, onTagStateChanged: (category: String, tag: String) -> Unit) : ItemViewHolder(itemView) {

    private val root = itemView.findViewById<ConstraintLayout>(R.id.clRoot)
    private val tagCard = itemView.findViewById<MaterialCardView>(R.id.cvTag)
    private val tagIcon = itemView.findViewById<ImageView>(R.id.ivTag)
    private val tagName = itemView.findViewById<AppCompatTextView>(ru.evtatia.sdk.auth.R.id.tvTagName)

    /**
     * Both colours are resolved once per holder from the view's context, not on every bind.
     */
    private val selectedColor = ContextCompat.getColor(itemView.context, R.color.accent_color_20)
    private val defaultColor = ThemeAttributes.getColorAttr(itemView.context, R.attr.generalGrayBackgroundColor)

    private lateinit var tag: String
    private lateinit var category: String

    private fun applySelection(isSelected: Boolean) {
        tagCard.setCardBackgroundColor(if (isSelected) selectedColor else defaultColor)
        // A selected card gets a 2 dp stroke converted to pixels, and an unselected card gets no
        // stroke.
        tagCard.strokeWidth = if (isSelected) 2.dpToPxInt() else 0
    }

    private fun bindTag(@StringRes tagRes: Int, @DrawableRes iconRes: Int) {
        with(tagName) {
            setText(tagRes)
        }
        with(tagIcon) {
            // The tint is cleared so the drawable shows its own colours.
            imageTintList = null
            setImageResource(iconRes)
        }
    }

    override fun bind(item: TagItem) {
        // Only TagNote items are expected here, because any other TagItem makes this cast throw
        // ClassCastException.
        val noteItem = item as TagItem.TagNote
        tag = noteItem.name
        category = noteItem.category
        bindTag(noteItem.tagRes, noteItem.iconRes)
        applySelection(noteItem.isSelected)
    }

    override fun bind(item: TagItem, payloads: List<Any?>) {
        if (item is TagItem.TagNote && payloads.isNotEmpty()) {
            payloads.forEach {
                // Each payload entry is cast to a list of change markers. Only the selection
                // marker triggers a redraw, and the label, icon and stored tag stay as they were.
                val isSelectionChanged = (it as List<*>).contains("tag_selection_changed")

                if (isSelectionChanged) applySelection(item.isSelected)
            }
        }
    }

    private fun onTagClicked(view: View, onTagStateChanged: (category: String, tag: String) -> Unit) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        root.pulse()

        // The 300 ms delay lets the pulse play first. category and tag are captured at click time,
        // so a rebind within that window still reports the tapped item.
        val clickedCategory = category
        val clickedTag = tag
        view.postDelayed(
            {
                onTagStateChanged.invoke(clickedCategory, clickedTag)
            },
            300
        )
    }

    init {
        tagCard.setOnClickListener { onTagClicked(it, onTagStateChanged) }
    }

    companion object Factory {
        fun create(parent: View, onTagStateChanged: (category: String, tag: String) -> Unit): TagViewHolder {
            // The layout is inflated with no root, so the view is not attached here; the
            // RecyclerView attaches it later.
            val view = View.inflate(parent.context, R.layout.view_recommended_tag_item, null)
            return TagViewHolder(view, onTagStateChanged)
        }
    }
}
