/*
 * Shows the switch that turns the recommended note type order on or off and reports user toggles
 * through recommendedStateChanged. bind must run before the listener sees a tap, since it sets the
 * flag that decides whether the switch snaps back to off.
 */
package app.noteorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.gartavio.womancalendar.R

class RecommendedViewHolder(
    itemView: View,
    private val recommendedStateChanged: (isChecked: Boolean) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private val recommendedSwitch = itemView.findViewById<MaterialSwitch>(R.id.swDefaultOrder)
    private var isNeverChangedToRecommended = false

    init {
        recommendedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                recommendedStateChanged(isChecked)
                // Turn the switch back off while the recommended order has never been chosen
                if (isNeverChangedToRecommended) buttonView.isChecked = false
            }
        }
    }

    fun bind(
        isRecommendedOn: Boolean,
        isNeverChangedToRecommended: Boolean
    ) {
        this.isNeverChangedToRecommended = isNeverChangedToRecommended
        recommendedSwitch.isChecked = isRecommendedOn
    }

    companion object {

        fun create(
            parent: ViewGroup,
            recommendedStateChanged: (isChecked: Boolean) -> Unit
        ): RecommendedViewHolder {
            return RecommendedViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_note_type_order_switch_item, parent, false),
                recommendedStateChanged
            )
        }
    }

}
