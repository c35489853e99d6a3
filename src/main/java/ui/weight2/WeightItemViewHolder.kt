/*
 * Shows one weight entry row with its measurement date, value and gain. bind stores the item, and
 * the row and more-button click handlers set up in init read it at click time, passing its
 * WeightEntity to the listeners given in create. The more listener also receives the clicked
 * button view.
 */
package ui.weight2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import weight.WeightEntity
import weight.WeightItem
import app.date.DateFormatter
import app.weight.format.WeightFormatter

class WeightItemViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    itemClickListener: (WeightEntity) -> Unit,
    moreClickListener: (View, WeightEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val measuredAtText: MaterialTextView = itemView.findViewById(R.id.tvMeasuredAt)
    private val valueText: MaterialTextView = itemView.findViewById(R.id.tvValue)
    private val gainText: MaterialTextView = itemView.findViewById(R.id.tvGain)
    private val moreButton: ImageButton = itemView.findViewById(R.id.ibMore)

    /**
     * lateinit: bind must run before any click reaches the handlers, because they read this
     * property.
     */
    private lateinit var weightItem: WeightItem


    init {
        itemView.setOnClickListener { onItemClicked(itemClickListener, it) }
        moreButton.setOnClickListener { onMoreClicked(moreClickListener, it) }
    }

    private fun onItemClicked(itemClickListener: (WeightEntity) -> Unit, it: View) {
        itemClickListener.invoke(weightItem.weight)
    }

    /**
     * Passes the button view itself along with the entity, so the listener knows which view was
     * pressed.
     */
    private fun onMoreClicked(moreClickListener: (View, WeightEntity) -> Unit, it: View) {
        moreClickListener.invoke(it, weightItem.weight)
    }

    fun bind(weightItem: WeightItem) {
        this.weightItem = weightItem
        with(itemView.context) {
            valueText.text = WeightFormatter.formatWeightWithUnit(this, weightItem.weight.value, isMetricSystem)
            gainText.text = WeightFormatter.formatNullableWeightWithUnit(this, weightItem.gain, isMetricSystem)
            // Only the date part of createdAt is shown; toLocalDate drops the time of day.
            measuredAtText.text = DateFormatter.formatDateMaybeYear(itemView.context, weightItem.weight.createdAt.toLocalDate(), true)
        }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            itemClickListener: (WeightEntity) -> Unit,
            moreClickListener: (View, WeightEntity) -> Unit
        ): WeightItemViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_weight_item, parent, false)
            return WeightItemViewHolder(view, isMetricSystem, itemClickListener, moreClickListener)
        }
    }
}
