/*
 * Shows the current weight and the gain on a weight card row. Both are formatted in metric or
 * non-metric units according to the flag fixed when the holder is created.
 */
package app.cycle.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.payments.WeightItem
import app.weight.format.WeightFormatter
import com.gartavio.womancalendar.R

class WeightCardViewHolder(itemView: View, private val isMetricSystem: Boolean) :
    RecyclerView.ViewHolder(itemView) {

    private val currentWeightView: AppCompatTextView = itemView.findViewById(R.id.tvCurrentWeight)
    private val gainView: AppCompatTextView = itemView.findViewById(R.id.tvGain)
    private var weightItem: WeightItem? = null

    fun bind(weightItem: WeightItem) {
        this.weightItem = weightItem
        currentWeightView.text = WeightFormatter.formatWeightWithUnit(
            itemView.context,
            weightItem.weight.value,
            isMetricSystem
        )
        // The gain may be null, so it goes through the nullable formatter, while the weight is
        // read through its value property.
        gainView.text = WeightFormatter.formatNullableWeightWithUnit(
            itemView.context,
            weightItem.gain,
            isMetricSystem
        )
    }

    companion object {
        fun create(parent: ViewGroup, isMetricSystem: Boolean): WeightCardViewHolder {
            // Inflated without attaching to the parent, because RecyclerView adds the view itself.
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.view_weight_current_card, parent, false)
            return WeightCardViewHolder(itemView, isMetricSystem)
        }
    }
}
