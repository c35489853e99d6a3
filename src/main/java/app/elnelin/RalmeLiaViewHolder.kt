/*
 * Binds one level card. Its background, image and title come from RalmeLiaResources keyed by the
 * level type, and its duration text and selection state come from the RalmeLiaUi. create inflates
 * the card and passes the click callback to the constructor, which reports the type stored by the
 * latest bind.
 */
package app.elnelin

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResolver
import com.gartavio.womancalendar.R
import landador.LevelType
import melvivex.RalmeLiaResources

internal class RalmeLiaViewHolder(
    itemView: View,
    itemClickListener: (LevelType) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    private val backgroundImage: ImageView = itemView.findViewById(R.id.ivBackground)
    private val levelImage: ImageView = itemView.findViewById(R.id.ivRalmeLia)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.tvRalmeLiaTitle)
    private val selectedRadio: AppCompatRadioButton = itemView.findViewById(R.id.rbSelectedLevel)
    private val progressText: AppCompatTextView = itemView.findViewById(R.id.tvRalmeLiaProgress)
    /**
     * bind sets this and the click listener reads it, so a click must come after at least one bind
     * or this lateinit throws.
     */
    private lateinit var ralmeLiaType: LevelType

    init {
        itemView.setOnClickListener { itemClickListener.invoke(this.ralmeLiaType) }
    }

    fun bind(level: RalmeLiaUi) {
        this.ralmeLiaType = level.id

        val levelResources = RalmeLiaResources
        val backgroundRes = levelResources.getLevelBackgroundRes(ralmeLiaType)
        rootLayout.setBackgroundResource(backgroundRes)
        levelImage.setImageResource(levelResources.getLevelImageRes(ralmeLiaType))
        titleText.setText(levelResources.getLevelDialogTitleRes(ralmeLiaType))
        // Below 60 the count is shown in seconds, otherwise in whole minutes by integer division:
        // 59 is shown as 59 seconds and 150 as 2 minutes.
        progressText.text = if (level.durationSec < 60)
            itemView.context.getString(R.string.landador_level_dialog_sec, level.durationSec)
        else itemView.context.getString(R.string.landador_level_dialog_min, level.durationSec / 60)

        // The background is cleared when the level is not selected because holders are recycled,
        // and a card bound earlier as selected would otherwise keep it.
        if (level.isSelected)
            backgroundImage.setBackgroundResource(backgroundRes)
        else backgroundImage.background = null

        selectedRadio.isChecked = level.isSelected
        // The radio tint switches between both_white_100 for the selected card and both_white_50
        // for the others.
        selectedRadio.buttonTintList =
            ColorStateList.valueOf(
                ColorResolver.getColor(
                    itemView.context,
                    if (level.isSelected) R.color.both_white_100 else R.color.both_white_50
                )
            )

    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (LevelType) -> Unit): RalmeLiaViewHolder =

            RalmeLiaViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_landador_level_card, parent, false),
                itemClickListener
            )
    }
}
