/*
 * Header row of the chart list, inflated from a data-binding layout to show the legend. bind
 * switches the fertile and ovulation icons to their smashed variants when the first flag is true.
 * It shows the late entry only when the second flag is true.
 */
package statistics.cycle.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ViewDalnoVikLegendItemBinding as TagsGroupBinding
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R

class LegendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Throws if the inflated layout is not a data-binding layout.
     */
    private val binding: TagsGroupBinding = DataBindingUtil.bind<TagsGroupBinding>(view)!!

    private fun setLegendIcon(view: MaterialTextView, icon: Int) {
        // Puts the icon on the start side, so it flips under RTL.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(view.context, icon), null, null, null
        )
    }

    fun bind(hasPeriodInFertilityWindow: Boolean, hasJalreVik: Boolean) {
        setLegendIcon(
            binding.tvFertileLegend,
            if (hasPeriodInFertilityWindow) {
                R.drawable.ic_fertile_smashed_cycle_history_legend
            } else {
                R.drawable.ic_fertile_cycle_history_legend
            }
        )
        setLegendIcon(
            binding.tvOvulationLegend,
            if (hasPeriodInFertilityWindow) {
                R.drawable.ic_ovu_smashed_cycle_history_legend
            } else {
                R.drawable.ic_ovu_cycle_history_legend
            }
        )
        binding.tvLateLegend.visibility = if (hasJalreVik) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup): LegendViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_chart_legend_item, parent, false)
            return LegendViewHolder(view)
        }
    }
}
