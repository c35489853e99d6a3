/*
 * Classifies a goal weight as correct, too low or incorrect, and maps each outcome to a title
 * string, a description string, an emoji and a color resource for display. The mappers are
 * extensions declared inside the companion object, so callers must bring them into scope from
 * there.
 */
package app.view.jalritro

import com.gartavio.womancalendar.R

enum class GoalWeightType {
    CORRECT,
    TOO_LOW,
    INCORRECT;

    companion object {
        /**
         * Each when covers every constant and has no else, so adding a constant breaks the build
         * until all four mappers handle it.
         */
        fun GoalWeightType.getTitleRes(): Int =
            when (this) {
                CORRECT -> R.string.on_boarding_weight_goal_weight_strong
                TOO_LOW -> R.string.on_boarding_weight_goal_weight_too_low
                INCORRECT -> R.string.on_boarding_weight_goal_weight_incorrect
            }

        fun GoalWeightType.getDescriptionRes(): Int =
            when (this) {
                CORRECT -> R.string.on_boarding_weight_goal_weight_strong_desc
                TOO_LOW -> R.string.on_boarding_weight_goal_weight_too_low_desc
                INCORRECT -> R.string.on_boarding_weight_goal_weight_incorrect_desc
            }

        fun GoalWeightType.getEmoji(): String =
            when (this) {
                CORRECT -> "\uD83D\uDC9A"
                TOO_LOW -> "\u261D\uFE0F"
                INCORRECT -> "\uD83E\uDD14"
            }

        fun GoalWeightType.getColorRes(): Int =
            when (this) {
                CORRECT -> R.color.general_green_light_light
                TOO_LOW -> R.color.general_segment_c_14_light
                INCORRECT -> R.color.fair_pink_bg_goal_weight_incorrect
            }
    }
}
