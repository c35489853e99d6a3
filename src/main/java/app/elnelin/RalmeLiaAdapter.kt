package app.elnelin

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import landador.LevelType

internal class RalmeLiaAdapter(
    private val onStoryLandadorClicked: () -> Unit,
    private val onClickListener: (LevelType) -> Unit
) :
    ListAdapter<RalmeLiaUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // The first row is the story card, the level items follow it.
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * The view type is the enum ordinal, and onCreateViewHolder maps it back through values(), so
     * both sides stay in step if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) RalmeLiaViewType.STORY.ordinal else
            RalmeLiaViewType.LEVEL.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (RalmeLiaViewType.values()[getItemViewType(position)]) {
            // Level rows sit one position below their list index because the story card takes
            // position 0.
            RalmeLiaViewType.LEVEL -> (holder as RalmeLiaViewHolder).bind(getItem(position - 1))
            RalmeLiaViewType.STORY -> {}
        }

    // The differ reports changes at list indexes, one row above the levels under the story card,
    // so every level row is rebound once the new list is in.
    override fun onCurrentListChanged(previousList: List<RalmeLiaUi>, currentList: List<RalmeLiaUi>) =
        notifyItemRangeChanged(1, currentList.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(RalmeLiaViewType.values()[viewType]) {
            RalmeLiaViewType.STORY -> StoryCardViewHolder.create(parent, onStoryLandadorClicked)
            RalmeLiaViewType.LEVEL -> RalmeLiaViewHolder.create(parent, onClickListener)
        }

    private enum class RalmeLiaViewType { STORY,  LEVEL }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RalmeLiaUi>() {
            override fun areItemsTheSame(oldItem: RalmeLiaUi, newItem: RalmeLiaUi): Boolean {
                return oldItem.id == newItem.id
            }

            // A change of isSelected or durationSec makes an existing row rebind.
            override fun areContentsTheSame(oldItem: RalmeLiaUi, newItem: RalmeLiaUi): Boolean {
                return oldItem.isSelected == newItem.isSelected &&
                    oldItem.durationSec == newItem.durationSec
            }
        }
    }
}
