/*
 * A RecyclerView adapter for the symptom question list, which mixes two kinds of row. Each
 * submitted list replaces the current one and triggers a full rebind. getItemViewType maps each
 * item's subtype to an ItemType ordinal, onCreateViewHolder turns that ordinal back into the
 * matching holder, and onBindViewHolder casts by the same subtype, so these three must stay in
 * step. Every holder receives the same click callback.
 */
package symptom.question.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem as SymptomQuestionItem

class SymptomAdapter(private val clickListener: (symptomItem: SymptomQuestionItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class ItemType {
        NONE,
        SYMPTOM
    }

    init {
        // Without stable ids, rows are identified only by position, which matches the whole-list
        // refresh in submitItems.
        setHasStableIds(false)
    }

    private var items : List<SymptomQuestionItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(symptomItems: List<SymptomQuestionItem>){
        items = symptomItems

        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * The older question activity's call (syteren.SymptomsAdapter): the whole list with the
     * selected rows apart; a row shows selected when it is among them.
     */
    fun update(symptomItems: List<SymptomQuestionItem>, selected: List<SymptomQuestionItem>) {
        // Membership is tested with equals against the entries of selected before isSelected is
        // rewritten; for example, with items [A, B, None] and selected [B], only B comes out
        // selected.
        submitItems(symptomItems.map {
            when (it) {
                is SymptomQuestionItem.SymptomItem -> it.copy(isSelected = it in selected)
                is SymptomQuestionItem.NoneItem -> it.copy(isSelected = it in selected)
            }
        })
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is SymptomQuestionItem.SymptomItem -> ItemType.SYMPTOM.ordinal
            is SymptomQuestionItem.NoneItem -> ItemType.NONE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = items[position]) {
            is SymptomQuestionItem.SymptomItem -> (holder as SymptomViewHolder).bind(item)
            is SymptomQuestionItem.NoneItem -> (holder as NoneSymptomViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // NONE has ordinal 0 and SYMPTOM has 1, so any view type other than 0 produces a
        // SymptomViewHolder.
        return if(viewType == ItemType.NONE.ordinal) NoneSymptomViewHolder.create(parent, clickListener)
            else SymptomViewHolder.create(parent, clickListener)
    }
}
