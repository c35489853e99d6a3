/*
 * Renders one selectable onboarding goal card in a RecyclerView and reports taps back through a
 * callback. The adapter builds holders through create and calls bind with the goal and whether it
 * is selected. bind stores the goal so the click listener set in init can pass it on. Icon, title
 * and a fixed users count come from exhaustive when mappings over HealthGoal, and selection drives
 * the stroke, heart drawables and colors.
 */
package app.onboarding.goal

import android.content.res.ColorStateList
import android.icu.text.CompactDecimalFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dradario.HealthGoal
import app.resources.ColorResolver
import app.ui.helpers.dpToPxInt
import app.ui.helpers.ThemeAttributes.getColorAttr
import app.ui.helpers.getColorAttr
import app.ui.helpers.hapticLongPress
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import java.util.Locale

/**
 * isUsersAmountAvailable is fixed for the holder's life and, together with the goal's count,
 * decides whether the users badge shows at all.
 */
class GoalViewHolder(
    itemView: View,
    private val isUsersAmountAvailable: Boolean,
    itemClickListener: (HealthGoal) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            parent: ViewGroup,
            isUsersAmountAvailable: Boolean,
            itemClickListener: (HealthGoal) -> Unit
        ) = GoalViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_onboarding_goal_item,
                parent,
                false
            ),
            isUsersAmountAvailable,
            itemClickListener
        )
    }

    /**
     * Set by bind; a tap before the first bind would throw, because the click listener reads it.
     */
    private lateinit var goal: HealthGoal
    private val card = itemView.findViewById<MaterialCardView>(R.id.cvGoal)
    private val icon = itemView.findViewById<ImageView>(R.id.ivGoal)
    private val title = itemView.findViewById<MaterialTextView>(R.id.tvGoal)
    private val usersAmountContainer =
        itemView.findViewById<FrameLayout>(R.id.flUsersAmountBackground)
    private val usersAmount = itemView.findViewById<MaterialTextView>(R.id.tvUsersAmount)
    /**
     * Loaded once per holder and reused by every bind instead of being resolved on each rebind.
     */
    private val heartDrawable =
        ColorResolver.getDrawable(itemView.context, R.drawable.ic_heart_text)

    init {
        card.setOnClickListener {
            it.hapticLongPress()

            // Reads goal at tap time, so after recycling the callback gets whichever goal was
            // bound last.
            itemClickListener(goal)
        }
    }

    /**
     * Runs inside the item view's context so getString and getColorAttr resolve against its theme.
     * Every selection-dependent property is set in both branches, because a recycled holder keeps
     * whatever the previous bind left.
     */
    fun bind(goal: HealthGoal, isSelected: Boolean) = with(itemView.context) {
        this@GoalViewHolder.goal = goal
        icon.setImageResource(getGoalIcon(goal))
        title.setText(getGoalTitle(goal))

        // 2.dpToPxInt() converts to pixels for the screen density; 0 clears a stroke left over
        // from an earlier selected bind.
        card.strokeWidth = if (isSelected) 2.dpToPxInt() else 0

        val usersCount = getUsersCount(goal)

        // CompactDecimalFormat with SHORT style abbreviates the count by locale, e.g. 4_500_000
        // becomes "4.5M" in English, before it fills the string's placeholder.
        usersAmount.text = getString(
            R.string.on_boarding_goal_users_count,
            CompactDecimalFormat.getInstance(
                Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT
            ).format(usersCount)
        )

        // When selected, the same heart drawable goes at both the start and the end of the text;
        // passing null clears both slots.
        usersAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isSelected) heartDrawable else null, null, if (isSelected) heartDrawable else null, null
        )
        usersAmount.setTextColor(
            getColorAttr(
                if (isSelected) {
                    R.attr.colorAccent
                } else {
                    R.attr.textThirdlyColor
                }
            )
        )

        // Hidden when the adapter turns counts off or the count is 0; of the mapped goals only
        // NONE has 0, so its badge never shows.
        usersAmountContainer.visibility =
            if (!isUsersAmountAvailable || usersCount <= 0) View.GONE else View.VISIBLE

        usersAmountContainer.foregroundTintList = ColorStateList.valueOf(
            if (isSelected) {
                ColorResolver.getColor(this, com.gartavio.womancalendar.R.color.accent_color_60)
            } else {
                getColorAttr(R.attr.textThirdlyColor)
            }
        )
    }

    /**
     * Counts are constants per goal, not loaded from anywhere, and two pairs of pregnancy goals
     * share both a figure and an icon. None of the three when expressions has an else branch, so a
     * new HealthGoal value must be added to all of them before this compiles.
     */
    private fun getUsersCount(goal: HealthGoal) = when (goal) {
        HealthGoal.GET_PREGNANT_LATER -> 4_500_000L
        HealthGoal.GET_PREGNANT_NOT_IN_TWO_YEARS -> 4_500_000L
        HealthGoal.GET_PREGNANT_IN_NEAR_FUTURE -> 6_100_000L
        HealthGoal.GET_PREGNANT_IN_TWO_YEARS -> 6_100_000L
        HealthGoal.TRACK_PERIOD -> 3_300_000L
        HealthGoal.UNDERSTAND_BODY -> 2_800_000L
        HealthGoal.DECODE_DISCHARGE -> 1_800_000L
        HealthGoal.ENHANCE_SEX_LIFE -> 2_000_000L
        HealthGoal.LOSE_WEIGHT -> 2_200_000L
        HealthGoal.NONE -> 0L
    }

    private fun getGoalIcon(healthGoal: HealthGoal): Int = when (healthGoal) {
        HealthGoal.NONE -> R.drawable.ic_multichoice_goal_none
        HealthGoal.GET_PREGNANT_LATER -> R.drawable.ic_multichoice_goal_get_pregnant_later
        HealthGoal.GET_PREGNANT_NOT_IN_TWO_YEARS -> R.drawable.ic_multichoice_goal_get_pregnant_later
        HealthGoal.GET_PREGNANT_IN_NEAR_FUTURE -> R.drawable.ic_multichoice_goal_get_pregnant_soon
        HealthGoal.GET_PREGNANT_IN_TWO_YEARS -> R.drawable.ic_multichoice_goal_get_pregnant_soon
        HealthGoal.TRACK_PERIOD -> R.drawable.ic_multichoice_goal_track_period
        HealthGoal.UNDERSTAND_BODY -> R.drawable.ic_multichoice_goal_understand_body
        HealthGoal.DECODE_DISCHARGE -> R.drawable.ic_multichoice_goal_decode_discharge
        HealthGoal.ENHANCE_SEX_LIFE -> R.drawable.ic_multichoice_goal_enhance_sex_life
        HealthGoal.LOSE_WEIGHT -> R.drawable.ic_multichoice_goal_lose_weight
    }

    private fun getGoalTitle(healthGoal: HealthGoal) = when (healthGoal) {
        HealthGoal.NONE -> R.string.on_boarding_multichoice_goal_none
        HealthGoal.GET_PREGNANT_LATER -> R.string.on_boarding_multichoice_goal_get_pregnant_later
        HealthGoal.GET_PREGNANT_NOT_IN_TWO_YEARS -> R.string.on_boarding_multichoice_goal_get_pregnant_not_in_two_years
        HealthGoal.GET_PREGNANT_IN_NEAR_FUTURE -> R.string.on_boarding_multichoice_goal_get_pregnant_soon
        HealthGoal.GET_PREGNANT_IN_TWO_YEARS -> R.string.on_boarding_multichoice_goal_get_pregnant_in_two_years
        HealthGoal.TRACK_PERIOD -> R.string.on_boarding_multichoice_goal_track_period
        HealthGoal.UNDERSTAND_BODY -> R.string.on_boarding_multichoice_goal_understand_body
        HealthGoal.DECODE_DISCHARGE -> R.string.on_boarding_multichoice_goal_decode_discharge
        HealthGoal.ENHANCE_SEX_LIFE -> R.string.on_boarding_multichoice_goal_enhance_sex_life
        HealthGoal.LOSE_WEIGHT -> R.string.on_boarding_multichoice_goal_lose_weight
    }
}
