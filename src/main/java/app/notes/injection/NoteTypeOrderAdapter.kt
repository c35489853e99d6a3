/*
 * Feeds a RecyclerView for the note-type order screen. Row 0 is a switch for the recommended
 * order, followed by optional title rows, the ordered types and then the hidden types. updateData
 * replaces both lists and the two flags, then refreshes everything. Every position lookup is
 * derived from the list sizes and flags through getHeaderCount, getOrderedOffset and
 * getTitlePosition. Drag moves reach moveNoteType, which swaps entries within orderedTypes and
 * reports the new order. Switch changes, drag starts and visibility taps go straight to the
 * constructor callbacks.
 */
package app.notes.injection

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.dpToPxInt
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import notes.NoteType
import java.util.Collections

class NoteTypeOrderAdapter(
    private val onRecommendedStateChanged: (Boolean) -> Unit,
    private val onOrderChangeRequested: (RecyclerView.ViewHolder) -> Unit,
    private val onNoteTypesOrderChanged: (List<NoteType>) -> Unit,
    private val onVisibilityChange: (NoteType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinal of each constant serves as the RecyclerView view type.
     */
    enum class ViewType {
        RECOMMENDED,
        TITLE,
        ITEM
    }

    class TitleViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    private var isRecommendedOn = false
    /**
     * Only passed through to the switch row when it is bound.
     */
    private var isNeverChangedToRecommended = false
    /**
     * These are the adapter's own copies, refilled by updateData; ordered rows are laid out before
     * hidden rows.
     */
    private val orderedTypes = ArrayList<NoteType>()
    private val hiddenTypes = ArrayList<NoteType>()

    /**
     * The theme wrapper applies the category text style to the MaterialTextView; margins are 16dp
     * on the top and sides and 8dp below.
     */
    private fun createTitleView(context: Context): TextView {
        val textStyle = R.style.WomanCalendar_TextView_NoteTypeCategory
        val wrapper = ContextThemeWrapper(context, textStyle)

        return MaterialTextView(wrapper).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val generalMargin = 16.dpToPxInt()
                val bottomMargin = 8.dpToPxInt()
                setMargins(generalMargin, generalMargin, generalMargin, bottomMargin)
            }
        }
    }

    /**
     * Gives the position of the second title, above the hidden types, or -1 (NO_ID as Int), which
     * no row has, when that title is absent. For example, with 3 ordered types it sits at 5, after
     * the switch, the first title and rows 2..4.
     */
    private fun getTitlePosition() = if (isRecommendedOn) {
        RecyclerView.NO_ID.toInt()
    } else if (orderedTypes.isEmpty()) {
        RecyclerView.NO_ID.toInt()
    } else {
        orderedTypes.size + 2
    }

    /**
     * Positions before the end of the ordered block map to orderedTypes, and the rest map to
     * hiddenTypes after all headers. For example, not recommended with 3 ordered and 2 hidden:
     * position 2 is ordered[0] and position 6 is hidden[6-3-3] = hidden[0].
     */
    private fun getNoteTypeAt(position: Int) = if(position < orderedTypes.size + getOrderedOffset()) {
        orderedTypes[position - getOrderedOffset()]
    } else {
        hiddenTypes[position - orderedTypes.size - getHeaderCount()]
    }

    /**
     * Counts rows that are not note types: only the switch in recommended mode; otherwise the
     * switch plus one title, plus a second title only when both lists have entries.
     */
    private fun getHeaderCount() = if(isRecommendedOn) {
        1
    } else if(hiddenTypes.isEmpty() || orderedTypes.isEmpty()) {
        2
    } else {
        3
    }

    /**
     * Index of the first ordered row: after the switch, and also after the first title when not
     * recommended.
     */
    private fun getOrderedOffset() = if(isRecommendedOn) {
        1
    } else {
        2
    }

    init {
        // Ids come from getItemId, so RecyclerView can match rows across notifyItemMoved and full
        // refreshes.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return orderedTypes.size + hiddenTypes.size + getHeaderCount() // for switch and titles
    }

    /**
     * Ids 0, 1 and 2 mark the switch and the titles; note rows use the NoteType hash.
     */
    override fun getItemId(position: Int) = if(position == 0) {
        0L // for default switch
    } else if(position == 1 && !isRecommendedOn) {
        1L // for ordered types title
    } else if(getTitlePosition() == position) {
        2L // for available types title
    } else {
        getNoteTypeAt(position).hashCode().toLong()
    }

    override fun getItemViewType(position: Int) = if(position == 0) {
        ViewType.RECOMMENDED.ordinal
    } else if(!isRecommendedOn && (position == 1 || (getHeaderCount() == 3 && position == getTitlePosition()))) {
        ViewType.TITLE.ordinal
    } else {
        ViewType.ITEM.ordinal
    }

    fun moveNoteType(fromPosition: Int, toPosition: Int) {
        // out is the last ordered row position when not recommended, and both positions must lie
        // in 1..out. The swap converts them to list indices, so moving 3 to 2 swaps
        // orderedTypes[1] and orderedTypes[0].
        val out = orderedTypes.size + 1
        if (!isRecommendedOn && fromPosition <= out && toPosition <= out && fromPosition >= 1 && toPosition >= 1) {
            Collections.swap(orderedTypes, fromPosition - getOrderedOffset(), toPosition - getOrderedOffset())
            notifyItemMoved(fromPosition, toPosition)
            // The listener receives the adapter's own list, which a later updateData clears and
            // refills.
            onNoteTypesOrderChanged(orderedTypes)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        isRecommendedOn: Boolean,
        orderedTypes: List<NoteType>,
        hiddenTypes: List<NoteType>,
        isNeverChangedToRecommended: Boolean
    ) {
        // Flags and list contents are all replaced before a single full refresh, since every
        // position depends on both.
        this.isRecommendedOn = isRecommendedOn
        this.isNeverChangedToRecommended = isNeverChangedToRecommended
        this.orderedTypes.clear()
        this.orderedTypes.addAll(orderedTypes)
        this.hiddenTypes.clear()
        this.hiddenTypes.addAll(hiddenTypes)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  =
        if(viewType == ViewType.RECOMMENDED.ordinal) {
            RecommendedViewHolder.create(parent, onRecommendedStateChanged)
        } else if(viewType == ViewType.TITLE.ordinal) {
            TitleViewHolder(createTitleView(parent.context))
        }
        else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_symptom_order_item, parent, false)
            NoteTypeViewHolder(view, onOrderChangeRequested, onVisibilityChange)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == ViewType.RECOMMENDED.ordinal) {
            (holder as RecommendedViewHolder).bind(isRecommendedOn, isNeverChangedToRecommended)
        } else if(getItemViewType(position) == ViewType.ITEM.ordinal) {
            // Rows before orderedTypes.size + getOrderedOffset() are treated as part of the ordered block.
            val isVisible = position < orderedTypes.size + getOrderedOffset()
            (holder as NoteTypeViewHolder).bind(getNoteTypeAt(position), isVisible, isRecommendedOn)
        }
        else {
            (holder.itemView as TextView).setText(
                if(position == 1 && orderedTypes.isNotEmpty()) {
                    // Position 1 gets the active heading only when ordered types exist; with none,
                    // it heads the hidden list. The second title always gets the off text.
                    R.string.settings_note_types_order_visibility_active
                } else {
                    R.string.settings_note_types_order_visibility_off
                }
            )
        }
    }
}
