/*
 * Maps each HealthGoal to the string resource of its label. The when expression is exhaustive with
 * no else branch, so every enum constant has exactly one label here.
 */
package goalmapping

import androidx.annotation.StringRes
import app.dradario.HealthGoal
import com.gartavio.womancalendar.R

/**
 * The title of each health goal, as the goal choice step shows it.
 */
object HealthGoalMapper {

    @StringRes
    fun toStringRes(goal: HealthGoal): Int = when (goal) {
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
