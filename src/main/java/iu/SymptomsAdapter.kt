/*
 * A RecyclerView adapter with two kinds of row. setItems swaps the symptom list and the selected
 * subset together, each row's view type follows its symptom subtype, and binding passes a selected
 * flag found by an equality lookup in the selected list. Taps on either kind of row go back
 * through the onSymptomClick callback given to the constructor.
 */
package iu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.symptom.mapping.presentationFor
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.mvp.Symptom
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem
import com.google.android.material.card.MaterialCardView
import symptom.question.ui.NoneSymptomViewHolder

/**
 * The choices of the older symptom question in order, the selected ones outlined. None is drawn
 * by the question's none holder; a named choice is the mood tag of that key (matched ignoring
 * case, as the presenter saves it to the day's mood note), with its list label and icon. A tap
 * reports the choice.
 */
class SymptomsAdapter(
    private val onSymptomClick: (Symptom) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var symptoms: List<Symptom> = emptyList()
    private var selected: List<Symptom> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(symptoms: List<Symptom>, selected: List<Symptom>) {
        // Copying both lists means later changes to the caller's lists don't show until setItems
        // is called again.
        this.symptoms = symptoms.toList()
        this.selected = selected.toList()
        // Selection can change at any position, so every row is redrawn; that is why the lint
        // warning is suppressed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = symptoms.size

    /**
     * Symptom.None maps to TYPE_NONE and any other symptom maps to TYPE_NAMED, so
     * onCreateViewHolder and the casts in onBindViewHolder agree.
     */
    override fun getItemViewType(position: Int): Int =
        if (symptoms[position] is Symptom.None) TYPE_NONE else TYPE_NAMED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_NONE) {
            // This click always reports Symptom.None, whatever the holder was bound to.
            NoneSymptomViewHolder.create(parent) { onSymptomClick(Symptom.None) }
        } else {
            NamedSymptomViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_question_symptom_item, parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val symptom = symptoms[position]
        // contains compares with equals, so a symptom counts as selected only when an equal object
        // is in the selected list.
        val isSelected = selected.contains(symptom)
        when (symptom) {
            is Symptom.None -> (holder as NoneSymptomViewHolder).bind(QuestionSymptomItem.NoneItem(isSelected, false))
            is Symptom.Named -> (holder as NamedSymptomViewHolder).bind(symptom, isSelected)
        }
    }

    private inner class NamedSymptomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardView: MaterialCardView = itemView.findViewById(R.id.cvSymptom)
        private val iconView: ImageView = itemView.findViewById(R.id.ivSymptom)
        private val nameView: AppCompatTextView = itemView.findViewById(R.id.tvSymptomName)
        private var symptom: Symptom.Named? = null

        init {
            // The listener is set once per holder and reads the symptom bound last, so a recycled
            // holder reports its current item. Before the first bind the symptom is null and a tap
            // does nothing.
            cardView.setOnClickListener { symptom?.let(onSymptomClick) }
        }

        fun bind(symptom: Symptom.Named, isSelected: Boolean) {
            this.symptom = symptom
            // first throws when no mood tag matches the name, so a name with no mood tag makes the
            // bind fail.
            val tag = TagCategory.MOOD.getTags().first { it.tag.equals(symptom.name, ignoreCase = true) }
            val presentation = tag.presentationFor()
            nameView.setText(presentation.getLabelRes(tag))
            // Clearing the tint shows the icon in its own colors, even if a tint was left on the
            // view.
            iconView.imageTintList = null
            iconView.setImageResource(presentation.getIconRes(tag))
            // Selected rows get a 2 dp outline converted to pixels. Unselected rows get 0, which
            // also clears the outline from a recycled row.
            cardView.strokeWidth = if (isSelected) 2.dpToPxInt() else 0
        }
    }

    private companion object {
        const val TYPE_NONE = 0
        const val TYPE_NAMED = 1
    }
}
