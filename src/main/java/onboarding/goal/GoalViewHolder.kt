/*
 * Shows one onboarding goal as a card in a RecyclerView, with an icon, a title and a small badge
 * holding a compact, locale-formatted users count. create inflates the row layout and builds the
 * holder. bind stores the goal and restyles every view for the selected or unselected state. The
 * card's click listener is set once in init and reads the stored goal only when a click happens,
 * so bind must run before the first click. A click plays a haptic and then passes the bound goal
 * to the listener.
 */
package onboarding.goal

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.icu.text.CompactDecimalFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import app.ui.utils.dpToPxInt
import app.ui.utils.ThemeAttrs.getColorAttr
import app.ui.utils.performVirtualKeyHaptic
import onboarding7.Goal
import java.util.Locale

/**
 * isUsersAmountAvailable turns the users badge on or off for every row. titleOverrides maps a goal
 * to a string resource that replaces its default title.
 */
class GoalViewHolder(
	itemView: View,
	private val isUsersAmountAvailable: Boolean,
	private val titleOverrides: Map<Goal, Int>,
	itemClickListener: (Goal) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            parent: ViewGroup,
            isUsersAmountAvailable: Boolean,
            titleOverrides: Map<Goal, Int>,
            itemClickListener: (Goal) -> Unit,
        ): GoalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.view_onboarding_goal_item, parent, false)
            return GoalViewHolder(itemView, isUsersAmountAvailable, titleOverrides, itemClickListener)
        }

        /**
         * The holder is read at click time, not at creation time, so after the row is recycled the
         * listener receives whichever goal was bound last. A click before any bind fails, because
         * goal is lateinit.
         */
        private fun handleItemClick(
            itemClickListener: (Goal) -> Unit,
            holder: GoalViewHolder,
            v: View,
        ) {
            v.performVirtualKeyHaptic()
            itemClickListener(holder.goal)
        }
    }

    private val cardView: MaterialCardView = itemView.findViewById(R.id.cvGoal)
    private val goalImage: ImageView = itemView.findViewById(R.id.ivGoal)
    private val titleView: MaterialTextView = itemView.findViewById(R.id.tvGoal)
    private val usersAmountBackground: FrameLayout = itemView.findViewById(R.id.flUsersAmountBackground)

    private val usersAmountView: MaterialTextView = itemView.findViewById(R.id.tvUsersAmount)

    /**
     * Loaded once per holder and reused by bind for both the start and end drawables.
     */
    private val heartDrawable: Drawable?

    private lateinit var goal: Goal

    init {
        heartDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_text)

        cardView.setOnClickListener { v -> handleItemClick(itemClickListener, this, v) }
    }

    fun bind(goal: Goal, isSelected: Boolean) {
        val context = itemView.context

        this.goal = goal

        goalImage.setImageResource(getIconRes(goal))
        // An override wins; getTitleRes is used only when the map has no entry for this goal.
        titleView.setText(titleOverrides[goal] ?: getTitleRes(goal))
        // 2dp is converted to pixels for the selected border; 0 removes the border entirely.
        cardView.strokeWidth = if (isSelected) 2.dpToPxInt() else 0

        val usersCount = getUsersCount(goal)
        // A fresh formatter is created on every bind, using the current default locale. For
        // example, in an English locale 3300000 formats as "3.3M" and 6100000 as "6.1M".
        val usersCountFormatted = CompactDecimalFormat
        	.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT)
		.format(usersCount)
        usersAmountView.text = context.getString(R.string.on_boarding_goal_users_count, usersCountFormatted)
        // Both sides are set on every bind, including to null, so a recycled row never keeps the
        // hearts from an earlier selected goal.
        usersAmountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isSelected) heartDrawable else null,
            null,
            if (isSelected) heartDrawable else null,
            null
        )
        usersAmountView.setTextColor(
            getColorAttr(context, if (isSelected) R.attr.colorAccent else R.attr.textThirdlyColor)
        )
        // The badge hides when the feature is off or the count is 0. Because getUsersCount returns
        // 0 for NONE, that goal never shows a badge.
        usersAmountBackground.visibility =
            if (isUsersAmountAvailable && usersCount > 0) View.VISIBLE else View.GONE
        // This tint must change together with the text colour above, so that selected rows use the
        // accent colour throughout.
        usersAmountBackground.foregroundTintList = ColorStateList.valueOf(
            if (isSelected) ContextCompat.getColor(
                context,
                R.color.accent_color_60
            ) else getColorAttr(context, R.attr.textThirdlyColor)
        )
    }

    /**
     * Two pairs of pregnancy goals share one icon each. Because the when is exhaustive, adding a
     * new Goal value stops compilation until it is mapped here.
     */
    @DrawableRes
    private fun getIconRes(goal: Goal): Int {
        return when (goal) {
            Goal.TRACK_PERIOD -> R.drawable.ic_multichoice_goal_track_period
            Goal.UNDERSTAND_BODY -> R.drawable.ic_multichoice_goal_understand_body
            Goal.GET_PREGNANT_LATER, Goal.GET_PREGNANT_NOT_IN_TWO_YEARS -> R.drawable.ic_multichoice_goal_get_pregnant_later
            Goal.GET_PREGNANT_IN_NEAR_FUTURE, Goal.GET_PREGNANT_IN_TWO_YEARS -> R.drawable.ic_multichoice_goal_get_pregnant_soon
            Goal.ENHANCE_SEX_LIFE -> R.drawable.ic_multichoice_goal_enhance_sex_life
            Goal.DECODE_DISCHARGE -> R.drawable.ic_multichoice_goal_decode_discharge
            Goal.LOSE_WEIGHT -> R.drawable.ic_multichoice_goal_lose_weight
            Goal.EAT_ACCORDING_TO_CYCLE -> R.drawable.ic_multichoice_goal_eat_according_to_cycle
            Goal.BE_MORE_PRODUCTIVE -> R.drawable.ic_multichoice_goal_be_more_productive
            Goal.WORK_OUT_ACCORDING_TO_CYCLE -> R.drawable.ic_multichoice_goal_work_out_according_to_cycle
            Goal.LIVE_BY_FEMALE_CALENDAR -> R.drawable.ic_multichoice_goal_live_by_female_calendar
            Goal.NONE -> R.drawable.ic_multichoice_goal_none
        }
    }

    @StringRes
    private fun getTitleRes(goal: Goal): Int {
        // Unlike the icons, every goal has its own title, including each goal in the shared-icon
        // pairs.
        return when (goal) {
            Goal.TRACK_PERIOD -> R.string.on_boarding_multichoice_goal_track_period
            Goal.UNDERSTAND_BODY -> R.string.on_boarding_multichoice_goal_understand_body
            Goal.GET_PREGNANT_LATER -> R.string.on_boarding_multichoice_goal_get_pregnant_later
            Goal.GET_PREGNANT_IN_NEAR_FUTURE -> R.string.on_boarding_multichoice_goal_get_pregnant_soon
            Goal.ENHANCE_SEX_LIFE -> R.string.on_boarding_multichoice_goal_enhance_sex_life
            Goal.DECODE_DISCHARGE -> R.string.on_boarding_multichoice_goal_decode_discharge
            Goal.LOSE_WEIGHT -> R.string.on_boarding_multichoice_goal_lose_weight
            Goal.EAT_ACCORDING_TO_CYCLE -> R.string.on_boarding_multichoice_goal_eat_according_to_cycle
            Goal.BE_MORE_PRODUCTIVE -> R.string.on_boarding_multichoice_goal_be_more_productive
            Goal.WORK_OUT_ACCORDING_TO_CYCLE -> R.string.on_boarding_multichoice_goal_work_out_according_to_cycle
            Goal.GET_PREGNANT_IN_TWO_YEARS -> R.string.on_boarding_multichoice_goal_get_pregnant_in_two_years
            Goal.GET_PREGNANT_NOT_IN_TWO_YEARS -> R.string.on_boarding_multichoice_goal_get_pregnant_not_in_two_years
            Goal.LIVE_BY_FEMALE_CALENDAR -> R.string.on_boarding_multichoice_goal_live_by_female_calendar
            Goal.NONE -> R.string.on_boarding_multichoice_goal_none
        }
    }

    /**
     * Статические данные по количеству пользователей
     */
    private fun getUsersCount(goal: Goal): Long {
        // The pairs match those in getIconRes, so goals that share an icon also show the same
        // count.
        return when (goal) {
            Goal.TRACK_PERIOD -> 3300000
            Goal.UNDERSTAND_BODY -> 2800000
            Goal.GET_PREGNANT_LATER, Goal.GET_PREGNANT_NOT_IN_TWO_YEARS -> 4500000
            Goal.GET_PREGNANT_IN_NEAR_FUTURE, Goal.GET_PREGNANT_IN_TWO_YEARS -> 6100000
            Goal.ENHANCE_SEX_LIFE -> 2000000
            Goal.DECODE_DISCHARGE -> 1800000
            Goal.LOSE_WEIGHT -> 2200000
            Goal.EAT_ACCORDING_TO_CYCLE -> 3100000
            Goal.BE_MORE_PRODUCTIVE -> 2900000
            Goal.WORK_OUT_ACCORDING_TO_CYCLE -> 2500000
            Goal.LIVE_BY_FEMALE_CALENDAR -> 1200000
            Goal.NONE -> 0
        }
    }
}
