/*
 * A row view for the "none" or "not yet" answer in the symptom question list. bind stores the item
 * and draws a fixed, theme-tinted icon, the matching label and a selection stroke. The click
 * listener, set once in init, plays haptic feedback and a fade on the root, then passes the item
 * to the adapter's callback through dispatchClick after a 300 ms delay. bind must run before the
 * first tap, because the handler reads the lateinit item, and reading it unset throws.
 */
package symptom.question.ui

import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeOut
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem as SymptomQuestionItem

class NoneSymptomViewHolder(
    itemView: View,
    itemClickListener: (item: SymptomQuestionItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvSymptom)
    private val iconView: ImageView = itemView.findViewById(R.id.ivSymptom)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tvSymptomName)
    /**
     * Converted once per holder and reused on every bind as equal padding on all four sides of the
     * icon.
     */
    private val padding: Int = 16.dpToPxInt()

    private lateinit var symptomItem: SymptomQuestionItem

    init {
        // Registered once per holder rather than per bind, so recycling never stacks extra
        // listeners on the card.
        cardView.setOnClickListener { itemView ->

            itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            rootLayout.fadeOut()

            // symptomItem is taken at the tap, so a holder rebound within those 300 ms still
            // reports the tapped item.
            val clickedItem = symptomItem
            // Posting on the view runs the callback on the UI thread 300 ms after the tap, not at
            // the moment of the click.
            itemView.postDelayed({ dispatchClick(itemClickListener, clickedItem) }, 300)

        }
    }

    fun bind(symptomItem: SymptomQuestionItem.NoneItem){
        this.symptomItem = symptomItem

        iconView.setImageResource(R.drawable.ic_none)
        // The tint is resolved from a theme attribute through the view's context, so it follows
        // the active theme.
        iconView.imageTintList = ColorStateList.valueOf(ThemeAttributes.getColorAttr(itemView.context, R.attr.textThirdlyColor))
        // isNotYet picks the "not yet" label; otherwise the row reads as "none".
        nameView.setText(if(symptomItem.isNotYet) R.string.question_symptoms_not_yet else R.string.question_symptoms_none)

        iconView.setPadding(padding, padding, padding, padding)

        // Both branches matter: a recycled holder may still carry the 2dp stroke from its previous
        // item, so unselected rows reset it to 0.
        cardView.strokeWidth = if(symptomItem.isSelected) 2.dpToPxInt() else 0
    }

    private fun dispatchClick(itemClickListener: (item: SymptomQuestionItem) -> Unit, item: SymptomQuestionItem) {
        itemClickListener.invoke(item)
    }

    companion object {
        fun create(parent: ViewGroup,
                   itemClickListener: (item: SymptomQuestionItem) -> Unit): NoneSymptomViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_question_symptom_item, parent, false)
            return NoneSymptomViewHolder(view, itemClickListener)
        }
    }
}
