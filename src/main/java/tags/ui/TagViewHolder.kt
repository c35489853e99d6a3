/*
 * Shows one selectable tag as a card with an icon and a name, and reports taps to a callback by
 * tag id after a short delay. A full bind stores the tag, sets the text and icon, and then applies
 * the selected and blocked looks. A payload bind only reapplies the selection or dimming named in
 * its payload lists and leaves the text and icon as they were. Holders are built through create,
 * which inflates the item layout.
 */
package tags.ui

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPxInt
import app.ui.utils.resetScale
import tagmodel.TagItem

class TagViewHolder(
    itemView: View,
    onTagStateChanged: (String) -> Unit
) : BaseTagViewHolder(itemView)
{

    private val root: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvTag)
    private val iconView: ImageView = itemView.findViewById(R.id.ivTag)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tvTagName)

    /**
     * Both colours are resolved once when the holder is built, so an existing holder does not pick
     * up a later theme change.
     */
    private val selectedColor = ContextCompat.getColor(itemView.context, R.color.accent_color_20)
    private val defaultColor =
        ThemeAttrs.getColorAttr(itemView.context, R.attr.generalGrayBackgroundColor)

    /**
     * The listener is set once per holder, and it reads selectedTag at click time.
     * A click reports the tag bound at click time, even if the holder is rebound within 300 ms.
     */
    init {
        cardView.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            root.resetScale()
            val clickedTag = selectedTag
            // Posting through the view runs the callback on the UI thread 300 ms later. Repeated
            // taps in that window each queue their own call.
            it.postDelayed({
                onTagStateChanged.invoke(clickedTag)
            }, 300L)
        }
    }

    /**
     * Only bind sets this field, so a tap before the first bind throws on reading the lateinit
     * property.
     */
    private lateinit var selectedTag: String

    override fun bind(item: TagItem) {
        // Any other TagItem kind fails this cast, so the adapter must send only SelectableTag
        // items to this holder.
        val selectableTag = item as TagItem.SelectableTag
        // saving tag as clicked params to listener
        selectedTag = selectableTag.tag

        bindTag(selectableTag.nameRes, selectableTag.iconRes)
        applySelection(selectableTag.selected)
        applyBlocked(selectableTag.blocked)
    }

    /**
     * Each payload must be a List. Both markers can appear in one list, and then both looks are
     * reapplied. An empty payload list changes nothing here.
     */
    override fun bindWithPayloads(item: TagItem, payloads: List<Any>) {
        when {
            item !is TagItem.SelectableTag -> return
            payloads.isEmpty() -> return
            else -> payloads.forEach { data ->
                data as List<*>
                if (data.contains("tag_selection_changed")) {
                    applySelection(item.selected)
                }
                if (data.contains("tag_blocked_changed")) {
                    applyBlocked(item.blocked)
                }
            }
        }
    }

    private fun bindTag(@StringRes tagRes: Int, @DrawableRes iconRes: Int) {
        nameView.setText(tagRes)
        // Removes any tint so the drawable shows in its own colours.
        iconView.imageTintList = null
        iconView.setImageResource(iconRes)
    }

    private fun applySelection(isSelected: Boolean) {
        // Set card colors
        cardView.setCardBackgroundColor(if (isSelected) selectedColor else defaultColor)
        // A selected card gets a stroke of 2 dp converted to pixels, and an unselected card has no
        // stroke.
        cardView.strokeWidth = if (isSelected) 2.dpToPxInt() else 0
    }

    private fun applyBlocked(isBlocked: Boolean) {
        cardView.alpha = if (isBlocked) 0.5f else 1f
    }

    companion object {
        fun create(parent: View, onTagStateChanged: (String) -> Unit): TagViewHolder {
            // The null root means the parent supplies only the context, and layout params from the
            // layout's root element are not applied at inflation.
            val view = View.inflate(parent.context, R.layout.view_tag_item, null)
            return TagViewHolder(view, onTagStateChanged)
        }
    }
}
