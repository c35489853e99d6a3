package ralmelia

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import landador.LevelType as RalmeLiaType

/**
 * Shows one story card followed by the submitted levels. The first callback fires for the story
 * card, and the second receives the clicked level's type.
 */
class RalmeLiaAdapter(
    private val onStoryLandadorClicked: () -> Unit,
    private val onClickListener: (RalmeLiaType) -> Unit
) : ListAdapter<RalmeLiaUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ItemType.STORY.ordinal else ItemType.LEVEL.ordinal
    }

    // The story card always takes position 0, ahead of the levels.
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ItemType ordinal, matching what getItemViewType returns.
        return when (ItemType.entries[viewType]) {
            ItemType.STORY -> StoryCardViewHolder.create(parent, onStoryLandadorClicked)
            ItemType.LEVEL -> RalmeLiaCardViewHolder.create(parent, onClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ItemType.entries[getItemViewType(position)]) {
            ItemType.LEVEL -> {
                // Adapter positions are shifted by one for the story card, so list item n is bound
                // at position n+1.
                val level = getItem(position - 1)
                (holder as RalmeLiaCardViewHolder).bind(level)
            }

            ItemType.STORY -> Unit
        }
    }

    // The differ reports changes at list indexes, one row above the levels under the story card,
    // so every level row is rebound once the new list is in.
    override fun onCurrentListChanged(previousList: List<RalmeLiaUi>, currentList: List<RalmeLiaUi>) {
        notifyItemRangeChanged(1, currentList.size)
    }

    private enum class ItemType {
        STORY,
        LEVEL
    }

    private class DiffCallback : DiffUtil.ItemCallback<RalmeLiaUi>() {

        override fun areItemsTheSame(oldItem: RalmeLiaUi, newItem: RalmeLiaUi): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RalmeLiaUi,
            newItem: RalmeLiaUi
        ): Boolean {
            // Selection and durationSec are compared, so a change in either rebinds the card.
            return oldItem.isSelected == newItem.isSelected &&
                oldItem.durationSec == newItem.durationSec
        }
    }

    companion object {
        private val DIFF_CALLBACK = DiffCallback()
    }
}
