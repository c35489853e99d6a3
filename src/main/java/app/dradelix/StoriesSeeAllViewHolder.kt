/*
 * Fixed "see all stories" tile that binds no feed data; everything is set once in init. It always
 * shows the unread background, the localized title and the all-stories image, which Glide crops to
 * fill and rounds at 16 dp. A tap runs the supplied callback with no argument.
 */
package app.dradelix

import android.view.View
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gartavio.womancalendar.R
import story.view.BaseItemViewHolder
import app.ui.helpers.dpToPxInt

class StoriesSeeAllViewHolder(
    itemView: View,
    itemClickListener: () -> Unit
) : BaseItemViewHolder(itemView) {

    /**
     * Converted once per holder; for example, 16 dp on a screen with density 3 gives 48 px.
     */
    private val cornerRadiusPx = CORNERS_RADIUS.dpToPxInt()

    private val title: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    private val cover: AppCompatImageView = itemView.findViewById(R.id.ivCover)

    private val unreadBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    init {
        itemView.setOnClickListener { itemClickListener() }
        itemView.background = unreadBackground
        // Shows the image at once; the Glide load below then replaces it with the cropped, rounded
        // version when it is ready.
        cover.setImageResource(R.drawable.img_all_stories_bg)
        title.setText(R.string.stories_see_all_stories)
        Glide.with(itemView)
            .load(R.drawable.img_all_stories_bg)
            .transform(CenterCrop(), RoundedCorners(cornerRadiusPx))
            .into(cover)
    }

    companion object {
        private const val CORNERS_RADIUS = 16

        fun create(parent: ViewGroup, itemClickListener: () -> Unit): StoriesSeeAllViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_content_item, null)
            return StoriesSeeAllViewHolder(view, itemClickListener)
        }
    }
}
