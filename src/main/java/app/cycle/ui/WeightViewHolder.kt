/*
 * Binds one weight entry of a RecyclerView to its row. It shows the formatted value, the change
 * from the previous entry and the measurement date. The create method inflates the row and
 * supplies the unit system and the two click callbacks. The init block wires those callbacks once
 * per holder, and they read whichever item was bound last.
 */
package app.cycle.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.date.DateFormatter
import app.payments.WeightEntity
import app.payments.WeightItem
import app.weight.format.WeightFormatter
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R

class WeightViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    itemClickListener: (WeightEntity) -> Unit,
    moreClickListener: (View, WeightEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both listeners read this field at click time. A click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var weightItem: WeightItem

    private val measuredAtView = itemView.findViewById<MaterialTextView>(R.id.tvMeasuredAt)
    private val valueView = itemView.findViewById<MaterialTextView>(R.id.tvValue)
    private val gainView = itemView.findViewById<MaterialTextView>(R.id.tvGain)
    private val moreButton = itemView.findViewById<ImageButton>(R.id.ibMore)

    /**
     * The listeners are set once and look up weightItem only when clicked, so rebinding needs no
     * new listeners.
     */
    init {
        itemView.setOnClickListener { itemClickListener(weightItem.weight) }
        moreButton.setOnClickListener { view -> moreClickListener(view, weightItem.weight) }
    }

    fun bind(weightItem: WeightItem) {
        this.weightItem = weightItem

        // fill view based on item data
        valueView.text = WeightFormatter.formatWeightWithUnit(
            itemView.context,
            weightItem.weight.value,
            isMetricSystem
        )
        // The gain may be null, for example on an entry with nothing to compare against, so the
        // nullable formatter is used.
        gainView.text = WeightFormatter.formatNullableWeightWithUnit(
            itemView.context,
            weightItem.gain,
            isMetricSystem
        )
        measuredAtView.text = DateFormatter.formatDateMaybeYear(
            itemView.context,
            weightItem.weight.createdAt.toLocalDate(),
            true
        )
    }

    companion object {

        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            itemClickListener: (WeightEntity) -> Unit,
            moreClickListener: (View, WeightEntity) -> Unit
        ): WeightViewHolder {
            // The parent is passed so the row gets its layout params, and attachToRoot is false
            // because RecyclerView adds the view itself.
            return WeightViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_weight_item,
                    parent,
                    false
                ),
                isMetricSystem,
                itemClickListener,
                moreClickListener
            )
        }
    }
}
