/*
 * Shows one weight entry of a list as a card: an empty-state layout when no measurement exists,
 * otherwise the formatted value, its unit label and a menu button. Click listeners are attached
 * once in init and read the most recently bound item, so a bind must happen before any click can
 * be handled. Partial updates rebind only when a payload list carries the "weight_changed" key.
 */
package app.notes.weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.tags.items.ListItem
import app.weight.format.WeightFormatter
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import app.tags.items.ListItem.Weight as WeightItem

class WeightNoteViewHolder(
    itemView: View,
    onWeightEditRequested: (weight: Float?) -> Unit,
    onWeightMenuRequested: (anchor: View, weight: Float?) -> Unit,
) : NoteItemViewHolder(itemView) {

    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvMeasurement)
    private val noteIcon: ImageView = itemView.findViewById(R.id.ivNoteTypeIcon)
    private val titleView: TextView = itemView.findViewById(R.id.tvListTitle)
    private val valueLayout: LinearLayout = itemView.findViewById(R.id.llValue)
    private val emptyLayout: ConstraintLayout = itemView.findViewById(R.id.clEmpty)
    private val valueView: TextView = itemView.findViewById(R.id.tvValue)
    private val unitsView: TextView = itemView.findViewById(R.id.tvUnits)
    private val moreButton: ImageButton = itemView.findViewById(R.id.ibMore)

    /**
     * Set only by bindWeight; a click before the first bind would read an uninitialized property
     * and throw.
     */
    private lateinit var item: WeightItem

    init {
        noteIcon.setImageResource(R.drawable.ic_weight)
        titleView.setText(R.string.weight_weight_hint)
        // Both listeners read item at click time instead of capturing it, so a reused holder
        // reports the entry it currently shows; the card click can pass null.
        moreButton.setOnClickListener { view -> onWeightMenuRequested.invoke(view, item.measurement) }
        cardView.setOnClickListener { onWeightEditRequested.invoke(item.measurement) }
    }

    private fun bindWeight(value: WeightItem) {
        this.item = value

        val context = itemView.context

        val weight = value.measurement
        // With no measurement the menu button is hidden, so only the card click stays reachable.
        if (weight == null) {
            emptyLayout.isVisible = true
            moreButton.isVisible = false
            valueLayout.isVisible = false
            // Cleared so a reused holder keeps no stale number from an earlier entry.
            valueView.text = null
        } else {
            emptyLayout.isVisible = false
            moreButton.isVisible = true
            valueLayout.isVisible = true
            valueView.text = WeightFormatter.formatWeight(weight, value.isMetricSystem)
            // The same isMetricSystem flag drives both the formatter and this label, so number and
            // unit always agree.
            unitsView.text =
                context.getString(if (value.isMetricSystem) R.string.weight_unit_kg else R.string.weight_unit_lb)
        }
    }

    override fun bind(item: ListItem) {
        // The caller must pass a Weight item; any other ListItem makes this cast throw.
        bindWeight(item as WeightItem)
    }

    override fun bindWithPayloads(item: ListItem, payloads: List<Any>) {
        if (item !is WeightItem || payloads.isEmpty()) return

        // Each payload is a list of change keys; rebind only when the weight changed
        for (payload in payloads) {
            // Each payload must itself be a List; for payloads [["weight_changed"], ["other"]] the
            // view is rebound once.
            if ((payload as List<*>).contains("weight_changed")) {
                bindWeight(item)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onWeightEditRequested: (weight: Float?) -> Unit,
            onWeightMenuRequested: (anchor: View, weight: Float?) -> Unit,
        ): WeightNoteViewHolder {
            // Inflated against parent for its layout params but not attached, leaving attachment
            // to the caller.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_note_item_base_measurement, parent, false)

            return WeightNoteViewHolder(view, onWeightEditRequested, onWeightMenuRequested)
        }
    }
}
