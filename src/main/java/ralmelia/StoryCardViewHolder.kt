/*
 * Holds the story card, which has nothing to bind per item. The whole card and its read button
 * call the same callback, which is set once when the holder is built.
 */
package ralmelia

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R

class StoryCardViewHolder(
    itemView: View,
    itemClickListener: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { itemClickListener.invoke() }
        itemView.findViewById<MaterialButton>(R.id.btnRead)
            .setOnClickListener { itemClickListener.invoke() }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: () -> Unit
        ): StoryCardViewHolder {
            // With a null root, the root layout params from the XML are not applied to this view,
            // unlike the level card's inflation.
            val view = View.inflate(
                parent.context,
                R.layout.view_landador_story_card,
                null
            )
            return StoryCardViewHolder(view, itemClickListener)
        }
    }
}
