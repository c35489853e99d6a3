/*
 * Feeds a RecyclerView with a legend header at position 0 followed by one chart row per cycle.
 * Cycles arrive in batches through appendCycles and are wiped by clearCycles. Comparison tags and
 * the horizontal scroll offset are held here and pushed into each chart view when it is bound or
 * reattached. Every chart row shares the one DalnoVikResources built from maxCycleLength.
 */
package statistics.cycle.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Tag
import app.cycle3.TagPeriods

class DalnoVikAdapter(
    context: Context,
    maxCycleLength: Int,
    private val isDarkTheme: Boolean,
    private val onDalnoVikClicked: (TagPeriods) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        HEADER, ITEM
    }

    class ChartViewHolder(listItemView: DalnoVikView) : RecyclerView.ViewHolder(listItemView)

    /**
     * Backing list: adapter position p maps to cycles[p - 1], because the header takes position 0.
     */
    private val cycles = ArrayList<TagPeriods>()

    private var compareWhat: List<Tag> = emptyList()
    private var compareWith: List<Tag> = emptyList()

    private val chartResources = DalnoVikResources(context, maxCycleLength)

    private var scrollOffset = 0

    private fun hasPeriodData(): Boolean {
        return cycles.any { cycle ->
            cycle.cycleInfo.nextPeriodDay > 0
        }
    }

    /**
     * True if any cycle has fertileStart strictly between 0 and its periodLength, e.g.
     * fertileStart 3 with periodLength 5.
     */
    private fun hasFertilityData(): Boolean {
        return cycles.any { cycle ->
            cycle.cycleInfo.fertileStart < cycle.cycleInfo.periodLength && cycle.cycleInfo.fertileStart > 0
        }
    }

    private fun toCycleIndex(position: Int) = position - 1

    @SuppressLint("NotifyDataSetChanged")
    fun clearCycles() {
        scrollOffset = 0
        cycles.clear()
        notifyDataSetChanged()
    }

    fun appendCycles(cyclesToAppend: List<TagPeriods>) {
        // Counted before adding, so the first batch also inserts the header. For example, 3 cycles
        // into an empty adapter insert positions 0..3, and 2 more then insert positions 4..5.
        val offset = itemCount
        cycles.addAll(cyclesToAppend)
        notifyItemRangeInserted(offset, itemCount - offset)
    }

    override fun getItemCount() = when {
        // No header is shown without cycles; otherwise there is one extra slot, so 3 cycles give 4
        // items.
        cycles.isEmpty() -> 0
        else -> cycles.size + 1
    }

    override fun getItemId(position: Int): Long =
        when (getItemViewType(position)) {
            ViewType.HEADER.ordinal -> -1L
            else -> cycles[toCycleIndex(position)].cycleInfo.cycleEntity.id.toLong()
        }

    override fun getItemViewType(position: Int) = when (position) {
        0 -> ViewType.HEADER
        else -> ViewType.ITEM
    }.ordinal

    @SuppressLint("NotifyDataSetChanged")
    fun setComparison(compareWhat: List<Tag>, compareWith: List<Tag>) {
        this.compareWhat = compareWhat
        this.compareWith = compareWith
        notifyDataSetChanged()
    }

    /**
     * Notifies nothing; rows receive the value in onBindViewHolder and onViewAttachedToWindow.
     */
    fun setHorizontalOffset(offset: Int) {
        scrollOffset = offset
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegendViewHolder) {
            // The fertility result goes to the legend's first flag and the period result to its
            // second.
            holder.bind(hasFertilityData(), hasPeriodData())
            return
        }
        val cycle = cycles[toCycleIndex(position)]
        val chartView = holder.itemView as DalnoVikView
        chartView.bindData(cycle, compareWhat, compareWith)
        chartView.setScrollOffset(scrollOffset)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == ViewType.HEADER.ordinal) {
            return LegendViewHolder.create(parent)
        }
        val chartView = DalnoVikView(context, chartResources, isDarkTheme, onDalnoVikClicked)
        return ChartViewHolder(chartView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val chartView = holder.itemView
        if (chartView is DalnoVikView) {
            chartView.setScrollOffset(scrollOffset)
        }
    }

    init {
        // Ids come from cycle entity ids, with -1 for the header. RecyclerView rejects this call
        // once observers are registered, so it stays in construction.
        setHasStableIds(true)
    }
}
