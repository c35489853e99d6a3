/*
 * A fixed card in the stories row: its title is set once from a string resource when the holder is
 * created, and a tap only signals the caller, passing no story or item.
 */
package app.dradelix

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.story.holder.StoryItemViewHolder
import com.gartavio.womancalendar.R

class AllStoriesViewHolder(
    itemView: View,
    itemClickListener: () -> Unit
) : StoryItemViewHolder(itemView) {
    private val title : AppCompatTextView = itemView.findViewById(R.id.tvTitle)

    init {
        itemView.setOnClickListener { itemClickListener.invoke() }
        title.setText(R.string.all_stories_card_title)
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: () -> Unit): AllStoriesViewHolder {
            // With a null root, no parent layout params are applied at inflation.
            val view = View.inflate(parent.context, R.layout.view_story_preview_all_stories_item, null)
            return AllStoriesViewHolder(view, itemClickListener)
        }
    }
}
