/*
 * Feeds a RecyclerView that shows a current-temperature card, a cycle chart, a header row and then
 * one row per temperature entity. setChart and setTemperatures store their data and redraw the
 * whole list. getItemViewType maps positions 0 to 2 to the three fixed rows and every later
 * position to an entity row, whose index is the position minus headerCount. onCreateViewHolder
 * passes the constructor's click callbacks to the holders it creates.
 */
package basal.inject

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zalvotia.BasalTemperatureChartItem
import app.deeplinks.BasalTemperatureEntity
import dornenix.BasalTemperatureChartViewHolder
import dornenix.BasalTemperatureCurrentViewHolder
import dornenix.BasalTemperatureViewHolder
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class BasalTemperatureAdapter(
    private val isMetricSystem: Boolean,
    private val itemClickListener: (BasalTemperatureEntity) -> Unit,
    private val moreClickListener: (View, BasalTemperatureEntity) -> Unit,
    private val nextCycleClickListener: (firstDayCycle: LocalDate, lastDayCycle: LocalDate) -> Unit,
    private val prevCycleClickListener: (firstDayCycle: LocalDate, lastDayCycle: LocalDate) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setChart is called; until then the chart row is left unbound.
     */
    private var chartItem: BasalTemperatureChartItem? = null
    private var temperatureEntities: List<BasalTemperatureEntity> = emptyList()
    /**
     * Counts the ViewType entries other than ITEM, which is 3 now; it must match the fixed
     * positions in getItemViewType.
     */
    private val headerCount: Int
        get() = ViewType.entries.filterNot { it == ViewType.ITEM }.size

    @SuppressLint("NotifyDataSetChanged")
    fun setChart(temperatureChartItem: BasalTemperatureChartItem) {
        chartItem = temperatureChartItem
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTemperatures(temperatureEntities: List<BasalTemperatureEntity>) {
        this.temperatureEntities = temperatureEntities
        notifyDataSetChanged()
    }

    /**
     * Example: 5 entities give 8 rows, and with no entities the three fixed rows still show.
     */
    override fun getItemCount(): Int = temperatureEntities.size + headerCount

    override fun getItemViewType(position: Int): Int = when(position) {
        0 -> ViewType.CURRENT.ordinal
        1 -> ViewType.CHART.ordinal
        2 -> ViewType.HEADER.ordinal
        else -> ViewType.ITEM.ordinal
    }

    /**
     * The current card shows the first entity, which also appears as the first entity row at
     * position 3. Position 7 binds entity 7 - 3 = 4, and the header row is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ViewType.CURRENT.ordinal && temperatureEntities.isNotEmpty()) {
            (holder as BasalTemperatureCurrentViewHolder).bind(temperatureEntities[0])
        } else if (getItemViewType(position) == ViewType.CHART.ordinal && chartItem != null) {
            (holder as BasalTemperatureChartViewHolder).bind(chartItem!!)
        } else if (getItemViewType(position) == ViewType.ITEM.ordinal) {
            (holder as BasalTemperatureViewHolder).bind(temperatureEntities[position - headerCount])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.CURRENT.ordinal -> BasalTemperatureCurrentViewHolder.create(parent, isMetricSystem)
            ViewType.CHART.ordinal -> BasalTemperatureChartViewHolder.create(parent, isMetricSystem, nextCycleClickListener, prevCycleClickListener)
            ViewType.HEADER.ordinal -> HeaderViewHolder(inflater.inflate(R.layout.view_basal_temperature_header_item, parent, false))
            else -> BasalTemperatureViewHolder.create(parent, isMetricSystem, itemClickListener, moreClickListener)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The ordinals serve as view type ids, so reordering the entries changes the ids that both
     * getItemViewType and onCreateViewHolder use.
     */
    private enum class ViewType {
        CURRENT, CHART, HEADER, ITEM
    }
}
