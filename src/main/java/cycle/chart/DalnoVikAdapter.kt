/*
 * Feeds a RecyclerView of cycle chart rows, with a legend header on top. Callers add cycles with
 * addCycles and reset with clear. They also set the tag comparison and the horizontal offset,
 * which each row applies when it is bound or attached again. Chart row views get the shared
 * resources, the theme flag and the click callback when they are created.
 */
package cycle.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Tag
import app.cycle3.TagPeriods

/**
 * Every chart row shares one DalnoVikResources and one horizontal scroll offset, so all rows
 * stay lined up.
 */
class DalnoVikAdapter(
    context: Context,
    maxCycleLength: Int,
    private val isDarkTheme: Boolean,
    private val onDalnoVikClicked: (TagPeriods) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        HEADER, ITEM
    }

    private val cycles = mutableListOf<TagPeriods>()
    /**
     * These tag lists are passed to every chart row on bind. clear leaves them as they are, and
     * setComparison rebinds all rows.
     */
    private var compareWhat = listOf<Tag>()
    private var compareWith = listOf<Tag>()
    private val resources = DalnoVikResources(context, maxCycleLength)
    private var scrollOffset = 0

    /**
     * True if some cycle has a period longer than zero days and shorter than its cycle. For
     * example, period 5 of cycle 28 counts, but period 0 or period 28 of 28 does not.
     */
    private fun hasValidCycle(): Boolean = cycles.any {
        it.cycleInfo.periodLength < it.cycleInfo.cycleLength && it.cycleInfo.periodLength > 0
    }
    private fun hasCycleData(): Boolean = cycles.any { it.cycleInfo.delayLength > 0 }

    init {
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        scrollOffset = 0
        cycles.clear()
        notifyDataSetChanged()
    }

    fun addCycles(cyclesChartInfo: List<TagPeriods>) {
        // offset is the count before adding. From empty, adding 3 cycles gives offset 0 and
        // itemCount 4, so the header is inserted as well. With 4 items, adding 2 inserts positions
        // 4 and 5.
        val offset = itemCount
        cycles.addAll(cyclesChartInfo)
        notifyItemRangeInserted(offset, itemCount - offset)
    }

    override fun getItemCount(): Int {
        // This is zero when there are no cycles, so the legend never shows on its own.
        return if (cycles.isNotEmpty()) cycles.size + 1 else 0
    }

    override fun getItemId(position: Int): Long {
        if (getItemViewType(position) == ViewType.HEADER.ordinal) {
            return -1
        }
        return cycles[toDataIndex(position)].cycleInfo.cycleEntity.id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ViewType.HEADER.ordinal
        } else {
            ViewType.ITEM.ordinal
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setComparison(compareWhat: List<Tag>, compareWith: List<Tag>) {
        this.compareWhat = compareWhat
        this.compareWith = compareWith
        notifyDataSetChanged()
    }

    fun setScrollOffset(horizontalOffset: Int) {
        // This only stores the value. Rows take it up the next time they are bound or attached to
        // the window.
        scrollOffset = horizontalOffset
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CycleLegendViewHolder) {
            holder.bindLegend(hasValidCycle(), hasCycleData())
            return
        }

        val dalnoVik = cycles[toDataIndex(position)]
        val view = holder.itemView as DalnoVikView
        view.setData(dalnoVik, compareWhat, compareWith)
        view.scrollChart(scrollOffset)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        if (viewType == ViewType.HEADER.ordinal) {
            return CycleLegendViewHolder.create(parent)
        }

        return ChartViewHolder(DalnoVikView(context, resources, isDarkTheme, onDalnoVikClicked))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.itemView
        if (view is DalnoVikView) {
            // A view can be attached again without a rebind, so the current offset is applied here
            // as well.
            view.scrollChart(scrollOffset)
        }
    }

    // Position 0 is taken by the legend header.
    private fun toDataIndex(position: Int): Int {
        return position - 1
    }

    internal class ChartViewHolder constructor(view: DalnoVikView) : RecyclerView.ViewHolder(view)
}
