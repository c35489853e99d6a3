/*
 * Renders one avatar row. `bind` records the item, sets its avatar image and shows the second
 * image only when the item is selected. The click listener, set once at construction, reports the
 * type of whichever item is bound at the moment of the click.
 */
package app.di.settings2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeImagesBinding
import app.dradario.AvatarType
import app.profile.edit.AvatarItem
import com.gartavio.womancalendar.R

class AvatarViewHolder(
    itemView: View,
    onAvatarClicked: (AvatarType) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = DataBindingUtil.bind<ShapeImagesBinding>(itemView)!!

    init {
        binding.firstImage.setOnClickListener {
            currentItem?.let {
                onAvatarClicked.invoke(it.avatarType)
            }
        }
    }

    /**
     * Set by `bind`. Until the first bind it stays null, and clicks on the image do nothing.
     */
    private var currentItem: AvatarItem? = null

    fun bind(item: AvatarItem) {
        currentItem = item
        binding.firstImage.setImageResource(item.avatarType.toDrawableRes())
        binding.secondImage.alpha = if (item.isSelected) 1F else 0F
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onAvatarClicked: (AvatarType) -> Unit
        ): AvatarViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_avatar_item, parent, false)
            return AvatarViewHolder(view, onAvatarClicked)
        }
    }
}
