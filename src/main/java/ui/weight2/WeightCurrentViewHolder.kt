/*
 * Shows the current weight card: the weight value and the gain, each formatted with its unit in
 * the metric or the other system, as chosen when the holder is created.
 */
package ui.weight2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import weight.WeightItem
import app.weight.format.WeightFormatter

class WeightCurrentViewHolder(itemView: View, private val isMetricSystem: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    
    private val currentWeightText: AppCompatTextView = itemView.findViewById(R.id.tvCurrentWeight)
    private val gainText: AppCompatTextView = itemView.findViewById(R.id.tvGain)

    private lateinit var weightItem: WeightItem

    /**
     * The gain is nullable and goes through formatNullableWeightWithUnit, while the weight value
     * is always present.
     */
    fun bind(weightItem: WeightItem) {
        this.weightItem = weightItem
        with(itemView.context) {
            currentWeightText.text = WeightFormatter.formatWeightWithUnit(this, weightItem.weight.value, isMetricSystem)
            gainText.text = WeightFormatter.formatNullableWeightWithUnit(this, weightItem.gain, isMetricSystem)
        }
    }

    companion object {
        fun create(parent: ViewGroup, isMetricSystem: Boolean): WeightCurrentViewHolder {
            // Inflates without attaching, leaving that to RecyclerView; the unit system stays
            // fixed for the holder's lifetime.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_weight_current_card, parent, false)
            return WeightCurrentViewHolder(view, isMetricSystem)
        }
    }
}
