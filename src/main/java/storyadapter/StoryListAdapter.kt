/*
 * RecyclerView adapter for promoted stories. setItems replaces the whole list and redraws every
 * row. Each row shows the story's title and its cover loaded with Glide, and a tap passes that
 * row's story to onItemClick.
 */
package storyadapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gartavio.womancalendar.R
import storymodel.PromotedStory

/**
 * The promoted stories as story previews (the content story preview item: title and cover); a tap reports the story.
 */
class StoryListAdapter(
    private val onItemClick: (PromotedStory) -> Unit
) : RecyclerView.Adapter<StoryListAdapter.StoryViewHolder>() {

    private var items: List<PromotedStory> = emptyList()

    /**
     * There is no diffing, so every call rebinds all rows, even when most items are unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PromotedStory>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        // Inflating with a null parent means the root's own layout attributes from the XML are not
        // applied.
        @SuppressLint("InflateParams")
        val view = View.inflate(parent.context, R.layout.view_story_preview_content_item, null)
        return StoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        private val coverView: AppCompatImageView = itemView.findViewById(R.id.ivCover)

        fun bind(story: PromotedStory) {
            titleView.text = story.title
            Glide.with(itemView)
                .load(story.coverUri)
                .into(coverView)
            // The listener is set again on every bind. A recycled row therefore reports the story
            // it currently shows, not an earlier one.
            itemView.setOnClickListener { onItemClick(story) }
        }
    }
}
