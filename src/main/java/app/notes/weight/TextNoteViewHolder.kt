/*
 * Shows a text note card inflated from a layout, switching between the note text with a more
 * button and an empty-state layout. Clicks on the card and on the more button go through companion
 * helpers that read the holder's last rendered item. Because of this, render must run before any
 * click is handled.
 */
package app.notes.weight

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tags.items.ListItem
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R

class TextNoteViewHolder(
    itemView: View,
    onTextEditRequested: (text: String?) -> Unit,
    onTextNoteMenuRequested: (anchor: View, text: String?) -> Unit
) : NoteItemViewHolder(itemView) {
    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvTextNote)
    private val textView: TextView = itemView.findViewById(R.id.tvTextNote)
    private val emptyLayout: ConstraintLayout = itemView.findViewById(R.id.clEmpty)
    private val moreButton: ImageButton = itemView.findViewById(R.id.ibMore)


    /**
     * Set only in render; reading it before the first bind throws
     * UninitializedPropertyAccessException, and a click at that point would trigger it.
     */
    private lateinit var item: ListItem.TextCategory

    init {
        // The listeners capture the holder rather than an item, so each click reports the content
        // of whatever was rendered most recently.
        moreButton.setOnClickListener { v -> onMenuClick(onTextNoteMenuRequested, this, v) }
        cardView.setOnClickListener { v -> onEditClick(onTextEditRequested, this, v) }
    }

    override fun bind(item: ListItem) {
        render(item as ListItem.TextCategory)
    }

    override fun bindWithPayloads(item: ListItem, payloads: List<Any>) {
        if (item is ListItem.TextCategory && payloads.isNotEmpty()) {
            for (payload in payloads) {
                val payloadsList = payload as List<String>
                if (payloadsList.contains("text_note_changed")) {
                    render(item)
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and empty content alike. With content "", the empty layout
     * shows and the text and more button are hidden, yet the card stays clickable and an edit
     * receives the empty content.
     */
    private fun render(item: ListItem.TextCategory) {
        this.item = item
        textView.text = item.content
        if (TextUtils.isEmpty(item.content)) {
            emptyLayout.visibility = View.VISIBLE
            moreButton.visibility = View.GONE
            textView.visibility = View.GONE
        } else {
            emptyLayout.visibility = View.GONE
            moreButton.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
        }
    }

    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            onTextEditRequested: (text: String?) -> Unit,
            onTextNoteMenuRequested: (anchor: View, text: String?) -> Unit
        ): TextNoteViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_text_note_item, parent, false)
            return TextNoteViewHolder(
                view, onTextEditRequested, onTextNoteMenuRequested
            )
        }

        private fun onMenuClick(
            menuRequested: (anchor: View, text: String?) -> Unit,
            holder: TextNoteViewHolder,
            view: View
        ) {
            // The clicked more button is passed as the anchor.
            menuRequested.invoke(view, holder.item.content)
        }

        private fun onEditClick(
            editRequested: (text: String?) -> Unit,
            holder: TextNoteViewHolder,
            view: View
        ) {
            editRequested.invoke(holder.item.content)
        }
    }
}
