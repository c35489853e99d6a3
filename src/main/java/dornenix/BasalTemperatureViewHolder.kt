/*
 * Shows one basal temperature reading as a RecyclerView row, with the value in the chosen unit,
 * the measurement date and a more button. A click on the row or on the button hands the bound
 * entity to the callback given to create.
 */
package dornenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.date.DateFormatter
import app.deeplinks.BasalTemperatureEntity
import basal.inject.TemperatureFormatter
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R

internal class BasalTemperatureViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    itemClickListener: (BasalTemperatureEntity) -> Unit,
    moreClickListener: (targetView: View, BasalTemperatureEntity) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            itemClickListener: (BasalTemperatureEntity) -> Unit,
            moreClickListener: (targetView: View, BasalTemperatureEntity) -> Unit,
        ): BasalTemperatureViewHolder {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_basal_temperature_item, parent, false)

            return BasalTemperatureViewHolder(
                itemView,
                isMetricSystem,
                itemClickListener,
                moreClickListener,
            )
        }
    }

    private val valueView: MaterialTextView = itemView.findViewById(R.id.tvValue)
    private val measuredAtView: MaterialTextView = itemView.findViewById(R.id.tvMeasuredAt)
    private val moreButton: ImageButton = itemView.findViewById(R.id.ibMore)

    /**
     * The listeners set in init read this at click time, so they always pass the entity from the
     * latest bind. bind must run before any click, because reading this property before it is set
     * throws.
     */
    private lateinit var temperatureEntity: BasalTemperatureEntity

    init {
        itemView.setOnClickListener { itemClickListener(temperatureEntity) }
        // The more listener also receives the button that was tapped, along with the entity.
        moreButton.setOnClickListener { view -> moreClickListener(view, temperatureEntity) }
    }

    fun bind(item: BasalTemperatureEntity) {
        this.temperatureEntity = item

        val context = itemView.context

        valueView.text =
            TemperatureFormatter.formatForDisplay(context, item.value, isMetricSystem)

        // Only the date is shown; the time part of dateTime is dropped.
        val localDate = item.dateTime.toLocalDate()
        measuredAtView.text = DateFormatter.formatDateMaybeYear(itemView.context, localDate, true)
    }
}
