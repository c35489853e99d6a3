/*
 * Shows one basal temperature entry in a list row, with its formatted value and measurement date,
 * and reports taps on the row and on its more button together with the bound entity. The listeners
 * are set once in init and read temperatureEntity when tapped, so bind must have run before the
 * row can be clicked.
 */
package app.basal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import zalvotia.BasalTemperatureEntity
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import ui.basaltemp.TemperatureFormatter

class BasalTemperatureViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    itemClickListener: (temperature: BasalTemperatureEntity) -> Unit,
    moreClickListener: (target: View, temperature: BasalTemperatureEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val measuredAtView: MaterialTextView = itemView.findViewById(R.id.tvMeasuredAt)
    private val valueView: MaterialTextView = itemView.findViewById(R.id.tvValue)
    private val moreButton: ImageButton = itemView.findViewById(R.id.ibMore)

    private lateinit var temperatureEntity: BasalTemperatureEntity

    init {
        itemView.setOnClickListener { itemClickListener(temperatureEntity) }
        // The more button passes the tapped button view along with the entity.
        moreButton.setOnClickListener { moreClickListener(it, temperatureEntity) }
    }

    fun bind(item: BasalTemperatureEntity) {
        temperatureEntity = item

        valueView.text = TemperatureFormatter.formatTemperature(itemView.context,
            item.value, isMetricSystem)
        // Only the date part of createdAt is shown; the time of day is dropped.
        measuredAtView.text = DateFormatter.formatDateMaybeYear(itemView.context, item.createdAt.toLocalDate(), true)
    }

    /**
     * Inflates the row detached from the parent, since RecyclerView attaches it.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            itemClickListener: (temperature: BasalTemperatureEntity) -> Unit,
            moreClickListener: (target: View, temperature: BasalTemperatureEntity) -> Unit
        ): BasalTemperatureViewHolder =
            BasalTemperatureViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_basal_temperature_item, parent, false),
                isMetricSystem, itemClickListener, moreClickListener
            )
    }
}
