/*
 * Shows the most recent basal temperature on a card. The title joins the last-measurement label
 * with the measurement's day in relative form, and the value is formatted in the unit fixed for
 * the holder.
 */
package app.basal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import zalvotia.BasalTemperatureEntity
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import java.util.Locale
import ui.basaltemp.TemperatureFormatter

class BasalTemperatureCurrentViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean
) : RecyclerView.ViewHolder(itemView) {

    private val lastMeasurementTitleView: AppCompatTextView = itemView.findViewById(R.id.tvLastMeasurementTitle)
    private val lastMeasurementView: AppCompatTextView = itemView.findViewById(R.id.tvLastMeasurement)

    private lateinit var basalTemperature: BasalTemperatureEntity

    fun bind(temperatureEntity: BasalTemperatureEntity) {
        basalTemperature = temperatureEntity
        // Label and day are joined with one space through the default locale. Only the date part
        // of createdAt is used, so the time of day is dropped.
        lastMeasurementTitleView.text = String.format(
            Locale.getDefault(),
            "%s %s",
            itemView.context.getString(R.string.basal_temperature_last_measurement),
            DateFormatter.formatRelativeDay(itemView.context, basalTemperature.createdAt.toLocalDate(), true)
        )
        lastMeasurementView.text = TemperatureFormatter.formatTemperature(itemView.context,
            temperatureEntity.value, isMetricSystem)

    }

    /**
     * Inflates the card detached from the parent, as RecyclerView attaches item views itself.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
        ): BasalTemperatureCurrentViewHolder =
            BasalTemperatureCurrentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_basal_temperature_current_card, parent, false),
                isMetricSystem
            )

    }
}
