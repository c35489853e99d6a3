/*
 * Shows avatar items in a RecyclerView and passes the click callback into every view holder it
 * creates. List updates are diffed by avatar type for item identity and by the selected flag for
 * contents.
 */
package app.di.settings2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dradario.AvatarType
import app.profile.edit.AvatarItem

class AvatarAdapter(
    private val onAvatarClicked: (AvatarType) -> Unit
) : ListAdapter<AvatarItem, AvatarViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AvatarViewHolder.create(parent, onAvatarClicked)

    fun submitAvatarItems(avatarItems: List<AvatarItem>) {
        submitList(avatarItems)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AvatarItem>() {
            override fun areItemsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
                return oldItem.avatarType == newItem.avatarType
            }

            override fun areContentsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
                // Contents count as equal whenever the selection flag matches, and nothing else is
                // compared, so only selection changes rebind a row.
                return oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
