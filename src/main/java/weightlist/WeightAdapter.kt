/*
 * Feeds the weight screen's RecyclerView. Rows 0 to 2 are the fixed current, chart and header
 * rows, and every later row maps to the weight at its position minus the fixed count. updateChart
 * and updateWeights replace the held data and redraw the whole list. The current row is bound from
 * the first weight, and the chart row from the last chart item set.
 */
package weightlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import ui.weight2.WeightChartViewHolder
import ui.weight2.WeightCurrentViewHolder
import ui.weight2.WeightItemViewHolder
import weight.WeightChartItem
import weight.WeightEntity
import weight.WeightItem

/**
 * Rows of the weight screen: the current weight, the chart, the list header, then one row per
 * weight.
 */
class WeightAdapter(
    private val isMetricSystem: Boolean,
    private val itemClickListener: (weight: WeightEntity) -> Unit,
    private val moreClickListener: (view: View, weight: WeightEntity) -> Unit,
    private val nextCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
    private val prevCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordinals double as view type ids; every type but ITEM takes one fixed row at the top.
     */
    private enum class ViewType {
        CURRENT,
        CHART,
        HEADER,
        ITEM,
    }

    private var chartItem: WeightChartItem? = null
    private var weights: List<WeightItem> = emptyList()

    /**
     * Counts the enum entries other than ITEM, which gives 3. The literal positions in
     * getItemViewType must be kept in step with this count whenever a fixed type is added.
     */
    private fun getFixedItemsCount(): Int = ViewType.entries.filter { it != ViewType.ITEM }.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateChart(chartItem: WeightChartItem) {
        this.chartItem = chartItem
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWeights(weights: List<WeightItem>) {
        this.weights = weights
        notifyDataSetChanged()
    }

    /**
     * With no weights the list still has its 3 fixed rows; with 5 weights it has 8.
     */
    override fun getItemCount(): Int = weights.size + getFixedItemsCount()

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Position alone chooses the type, so rows 0 to 2 exist even while chartItem is null
            // and weights is empty.
            0 -> ViewType.CURRENT.ordinal
            1 -> ViewType.CHART.ordinal
            2 -> ViewType.HEADER.ordinal
            else -> ViewType.ITEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Until a chart is set, the chart row is left unbound.
            ViewType.CHART.ordinal -> chartItem?.let { (holder as WeightChartViewHolder).bind(it) }
            // The newest weight feeds the current row; with no weights it stays unbound.
            ViewType.CURRENT.ordinal -> weights.firstOrNull()?.let { (holder as WeightCurrentViewHolder).bind(it) }
            // Position 5 reads weights[5 - 3], which is the third weight.
            ViewType.ITEM.ordinal -> (holder as WeightItemViewHolder).bind(weights[position - getFixedItemsCount()])
        }
    }

    /**
     * The listeners go only to the chart and item holders; the current row gets just the unit
     * flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.CURRENT.ordinal -> WeightCurrentViewHolder.create(parent, isMetricSystem)
            ViewType.CHART.ordinal -> WeightChartViewHolder.create(
                parent,
                isMetricSystem,
                nextCycleClickListener,
                prevCycleClickListener
            )
            // The header is inflated without data, and onBindViewHolder has no branch for it.
            ViewType.HEADER.ordinal -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_weight_header_item, parent, false)
            )
            else -> WeightItemViewHolder.create(parent, isMetricSystem, itemClickListener, moreClickListener)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
