/*
 * Shows one selectable option as a card with an icon and a label in a RecyclerView list, and
 * reports taps back through a callback. create inflates the item layout and builds the holder.
 * bind must then store the option and mark its selection before any tap can be handled. A tap
 * gives haptic feedback, pulses the root layout and reports the stored option after a short delay.
 */
package app.peltaren

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.dpToPxInt
import app.ui.helpers.pulse
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R

class SymptomViewHolder(
    itemView: View,
    onClick: (JustWantOption) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvSymptom)
    private val iconView: ImageView = itemView.findViewById(R.id.ivSymptom)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tvSymptomName)

    /**
     * Read when the card is tapped, so bind must have run before any tap reaches the listener.
     */
    private lateinit var item: JustWantOption

    init {
        cardView.setOnClickListener { view ->
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            rootLayout.pulse()
            // Let the pulse animation play before reporting the click
            val clickedItem = item
            view.postDelayed({
                onClick(clickedItem)
            }, 300L)
        }
    }

    fun bind(item: JustWantOption, isSelected: Boolean) {
        this.item = item

        bindContent(item.imageRes, item.textRes)

        // Selected cards get a 2 dp outline and all others get 0, which also clears a stroke left
        // over when a recycled holder is bound again.
        cardView.strokeWidth = if (isSelected) 2.dpToPxInt() else 0
    }

    private fun bindContent(@DrawableRes iconRes: Int, @StringRes textRes: Int) {
        nameView.setText(textRes)
        // Removes any tint so the drawable is shown in its own colors.
        iconView.imageTintList = null
        iconView.setImageResource(iconRes)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (JustWantOption) -> Unit
        ): SymptomViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.view_question_symptom_item,
                parent,
                false
            )

            return SymptomViewHolder(itemView, onClick)
        }
    }

}
