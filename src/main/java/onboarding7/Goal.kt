/*
 * Onboarding goals, each carrying its analytics label, plus preset goal lists and two lookups. One
 * lookup turns a multi-choice selection into a pregnancy priority, and the other maps an integer
 * goal code to a goal. GET_PREGNANT_IN_NEAR_FUTURE and GET_PREGNANT_LATER appear in neither preset
 * list, although getPregnancyPriority still checks for them.
 */
package onboarding7

enum class Goal(val analyticsName: String) {
    GET_PREGNANT_IN_NEAR_FUTURE("Get pregnant in the near future"),
    GET_PREGNANT_IN_TWO_YEARS("Get pregnant in the near future"),
    GET_PREGNANT_LATER("Get pregnant, but not right now"),
    GET_PREGNANT_NOT_IN_TWO_YEARS("Get pregnant, but not right now"),
    TRACK_PERIOD("Track my period"),
    UNDERSTAND_BODY("Understand my body"),
    LOSE_WEIGHT("Lose weight"),
    ENHANCE_SEX_LIFE("Enhance my sex life"),
    DECODE_DISCHARGE("Decode my discharge"),
    EAT_ACCORDING_TO_CYCLE("Eat according to the cycle"),
    BE_MORE_PRODUCTIVE("Be more productive"),
    WORK_OUT_ACCORDING_TO_CYCLE("Work out according to the cycle"),
    LIVE_BY_FEMALE_CALENDAR("Live by the female calendar, not the male one"),
    NONE("None of the above");

    companion object {

        val defaultGoals = listOf(
            GET_PREGNANT_IN_TWO_YEARS,
            GET_PREGNANT_NOT_IN_TWO_YEARS,
            Goal.TRACK_PERIOD,
            EAT_ACCORDING_TO_CYCLE,
            BE_MORE_PRODUCTIVE,
            UNDERSTAND_BODY,
            WORK_OUT_ACCORDING_TO_CYCLE,
            LOSE_WEIGHT,
            DECODE_DISCHARGE,
            LIVE_BY_FEMALE_CALENDAR,
            NONE,
        )

        /**
         * Matches defaultGoals in the same order, except that ENHANCE_SEX_LIFE is added after
         * UNDERSTAND_BODY.
         */
        val fullGoals = listOf(
            GET_PREGNANT_IN_TWO_YEARS,
            GET_PREGNANT_NOT_IN_TWO_YEARS,
            Goal.TRACK_PERIOD,
            EAT_ACCORDING_TO_CYCLE,
            BE_MORE_PRODUCTIVE,
            UNDERSTAND_BODY,
            ENHANCE_SEX_LIFE,
            WORK_OUT_ACCORDING_TO_CYCLE,
            LOSE_WEIGHT,
            DECODE_DISCHARGE,
            LIVE_BY_FEMALE_CALENDAR,
            NONE,
        )

        /**
         * Returns 4 if the list holds either near-term pregnancy goal, and 0 otherwise, including
         * for an empty list. For example, [TRACK_PERIOD, GET_PREGNANT_IN_TWO_YEARS] gives 4.
         */
        fun getPregnancyPriority(multiChoiceGoals: List<Goal>): Int {
            return when {
                multiChoiceGoals.contains(GET_PREGNANT_IN_NEAR_FUTURE) -> 4
                multiChoiceGoals.contains(GET_PREGNANT_IN_TWO_YEARS) -> 4
                multiChoiceGoals.contains(GET_PREGNANT_LATER) -> 0
                multiChoiceGoals.contains(GET_PREGNANT_NOT_IN_TWO_YEARS) -> 0
                else -> 0
            }
        }

        /**
         * Codes 2 and 4 give GET_PREGNANT_IN_TWO_YEARS and code 5 gives
         * GET_PREGNANT_NOT_IN_TWO_YEARS. Any other code, such as 0, 3 or a negative value, falls
         * back to TRACK_PERIOD.
         */
        fun fromGoalCode(goal: Int): Goal {
            return when (goal) {
                4, 2 -> GET_PREGNANT_IN_TWO_YEARS
                5 -> GET_PREGNANT_NOT_IN_TWO_YEARS
                else -> TRACK_PERIOD
            }
        }
    }
}
