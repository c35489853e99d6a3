/*
 * Shows the latest basal temperature as a RecyclerView card. The card has a title that joins the
 * last-measurement label with the measurement's relative day, and the value formatted in the unit
 * the holder was created with. create inflates the card layout, and bind fills both texts from the
 * given entity and keeps it.
 */
package dornenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.date.DateFormatter
import app.deeplinks.BasalTemperatureEntity
import basal.inject.TemperatureFormatter
import com.gartavio.womancalendar.R
import java.util.Locale

internal class BasalTemperatureCurrentViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, isMetricSystem: Boolean): BasalTemperatureCurrentViewHolder {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_basal_temperature_current_card, parent, false)
            return BasalTemperatureCurrentViewHolder(itemView, isMetricSystem)
        }
    }

    /**
     * Set by bind and read only within bind.
     */
    private lateinit var basalTemperature: BasalTemperatureEntity

    private val lastMeasurementTitleView: AppCompatTextView =
        itemView.findViewById(R.id.tvLastMeasurementTitle)
    private val lastMeasurementView: AppCompatTextView =
        itemView.findViewById(R.id.tvLastMeasurement)

    fun bind(temperatureEntity: BasalTemperatureEntity) {
        this.basalTemperature = temperatureEntity
        // The label and the day are joined by one space using the default locale. Only the date
        // part of dateTime is used, so the time of day never appears in the title.
        lastMeasurementTitleView.text =
            String.format(
                Locale.getDefault(),
                "%s %s",
                itemView.context.getString(R.string.basal_temperature_last_measurement),
                DateFormatter.formatRelativeDay(
                    itemView.context,
                    basalTemperature.dateTime.toLocalDate(),
                    true,
                ),
            )
        lastMeasurementView.text =
            TemperatureFormatter.formatForDisplay(
                itemView.context,
                temperatureEntity.value,
                isMetricSystem,
            )
    }
}
