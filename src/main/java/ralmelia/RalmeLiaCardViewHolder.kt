/*
 * Draws one level card in the list. Each bind stores the level type that the click listener
 * reports, and sets the card's background, image and title from the level resource lookup. It also
 * writes the duration in seconds or whole minutes, and marks selection by showing the background
 * behind the card and changing the radio's tint. create inflates the card layout without attaching
 * it, and the adapter then calls bind for each level position, so one holder shows many levels
 * over time.
 */
package ralmelia

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import melvivex.RalmeLiaResources as LevelResources
import com.gartavio.womancalendar.R
import landador.LevelType as RalmeLiaType

class RalmeLiaCardViewHolder(
    itemView: View,
    itemClickListener: (RalmeLiaType) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val root: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val background: ImageView = itemView.findViewById(R.id.ivBackground)
    private val levelImage: ImageView = itemView.findViewById(R.id.ivRalmeLia)
    private val title: AppCompatTextView = itemView.findViewById(R.id.tvRalmeLiaTitle)
    private val selectedRadio: AppCompatRadioButton = itemView.findViewById(R.id.rbSelectedLevel)
    private val progressText: AppCompatTextView =
        itemView.findViewById(R.id.tvRalmeLiaProgress)

    /**
     * Only bind assigns this, and the click listener reads it, so a click always reports the level
     * bound most recently.
     */
    private lateinit var ralmeLiaType: RalmeLiaType

    init {
        itemView.setOnClickListener { itemClickListener.invoke(ralmeLiaType) }
    }

    fun bind(level: RalmeLiaUi) {
        ralmeLiaType = level.id

        val bgRes = LevelResources.getLevelBackgroundRes(ralmeLiaType)
        root.setBackgroundResource(bgRes)
        levelImage.setImageResource(LevelResources.getLevelImageRes(ralmeLiaType))
        title.setText(LevelResources.getLevelDialogTitleRes(ralmeLiaType))

        // Below 60 seconds the text shows seconds. Otherwise integer division drops the remainder,
        // so 150 seconds shows 2 minutes, while 59 seconds shows 59.
        val timeProgress = if (level.durationSec < 60) {
            itemView.context.getString(
                R.string.landador_level_dialog_sec,
                level.durationSec
            )
        } else {
            itemView.context.getString(
                R.string.landador_level_dialog_min,
                level.durationSec / 60
            )
        }
        progressText.setText(timeProgress)

        // Both branches set the background because holders are recycled; without the else, a card
        // that was once selected would keep its old background.
        if (level.isSelected) {
            background.setBackgroundResource(bgRes)
        } else {
            background.background = null
        }

        selectedRadio.isChecked = level.isSelected
        // The tint is reset on every bind for the same reason: both_white_100 when selected and
        // both_white_50 otherwise.
        selectedRadio.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                itemView.context,
                if (level.isSelected) {
                    R.color.both_white_100
                } else {
                    R.color.both_white_50
                }
            )
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: (RalmeLiaType) -> Unit
        ): RalmeLiaCardViewHolder {
            // Passing parent with attachToRoot false applies the layout params from the XML and
            // leaves attaching to RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_landador_level_card, parent, false)
            return RalmeLiaCardViewHolder(view, itemClickListener)
        }
    }
}
