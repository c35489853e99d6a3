/*
 * A row view for a single symptom tag in the symptom question list, inflated from the same layout
 * as the none row. bind saves the item, resolves the tag's label and icon through its presentation
 * for PredictionMode.PREDICTED, and shows the selection stroke. The click listener set in init
 * gives haptic feedback, fades the root and, after 300 ms, passes the item captured at the tap to
 * the callback. Because the item is lateinit, bind has to run before any tap can be handled.
 */
package symptom.question.ui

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
import app.cycle.mode.PredictionMode
import app.symptom.mapping.presentationFor
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeOut
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem as SymptomQuestionItem

class SymptomViewHolder(
    itemView: View,
    itemClickListener: (item: SymptomQuestionItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvSymptom)
    private val iconView: ImageView = itemView.findViewById(R.id.ivSymptom)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tvSymptomName)

    private lateinit var symptomItem: SymptomQuestionItem

    init {
        // Attached once when the holder is created; each later bind only swaps the item the
        // listener reads.
        cardView.setOnClickListener { itemView ->

            itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            rootLayout.fadeOut()

            val clickedItem = symptomItem
            // Posting on the view runs the callback on the UI thread 300 ms after the tap, not
            // during the click itself.
            itemView.postDelayed({ dispatchClick(itemClickListener, clickedItem) }, 300)

        }
    }

    private fun bindTag(@StringRes tagRes: Int, @DrawableRes iconRes: Int){
        nameView.setText(tagRes)
        // Clears any tint before the icon is set, so the drawable shows in its own colours.
        iconView.imageTintList = null
        iconView.setImageResource(iconRes)
    }

    fun bind(symptomItem: SymptomQuestionItem.SymptomItem){
        this.symptomItem = symptomItem

        // One presentation object, chosen for the tag in PREDICTED mode, supplies both the label
        // and the icon, and each lookup is passed the tag again.
        val presentation = symptomItem.tag.presentationFor(PredictionMode.PREDICTED)
        bindTag(presentation.getLabelRes(symptomItem.tag), presentation.getIconRes(symptomItem.tag))

        // Reset to 0 when unselected, since a recycled holder may still carry the 2dp stroke from
        // an earlier item.
        cardView.strokeWidth = if(symptomItem.isSelected) 2.dpToPxInt() else 0
    }

    /**
     * Reports the item taken at the tap, so a rebind during the delay does not change it.
     */
    private fun dispatchClick(itemClickListener: (item: SymptomQuestionItem) -> Unit, item: SymptomQuestionItem) {
        itemClickListener.invoke(item)
    }

    companion object {
        fun create(parent: ViewGroup,
                   itemClickListener: (item: SymptomQuestionItem) -> Unit): SymptomViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_question_symptom_item, parent, false)
            return SymptomViewHolder(view, itemClickListener)
        }
    }
}
