package app.noteorder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import notes.NoteType
import app.ui.utils.dpToPxInt
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import java.util.Collections

/**
 * With recommended off and both lists non-empty, the rows are: 0 the switch, 1 the active title,
 * the ordered types, a separator title, then the hidden types. With recommended on, the rows are
 * the switch followed by all types, with no titles.
 */
class NoteTypeOrderAdapter(
    private val onRecommendedStateChanged: (isChecked: Boolean) -> Unit,
    private val onOrderChangeRequested: (viewHolder: RecyclerView.ViewHolder) -> Unit,
    private val onNoteTypesOrderChanged: (noteTypes: List<NoteType>) -> Unit,
    private val onVisibilityChange: (noteType: NoteType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        RECOMMENDED, TITLE, ITEM
    }

    // Stored lists in memory based on original list order
    private val hiddenTypes = mutableListOf<NoteType>()
    private val orderedTypes = mutableListOf<NoteType>()

    private var isRecommendedOn = false
    private var isNeverChangedToRecommended = false

    init {
        // Ids keep rows matched across notifyDataSetChanged. NoteType hash codes must differ from
        // each other and from the header ids 0 to 2.
        setHasStableIds(true)
    }

    /**
     * Moves a note type from one position to another, and updates the recyclerView.
     * @param fromPosition: from Which position
     * @param toPosition: the new position of the note type
     */
    fun moveNoteType(fromPosition: Int, toPosition: Int) {
        // Ordered types occupy rows 2 to size+1, so 3 types sit in rows 2 to 4.
        val lastOrderedPosition = orderedTypes.size + 1

        // Limit move within the active note options available to the user
        val movementInBound = fromPosition <= lastOrderedPosition && toPosition <= lastOrderedPosition && fromPosition >= 1 && toPosition >= 1
        if (isRecommendedOn || !movementInBound) {
            return
        }

        // Swap and notify that item has been moved
        Collections.swap(
            orderedTypes,
            fromPosition - getOrderedHeaderCount(),
            toPosition - getOrderedHeaderCount()
        )
        notifyItemMoved(fromPosition, toPosition)
        // This passes the adapter's own list, which later swaps and updateItems change in place.
        onNoteTypesOrderChanged(orderedTypes)
    }

    /**
     * It should be called any time there are new items.
     * @param isRecommendedOn: if recommended option is on
     * @param orderedTypes: list of active types
     * @param hiddenTypes: list of hidden types
     * @param isNeverChangedToRecommended: "recommended" has never been activated
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(
        isRecommendedOn: Boolean,
        orderedTypes: List<NoteType>,
        hiddenTypes: List<NoteType>,
        isNeverChangedToRecommended: Boolean
    ) {
        this.isRecommendedOn = isRecommendedOn
        this.isNeverChangedToRecommended = isNeverChangedToRecommended

        this.orderedTypes.clear()
        this.orderedTypes.addAll(orderedTypes)
        this.hiddenTypes.clear()
        this.hiddenTypes.addAll(hiddenTypes)

        // Header counts depend on both flags and both list sizes, so the whole list is rebound.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // If hiddenTypes == 0 and recommended is false then headers decrease by one
        return when {
            position == 0 -> ViewType.RECOMMENDED.ordinal
            !isRecommendedOn && (position == 1 || getHiddenHeaderCount() == 3 && position == getSeparatorPosition()) -> ViewType.TITLE.ordinal
            else -> ViewType.ITEM.ordinal
        }
    }

    override fun getItemId(position: Int): Long {
        return when {
            // Headers ids must stay stable and static //
            position == 0 -> 0
            position == 1 && !isRecommendedOn -> 1
            getSeparatorPosition() == position -> 2
            else -> {
                val symptomType = getNoteTypeAt(position)
                symptomType.hashCode().toLong()
            }
        }
    }

    /**
     * For example, 3 ordered, 2 hidden and recommended off gives 3 + 2 + 3 headers = 8 rows.
     */
    override fun getItemCount(): Int {
        return orderedTypes.size + hiddenTypes.size + getHiddenHeaderCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.RECOMMENDED.ordinal -> RecommendedViewHolder.create(
                parent,
                onRecommendedStateChanged
            )

            ViewType.TITLE.ordinal -> TitleViewHolder(createTitleView(parent.context))
            else -> NoteTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_symptom_order_item, parent, false),
                onOrderChangeRequested,
                onVisibilityChange
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.ITEM.ordinal -> {
                // True for rows up to the last ordered type.
                val isVisible = position < orderedTypes.size + getOrderedHeaderCount()
                return (holder as NoteTypeViewHolder).bind(
                    getNoteTypeAt(position),
                    isVisible,
                    isRecommendedOn
                )
            }

            ViewType.RECOMMENDED.ordinal -> {
                return (holder as RecommendedViewHolder).bind(
                    isRecommendedOn,
                    isNeverChangedToRecommended
                )
            }

            else -> {
                // Position 1 shows the active title only when some type is active. Otherwise it,
                // like the separator, shows the off title.
                val text = if (position == 1 && orderedTypes.isNotEmpty()) {
                    R.string.settings_note_types_order_visibility_active
                } else {
                    R.string.settings_note_types_order_visibility_off
                }
                (holder.itemView as TextView).setText(text)
            }
        }
    }

    /**
     * For example, with 3 ordered, 2 hidden and recommended off, row 6 maps to hiddenTypes[6 - 3 -
     * 3], which is hiddenTypes[0].
     */
    private fun getNoteTypeAt(position: Int): NoteType {
        return if (position < orderedTypes.size + getOrderedHeaderCount()) {
            orderedTypes[position - getOrderedHeaderCount()]
        } else {
            hiddenTypes[position - orderedTypes.size - getHiddenHeaderCount()]
        }
    }

    // Position of the title above the hidden types, -1 while the recommended order is on or no type
    // is ordered (the first title then heads the hidden types)
    private fun getSeparatorPosition(): Int {
        return when {
            isRecommendedOn -> -1
            orderedTypes.isEmpty() -> -1
            else -> orderedTypes.size + getOrderedHeaderCount()
        }
    }

    /**
     * Non-type rows are 1 with recommended on (the switch only), 2 when only one title is shown,
     * and 3 with both titles.
     */
    private fun getHiddenHeaderCount(): Int {
        return when {
            isRecommendedOn -> 1
            hiddenTypes.isEmpty() || orderedTypes.isEmpty() -> 2
            else -> 3
        }
    }

    /**
     * Rows above the first ordered type are the switch, plus the active title when recommended is
     * off.
     */
    private fun getOrderedHeaderCount(): Int {
        return if (isRecommendedOn) 1 else 2
    }

    private fun createTitleView(context: Context): TextView {
        val ctx = ContextThemeWrapper(context, R.style.WomanCalendar_TextView_NoteTypeCategory)
        return MaterialTextView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(16.dpToPxInt(), 16.dpToPxInt(), 16.dpToPxInt(), 8.dpToPxInt())
            }
        }
    }

    class TitleViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
}
