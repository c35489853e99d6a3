/*
 * Holds the recommended-order switch row. Its listener reports only user presses, so the isChecked
 * set in bind does not echo back. When bind marked the state as never changed to recommended, the
 * switch is turned back off right after reporting.
 */
package app.notes.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.gartavio.womancalendar.R

class RecommendedViewHolder(
    itemView: View,
    recommendedStateChanged: (Boolean) -> Unit
): RecyclerView.ViewHolder(itemView) {
    companion object Factory {
        fun create(
            parent: ViewGroup,
            recommendedStateChanged: (Boolean) -> Unit
        ): RecommendedViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_note_type_order_switch_item, parent, false)
            return RecommendedViewHolder(view, recommendedStateChanged)
        }
    }

    private val recommendedSwitch = itemView.findViewById<MaterialSwitch>(R.id.swDefaultOrder)
    /**
     * Refreshed on each bind and read by the listener that init sets up once.
     */
    private var isNeverChangedToRecommended = false

    init {
        // isPressed separates a user toggle from a programmatic one.
        recommendedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                recommendedStateChanged(isChecked)
                if(isNeverChangedToRecommended) {
                    buttonView.isChecked = false
                }
            }
        }
    }

    fun bind(isRecommendedOn: Boolean, isNeverChangedToRecommended: Boolean) {
        this.isNeverChangedToRecommended = isNeverChangedToRecommended
        recommendedSwitch.isChecked = isRecommendedOn
    }
}
