/*
 * Holds the story card row, which has no data to bind. A tap on the card or on its btnRead button
 * calls the same callback.
 */
package app.elnelin

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R

internal class StoryCardViewHolder(
    itemView: View,
    itemClickListener: () -> Unit
) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { itemClickListener() }
        itemView.findViewById<MaterialButton>(R.id.btnRead)
            .setOnClickListener { itemClickListener() }
    }
    companion object {
        /**
         * The card is inflated with a null root, so no layout params from the parent are applied
         * at inflation.
         */
        fun create(parent: ViewGroup, itemClickListener: () -> Unit) = StoryCardViewHolder(
            View.inflate(parent.context, R.layout.view_landador_story_card, null),
            itemClickListener
        )
    }

}
