/*
 * Binds one note type row: its title, a visibility button and a drag handle. bind derives an
 * effective visible flag that is false in recommended mode and applies it to the icon, the handle
 * and the listeners. The listeners are set again on every bind because they capture the current
 * note type and flag. OrderDragCallback raises and resets the row's elevation during a drag.
 */
package app.notes.injection

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.animateVisibility
import com.gartavio.womancalendar.R
import notes.NoteType
import tracker.item.toTrackerItem

class NoteTypeViewHolder(
    itemView: View,
    private val onOrderChangeRequested: (RecyclerView.ViewHolder) -> Unit,
    private val onVisibilityChange: (NoteType) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val visibilityButton: ImageButton = itemView.findViewById(R.id.ibSymptomVisibility)
    private val orderHandle: ImageView = itemView.findViewById(R.id.ivOrder)
    private val label: TextView = itemView.findViewById(R.id.tvSymptom)

    /**
     * In recommended mode both controls are hidden, so rows cannot be hidden or reordered from
     * here.
     */
    private fun applyRecommendedState(isRecommendedOn: Boolean) {
        visibilityButton.animateVisibility(!isRecommendedOn)
        orderHandle.animateVisibility(!isRecommendedOn)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners(
        noteType: NoteType,
        isVisible: Boolean,
        onOrderChangeRequested: (RecyclerView.ViewHolder) -> Unit,
        onVisibilityChange: (NoteType) -> Unit,
    ) {
        visibilityButton.setOnClickListener {
            onVisibilityChange(noteType)
        }
        // A long press requests a drag only for visible rows and is consumed only then.
        itemView.setOnLongClickListener {
            if (isVisible) {
                onOrderChangeRequested(this)
            }
            isVisible
        }
        // Touching the handle requests a drag at once on ACTION_DOWN; returning false leaves the
        // event to the view's other handling.
        orderHandle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onOrderChangeRequested(this)
            }
            false
        }
    }

    private fun bindTitle(type: NoteType) {
        label.setText(type.toTrackerItem().getTitleRes())
    }

    private fun bindVisibility(isVisible: Boolean) {
        visibilityButton.setImageResource(
            if(isVisible) {
                R.drawable.ic_visibility_on
            } else {
                R.drawable.ic_visibility_off
            }
        )
        // Hidden rows lose the handle entirely: GONE rather than INVISIBLE.
        orderHandle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun bind(noteType: NoteType, isVisible: Boolean, isRecommendedOn: Boolean) {
        bindTitle(noteType)
        applyRecommendedState(isRecommendedOn)
        // A row counts as visible only when it is in the ordered block and recommended mode is
        // off.
        bindVisibility(isVisible && !isRecommendedOn)
        bindListeners(noteType, isVisible && !isRecommendedOn, onOrderChangeRequested, onVisibilityChange)
    }

    fun resetElevation() {
        itemView.translationZ = 0f
    }

    fun raiseElevation() {
        // 8 pixels of translationZ lifts the dragged row above its neighbours.
        itemView.translationZ = 8f
    }
}
