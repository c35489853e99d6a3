/*
 * Shows an offline card whose only behaviour is calling the reload callback when its card root is
 * tapped; it adds no bind logic of its own.
 */
package app.dradelix

import android.view.View
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import app.story.holder.StoryItemViewHolder
import com.gartavio.womancalendar.R

class OfflineViewHolder(
    itemView: View,
    onReloadRequested: () -> Unit,
) : StoryItemViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, onReloadRequested: () -> Unit): OfflineViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_offline, null)
            return OfflineViewHolder(view, onReloadRequested)
        }
    }

    init {
        val rlPreviewRoot = itemView.findViewById<MaterialCardView>(R.id.rlPreviewRoot)
        // The holder keeps no state, so each tap simply invokes the callback again.
        rlPreviewRoot.setOnClickListener { onReloadRequested.invoke() }
    }
}
