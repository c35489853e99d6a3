/*
 * Binds note-screen rows to view holders, choosing the holder by each item's ViewType ordinal and
 * giving it the matching callbacks. Lists are diffed with ItemDiffCallback, so rows that arrive
 * with a payload are rebound partially through bindWithPayloads, while the rest get a full bind.
 */
package app.tags.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.notes.weight.BasalTemperatureViewHolder
import app.notes.weight.NoteItemViewHolder
import app.notes.weight.PillTagViewHolder
import app.notes.weight.TagGroupViewHolder
import app.notes.weight.TagViewHolder
import app.notes.weight.TextNoteViewHolder
import app.notes.weight.WeightNoteViewHolder
import org.threeten.bp.LocalDate

class ItemsAdapter(
        private val onPillNotificationClick: () -> Unit,
        private val onTagStateChanged: (String?, String?) -> Unit,
        private val onTextNoteEditRequested: (String?) -> Unit,
        private val onTextNoteMenuRequested: (View, String?) -> Unit,
        private val onBasalTemperatureEditRequested: (Float?) -> Unit,
        private val onBasalTemperatureMenuRequested: (View, Float?) -> Unit,
        private val onWeightEditRequested: (Float?) -> Unit,
        private val onWeightMenuRequested: (View, Float?) -> Unit
) : ListAdapter<ListItem, NoteItemViewHolder>(ItemDiffCallback()) {

    /**
     * Stores the date, then lets ListAdapter diff the new list against the current one and
     * dispatch only the changes.
     */
    fun updateItems(items: List<ListItem>, date: LocalDate) {
        selectedDate = date
        submitList(items)
    }

    private var selectedDate: LocalDate = LocalDate.now()

    override fun onBindViewHolder(holder: NoteItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Payloads come from ListItem.getChanges via getChangePayload. An empty payload list goes to
     * the base class, which calls the two-argument overload for a full bind.
     */
    override fun onBindViewHolder(holder: NoteItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            holder.bindWithPayloads(item, payloads)
        } else
            super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Each branch must match an ordinal returned by getItemViewType. Both sides use the ordinal,
     * so reordering the enum stays consistent, but a new ViewType without a branch throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteItemViewHolder {
        return when (viewType) {
            ListItem.ViewType.RECOMMENDED.ordinal -> TagGroupViewHolder.FACTORY.create(parent, onTagStateChanged)
            ListItem.ViewType.CATEGORY.ordinal -> TagViewHolder.FACTORY.create(parent, onTagStateChanged)
            ListItem.ViewType.OC_CATEGORY.ordinal -> PillTagViewHolder.FACTORY.create(parent, onTagStateChanged, onPillNotificationClick)
            ListItem.ViewType.TEXT.ordinal -> TextNoteViewHolder.FACTORY.create(parent, onTextNoteEditRequested, onTextNoteMenuRequested)
            ListItem.ViewType.BASAL_TEMPERATURE.ordinal -> BasalTemperatureViewHolder.FACTORY.create(parent, onBasalTemperatureEditRequested, onBasalTemperatureMenuRequested)
            ListItem.ViewType.WEIGHT.ordinal -> WeightNoteViewHolder.create(parent, onWeightEditRequested, onWeightMenuRequested)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    }

    /**
     * Uses the enum ordinal as the RecyclerView view type, so rows of one kind share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

}
