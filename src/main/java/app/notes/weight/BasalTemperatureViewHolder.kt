/*
 * Shows one basal temperature entry of the notes list in a card. render fills the value and unit
 * from the bound item, or switches to the empty layout when it has no measurement. The fixed icon
 * and title are set once when the holder is built. The click listeners reach the two callbacks
 * through companion helpers that read the last bound item.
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
import app.tags.items.ListItem
import basal.inject.TemperatureFormatter
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R

class BasalTemperatureViewHolder(
    itemView: View,
    onBasalTemperatureEditRequested: (measurementTemperature: Float?) -> Unit,
    onBasalTemperatureMenuRequested: (anchor: View, measurementTemperature: Float?) -> Unit
) : NoteItemViewHolder(itemView) {

    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvMeasurement)
    private val iconView: ImageView = itemView.findViewById(R.id.ivNoteTypeIcon)
    private val titleView: TextView = itemView.findViewById(R.id.tvListTitle)
    private val unitsView: TextView = itemView.findViewById(R.id.tvUnits)
    private val valueView: TextView = itemView.findViewById(R.id.tvValue)
    private val valueLayout: LinearLayout = itemView.findViewById(R.id.llValue)
    private val moreButton: ImageButton = itemView.findViewById(R.id.ibMore)
    private val emptyLayout: ConstraintLayout = itemView.findViewById(R.id.clEmpty)

    /**
     * Set on each render; the click helpers read its measurement, so a click reports the item
     * bound last.
     */
    private lateinit var item: ListItem.BasalTemperature


    init {
        // Both listeners pass this holder rather than a captured item, so a rebound holder reports
        // its current measurement. The card click reaches the edit callback even in the empty
        // state, with a null measurement.
        moreButton.setOnClickListener { v: View -> onMenuClick(onBasalTemperatureMenuRequested, this, v) }
        cardView.setOnClickListener { v: View -> onEditClick(onBasalTemperatureEditRequested, this, v) }

        // Icon and title are the same for every basal temperature item, so render leaves them
        // alone.
        iconView.setImageResource(R.drawable.ic_temperature_basal)
        titleView.setText(R.string.basal_temperature)
    }

    override fun bind(item: ListItem) {
        // The item must be a ListItem.BasalTemperature; any other type fails this cast.
        render(item as ListItem.BasalTemperature)
    }

    override fun bindWithPayloads(item: ListItem, payloads: List<Any>) {
        // Each payload is read as a list of change keys, and the card is redrawn for every payload
        // whose list holds basal_temperature_changed. Other item types or an empty payload list
        // change nothing.
        if (item is ListItem.BasalTemperature && payloads.isNotEmpty()) {
            for (payload in payloads) {
                val payloadsList = payload as List<String>
                if (payloadsList.contains("basal_temperature_changed")) {
                    render(item)
                }
            }
        }
    }

    private fun render(item: ListItem.BasalTemperature) {
        this.item = item

        val context = itemView.context
        val measurement = item.measurement
        // With no measurement the value row and the more button are hidden, so the menu can't be
        // opened for an empty entry; the unit text keeps its old value.
        if (measurement == null) {
            emptyLayout.visibility = View.VISIBLE
            moreButton.visibility = View.GONE
            valueLayout.visibility = View.GONE
            valueView.text = null
            return
        }

        emptyLayout.visibility = View.GONE
        moreButton.visibility = View.VISIBLE
        valueLayout.visibility = View.VISIBLE

        valueView.text = TemperatureFormatter.formatNumber(measurement, item.isMetricSystem)
        // The unit follows the same flag as the number: metric shows the Celsius string, otherwise
        // the Fahrenheit one.
        unitsView.text = context.getString(if (item.isMetricSystem) R.string.basal_temperature_unit_c else R.string.basal_temperature_unit_f)
    }

    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            onBasalTemperatureEditRequested: (measurementTemperature: Float?) -> Unit,
            onBasalTemperatureMenuRequested: (anchor: View, measurementTemperature: Float?) -> Unit
        ): BasalTemperatureViewHolder {
            // attachToRoot is false: the parent only supplies layout parameters, and the list
            // attaches the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_note_item_base_measurement, parent, false)
            return BasalTemperatureViewHolder(view,
                onBasalTemperatureEditRequested, onBasalTemperatureMenuRequested
            )
        }

        private fun onMenuClick(
            menuRequested: (anchor: View, measurementTemperature: Float?) -> Unit,
            holder: BasalTemperatureViewHolder,
            view: View
        ) {
            // The anchor is the clicked more button, so the menu can be placed next to it.
            menuRequested.invoke(view, holder.item.measurement)
        }

        private fun onEditClick(
            editRequested: (measurementTemperature: Float?) -> Unit,
            holder: BasalTemperatureViewHolder,
            view: View
        ) {
            editRequested.invoke(holder.item.measurement)
        }
    }
}
