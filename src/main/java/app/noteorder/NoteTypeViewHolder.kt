/*
 * Binds one note type row of the ordering list: its title, a visibility toggle and a drag handle.
 * bind combines the type's visibility with the recommended order into one flag that picks the
 * toggle icon, hides the handle and gates long-press reordering. The drag callback calls
 * raiseElevation and resetElevation around each drag.
 */
package app.noteorder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import notes.NoteType
import tracker.item.toTrackerItem
import utils.animateVisibility
import com.gartavio.womancalendar.R

class NoteTypeViewHolder(
    itemView: View,
    private val onOrderChangeRequested: (viewHolder: RecyclerView.ViewHolder) -> Unit,
    private val onVisibilityChange: (noteType: NoteType) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val visibilityButton: ImageButton = itemView.findViewById(R.id.ibSymptomVisibility)
    private val orderIcon: ImageView = itemView.findViewById(R.id.ivOrder)
    private val titleView: TextView = itemView.findViewById(R.id.tvSymptom)

    fun bind(
        noteType: NoteType,
        isVisible: Boolean,
        isRecommendedOn: Boolean
    ) {
        bindTitle(noteType)
        setControlsEnabled(isRecommendedOn)
        // A hidden type, or any type while the recommended order is on, shows the off icon.
        bindVisibility(isVisible && !isRecommendedOn)
        setListeners(noteType, isVisible && !isRecommendedOn, onOrderChangeRequested, onVisibilityChange)
    }

    fun resetElevation() {
        itemView.translationZ = 0f
    }

    fun raiseElevation() {
        // translationZ is in pixels, and 8 lifts the row above its neighbours while it is dragged.
        itemView.translationZ = 8.0F
    }


    private fun setControlsEnabled(isRecommendedOn: Boolean) {
        visibilityButton.animateVisibility(!isRecommendedOn)
        orderIcon.animateVisibility(!isRecommendedOn)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners(
        noteType: NoteType,
        isVisible: Boolean,
        onOrderChangeRequested: (viewHolder: RecyclerView.ViewHolder) -> Unit,
        onVisibilityChange: (noteType: NoteType) -> Unit
    ) {
        visibilityButton.setOnClickListener { onVisibilityChange(noteType) }

        itemView.setOnLongClickListener {
            // Returning isVisible consumes the long click only when a reorder was requested.
            if (isVisible) onOrderChangeRequested(this)
            isVisible
        }

        orderIcon.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onOrderChangeRequested(this)
            }
            false
        }
    }

    private fun bindTitle(type: NoteType) {
        titleView.setText(type.toTrackerItem().getTitleRes())
    }

    private fun bindVisibility(isVisible: Boolean) {
        visibilityButton.setImageResource(
            if (isVisible) R.drawable.ic_visibility_on
            else R.drawable.ic_visibility_off
        )
        orderIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
