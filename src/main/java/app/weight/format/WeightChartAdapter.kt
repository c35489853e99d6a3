/*
 * RecyclerView adapter for the weight screen. It shows three fixed rows (current-weight card,
 * chart, list header) followed by one row per weight entry. Data arrives through setChartItem and
 * setWeights, and each call replaces the stored state and rebinds everything. View types are the
 * ordinals of the private WeightItemType enum, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must stay in agreement. The metric flag and the click callbacks go to the view
 * holders only when those holders are created.
 */
package app.weight.format

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cycle.ui.DalnoVikViewHolder
import app.cycle.ui.WeightCardViewHolder
import app.cycle.ui.WeightViewHolder
import app.payments.WeightChartItem
import app.payments.WeightEntity
import app.payments.WeightItem
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class WeightChartAdapter(
    private val isMetricSystem: Boolean,
    private val itemClickListener: (weightEntity: WeightEntity) -> Unit,
    private val moreClickListener: (view: View, weightEntity: WeightEntity) -> Unit,
    private val nextCycleClickListener: (day: LocalDate, endDay: LocalDate) -> Unit,
    private val prevCycleClickListener: (day: LocalDate, endDay: LocalDate) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var weights: List<WeightItem> = listOf()
    /**
     * Stays null until setChartItem is called, and while it is null the chart row is left unbound.
     */
    private var chartItem: WeightChartItem? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setChartItem(weightChartItem: WeightChartItem) {
        chartItem = weightChartItem
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWeights(weights: List<WeightItem>) {
        this.weights = weights
        notifyDataSetChanged()
    }

    /**
     * With no weights this is 3, so the fixed rows always show; 5 weights give 8 rows.
     */
    override fun getItemCount() = weights.size + getNonWeightItemCount()

    /**
     * Counts every enum constant except WEIGHT, giving 3 now; adding a constant shifts the offset
     * of every weight row.
     */
    private fun getNonWeightItemCount() =
        WeightItemType.values().filter { it != WeightItemType.WEIGHT }.size

    /**
     * Only positions 0 to 2 are fixed rows; every position from 3 up is a weight row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> WeightItemType.CURRENT_WEIGHT.ordinal
            1 -> WeightItemType.CHART.ordinal
            2 -> WeightItemType.WEIGHT_HEADER.ordinal
            else -> WeightItemType.WEIGHT.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            // The card shows weights[0], which is also bound again as the first weight row. With
            // an empty list the card holder is not bound.
            WeightItemType.CURRENT_WEIGHT.ordinal -> if (weights.isNotEmpty()) {
                (holder as WeightCardViewHolder).bind(weights[0])
            }
            WeightItemType.CHART.ordinal -> chartItem?.let { (holder as DalnoVikViewHolder).bind(it) }
            // Removes the three fixed rows from the position: position 3 reads weights[0] and
            // position 7 reads weights[4]. The header row has no branch here because its layout is
            // static.
            WeightItemType.WEIGHT.ordinal -> (holder as WeightViewHolder).bind(weights[position - getNonWeightItemCount()])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        return when (viewType) {
            WeightItemType.CURRENT_WEIGHT.ordinal -> WeightCardViewHolder.create(
                parent,
                isMetricSystem
            )
            WeightItemType.CHART.ordinal -> DalnoVikViewHolder.create(
                parent,
                isMetricSystem,
                nextCycleClickListener,
                prevCycleClickListener
            )
            WeightItemType.WEIGHT_HEADER.ordinal -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val view = layoutInflater.inflate(
                    R.layout.view_weight_header_item,
                    parent,
                    false
                )

                WeightHeaderViewHolder(view)
            }
            else -> WeightViewHolder.create(
                parent,
                isMetricSystem,
                itemClickListener,
                moreClickListener
            )
        }
    }

    class WeightHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The ordinals serve as view-type ids, so reordering these constants changes which holder each
     * position gets.
     */
    private enum class WeightItemType {
        CURRENT_WEIGHT,
        CHART,
        WEIGHT_HEADER,
        WEIGHT
    }
}
