/*
 * Binds two fixed cards into one reused layout: position 0 is the analysis card and any other
 * position the report card. State arrives through setEnabled, which rebinds both cards, and
 * updateChartRange, which rebinds only the analysis card. Each bind reads the fields at that
 * moment and sets a new click listener.
 */
package com.gartavio.womancalendar.statistics.cycles.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.domain.note.NoteFilter
import moxy.MvpDelegate

/**
 * The statistics screen's card pager: the analysis card and the report card. Locked cards lead to
 * the pay wall through the listener; unlocked ones open note or cycle editing.
 */
class CycleStatisticsAdapter(
    @Suppress("UNUSED_PARAMETER") parentDelegate: MvpDelegate<*>,
    private val listener: CycleStatisticsAdapterListener,
    private val healthReportListener: HealthReportListener,
    @Suppress("unused") private val filtersListener: OnFiltersChangedListener
) : RecyclerView.Adapter<CycleStatisticsAdapter.CardViewHolder>() {

    /**
     * Clicks from the analysis card, and from the report card while it is locked.
     */
    interface CycleStatisticsAdapterListener {
        fun onEmptyClick()
        fun onAnalyticsClick()
        fun onPdfClick()
        fun onEditNotesClick()
    }

    /**
     * Callbacks of the unlocked report card.
     */
    interface HealthReportListener {
        fun onEditCyclesClick()
        fun onSharePdfClick(fileUri: Uri)
    }

    fun interface OnFiltersChangedListener {
        fun onFiltersChanged(oldFilter: NoteFilter?, newFilter: NoteFilter?)
    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.cardTitle)
        val text: TextView = view.findViewById(R.id.cardText)
        val button: Button = view.findViewById(R.id.cardButton)
    }

    /**
     * Starts false, so both cards show the unlock text until setEnabled(true) is called.
     */
    private var enabled = false
    private var rangeStart = 0
    /**
     * Zero means no cycles are loaded yet; it selects the empty text and the empty click.
     */
    private var rangeLength = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Both cards depend on access, so both are rebound.
        notifyDataSetChanged()
    }

    fun updateChartRange(start: Int, length: Int) {
        rangeStart = start
        rangeLength = length
        // Only the analysis card shows the range, so the report card is not rebound.
        notifyItemChanged(ANALYSIS_CARD)
    }

    /**
     * Always two cards, whatever the data.
     */
    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cycle_statistics_card, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val context = holder.itemView.context
        if (position == ANALYSIS_CARD) {
            holder.title.setText(R.string.cycle_statistics_analysis_title)
            holder.text.text = if (rangeLength > 0) {
                // Shown as the 1-based first and last cycle: start 0 and length 8 give 1 and 8.
                context.getString(R.string.cycle_statistics_analysis_range, rangeStart + 1, rangeStart + rangeLength)
            } else {
                context.getString(R.string.cycle_statistics_analysis_empty)
            }
            holder.button.setText(if (enabled) R.string.cycle_statistics_edit_notes else R.string.cycle_statistics_unlock)
            holder.button.setOnClickListener {
                // Access is checked first, so a locked card goes to onAnalyticsClick even with no
                // cycles; an unlocked card with no cycles goes to onEmptyClick.
                when {
                    !enabled -> listener.onAnalyticsClick()
                    rangeLength == 0 -> listener.onEmptyClick()
                    else -> listener.onEditNotesClick()
                }
            }
        } else {
            holder.title.setText(R.string.cycle_statistics_report_title)
            // Cleared because a recycled holder may still show analysis text.
            holder.text.text = null
            holder.button.setText(if (enabled) R.string.cycle_statistics_edit_cycles else R.string.cycle_statistics_unlock)
            holder.button.setOnClickListener {
                // When unlocked it opens cycle editing; when locked it reports onPdfClick.
                if (enabled) healthReportListener.onEditCyclesClick() else listener.onPdfClick()
            }
        }
    }

    private companion object {
        const val ANALYSIS_CARD = 0
    }
}
