/*
 * Shows one legend row of the cycle chart inside a RecyclerView. create inflates the row layout,
 * and bindLegend sets it from two flags: one picks plain or smashed icons for the fertile and
 * ovulation entries, and the other shows or hides the late entry. The binding is attached once at
 * construction, so a recycled holder can be bound again without inflating.
 */
package cycle.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import ui.binding.ViewDalnoVikLegendItemBinding as FlexTextBinding

internal class CycleLegendViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * GONE rather than INVISIBLE, so the hidden late entry takes no space in the row.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself; the parent is
         * passed only so its layout params apply.
         */
        fun create(parent: ViewGroup): CycleLegendViewHolder = CycleLegendViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_chart_legend_item, parent, false)
        )
    }

    /**
     * The non-null assertion throws at construction if binding returns null, so itemView must come
     * from a data-binding layout such as the one create inflates.
     */
    private val binding: FlexTextBinding =
        DataBindingUtil.bind<FlexTextBinding>(itemView)!!

    /**
     * Places the icon at the start side, which flips in right-to-left layouts, using its intrinsic
     * size and clearing the other three sides.
     */
    private fun setLegendIcon(textView: MaterialTextView, iconRes: Int) {
        val icon = ContextCompat.getDrawable(textView.context, iconRes)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * hasPeriodInFertilityWindow true picks the smashed variant for both icons, false picks the
     * plain ones.
     */
    fun bindLegend(hasPeriodInFertilityWindow: Boolean, hasJalreVik: Boolean) {
        with(binding) {
            setLegendIcon(
                tvFertileLegend,
                if (hasPeriodInFertilityWindow) R.drawable.ic_fertile_smashed_cycle_history_legend
                else R.drawable.ic_fertile_cycle_history_legend
            )
            setLegendIcon(
                tvOvulationLegend,
                if (hasPeriodInFertilityWindow) R.drawable.ic_ovu_smashed_cycle_history_legend
                else R.drawable.ic_ovu_cycle_history_legend
            )
            // Visibility is set on every call, so a recycled row does not keep the previous item's
            // state.
            tvLateLegend.visibility = if (hasJalreVik) View.VISIBLE else HIDDEN_VISIBILITY
        }
    }
}
