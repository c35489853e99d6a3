/*
 * Shows one selectable tag as an icon and label inside a card and reports taps as a category and
 * tag pair. bind stores the item's name and category and draws text, icon and selection;
 * bindWithPayloads only redraws the selection when a selection-change payload arrives. A tap gives
 * haptic feedback, resets the root's scale and then calls the callback after a delay.
 */
package lorrerix

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.brimelio.tags.TagItem
import app.ui.utils.dpToPxInt
import app.ui.helpers.getColorAttr
import app.ui.utils.resetScale
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R

class LorreRixViewHolder(
    itemView: View,
    private val onTagStateChanged: (category: String, tag: String) -> Unit
) : BaseTagViewHolder(itemView) {

    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val tagCardView: MaterialCardView = itemView.findViewById(R.id.cvTag)
    private val tagIcon: ImageView = itemView.findViewById(R.id.ivTag)
    private val tagNameView: AppCompatTextView = itemView.findViewById(R.id.tvTagName)

    /**
     * Both colors are read once per holder; updateSelection picks between them on every bind.
     */
    private val selectedColor = ContextCompat.getColor(itemView.context, R.color.accent_color_20)
    private val defaultColor = itemView.context.getColorAttr(R.attr.generalGrayBackgroundColor)

    /**
     * Read in onTagClicked, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tag: String
    private lateinit var category: String

    init {
        tagCardView.setOnClickListener { onTagClicked(it) }
    }

    private fun invokeTagStateCallback(category: String, tag: String) {
        onTagStateChanged(category, tag)
    }

    private fun onTagClicked(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        rootLayout.resetScale()
        // The callback runs 300 ms later with tag and category taken at the click, so a rebind
        // within the delay still reports the tapped item.
        val clickedCategory = category
        val clickedTag = tag
        v.postDelayed({ invokeTagStateCallback(clickedCategory, clickedTag) }, 300L)
    }

    private fun updateSelection(isSelected: Boolean) {
        val color = if (isSelected) selectedColor else defaultColor
        tagCardView.setCardBackgroundColor(color)
        // Selected cards get a 2 dp stroke; 0 removes it.
        tagCardView.strokeWidth = if (isSelected) 2.dpToPxInt() else 0
    }

    private fun bindTextAndIcon(@StringRes titleRes: Int, @DrawableRes iconRes: Int) {
        tagNameView.setText(titleRes)
        // Clearing the tint lets the drawable show its own colors.
        tagIcon.imageTintList = null
        tagIcon.setImageResource(iconRes)
    }

    override fun bind(item: TagItem) {
        // bind accepts only Note. Any other item throws ClassCastException.
        val tagItem = item as TagItem.Note
        tag = tagItem.name
        category = tagItem.category
        bindTextAndIcon(tagItem.tagRes, tagItem.iconRes)
        updateSelection(tagItem.isSelected)
    }

    override fun bindWithPayloads(item: TagItem, payloads: List<Any>) {
        // Items that are not Note are ignored here, while bind throws for them.
        item as? TagItem.Note ?: return
        // Each payload must be a List; any other type throws ClassCastException.
        payloads.forEach { payload ->
            payload as List<*>
            when {
                // Only the selection key is handled; other payload entries leave the view
                // unchanged.
                payload.contains("tag_selection_changed") -> {
                    updateSelection(item.isSelected)
                }
            }
        }
    }

    companion object Factory {

        fun create(
            parent: View,
            onTagStateChanged: (String, String) -> Unit
        ): LorreRixViewHolder {
            // With a null root, the layout's root attributes that depend on a parent are not
            // applied; parent only supplies the context.
            val itemView = View.inflate(parent.context, R.layout.view_recommended_tag_item, null)
            return LorreRixViewHolder(itemView, onTagStateChanged)
        }
    }
}
