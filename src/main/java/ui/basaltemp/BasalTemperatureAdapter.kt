/*
 * Shows basal temperatures as one list: a current-temperature row, a chart row, a header row, then
 * one row per entity. Each setter replaces its data and redraws the whole list. The view type is
 * chosen by position and is an enum ordinal, so onCreateViewHolder and onBindViewHolder must match
 * getItemViewType. Click callbacks and the unit flag go to the view holders when they are created.
 */
package ui.basaltemp

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import app.basal.BasalTemperatureChartViewHolder
import app.basal.BasalTemperatureCurrentViewHolder
import app.basal.BasalTemperatureViewHolder
import zalvotia.BasalTemperatureChartItem
import zalvotia.BasalTemperatureEntity
import org.threeten.bp.LocalDate

class BasalTemperatureAdapter(
    private val isMetricSystem: Boolean,
    private val itemClickListener: (entity: BasalTemperatureEntity) -> Unit,
    private val moreClickListener: (view: View, entity: BasalTemperatureEntity) -> Unit,
    private val nextCycleClickListener: (dueProjection: LocalDate, nextDue: LocalDate) -> Unit,
    private val prevCycleClickListener: (dueProjection: LocalDate, prevDue: LocalDate) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordinals are the view type ints, and every entry except ITEM counts as a fixed row. Adding
     * an entry shifts every temperature row, so getItemViewType must change with it.
     */
    private enum class ViewType {
        CURRENT, // Current basal temperature
        CHART, // Temperature chart
        HEADER, // Temperature list header
        ITEM, // Temperature
    }

    /**
     * Stays null until setTemperatureChart is called; until then the chart row is created but not
     * bound.
     */
    private var temperatureChart: BasalTemperatureChartItem? = null
    private var temperatureEntities: List<BasalTemperatureEntity> = emptyList()

    // Every view type except ITEM occupies one fixed row above the temperature list
    private fun getFixedItemsCount(): Int {
        return ViewType.entries.filter { it != ViewType.ITEM }.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTemperatureChart(temperatureChartItem: BasalTemperatureChartItem) {
        this.temperatureChart = temperatureChartItem
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTemperatureEntities(temperatureEntities: List<BasalTemperatureEntity>) {
        this.temperatureEntities = temperatureEntities
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The three fixed rows are always counted, even with no entities; 2 entities give 5 rows.
        return temperatureEntities.size + getFixedItemsCount()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.CURRENT.ordinal
            1 -> ViewType.CHART.ordinal
            2 -> ViewType.HEADER.ordinal
            else -> ViewType.ITEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ViewType.CHART.ordinal -> {
                temperatureChart?.let {
                    (holder as BasalTemperatureChartViewHolder).bind(it)
                }
            }
            ViewType.CURRENT.ordinal -> {
                // The current row shows the first entity, which also appears as the ITEM row at
                // position 3; on an empty list its bind is skipped.
                if (temperatureEntities.isNotEmpty()) {
                    (holder as BasalTemperatureCurrentViewHolder).bind(temperatureEntities[0])
                }
            }
            // Position 4 minus 3 fixed rows binds temperatureEntities[1].
            ViewType.ITEM.ordinal -> {
                (holder as BasalTemperatureViewHolder).bind(
                    temperatureEntities[position - getFixedItemsCount()]
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewType.CURRENT.ordinal -> BasalTemperatureCurrentViewHolder.create(
                parent,
                isMetricSystem
            )

            ViewType.CHART.ordinal -> BasalTemperatureChartViewHolder.create(
                parent,
                isMetricSystem,
                nextCycleClickListener,
                prevCycleClickListener
            )

            // The header is a static layout, which is why onBindViewHolder has no HEADER case.
            ViewType.HEADER.ordinal -> {
                val view =
                    inflater.inflate(R.layout.view_basal_temperature_header_item, parent, false)
                HeaderViewHolder(view)
            }

            else -> return BasalTemperatureViewHolder.create(
                parent,
                isMetricSystem,
                itemClickListener,
                moreClickListener
            )
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
