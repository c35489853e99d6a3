/*
 * Lists health goals with their analytics labels, and turns stored goal codes and goal selections
 * into values. fromCode and pregnancyScore depend only on their arguments. The two lists set which
 * goals each kind of question offers and in what order.
 */
package app.dradario

enum class HealthGoal(val analyticsName: String) {
	GET_PREGNANT_IN_NEAR_FUTURE("Get pregnant in the near future"),
	GET_PREGNANT_IN_TWO_YEARS("Get pregnant in the near future"),
	GET_PREGNANT_LATER("Get pregnant, but not right now"),
	GET_PREGNANT_NOT_IN_TWO_YEARS("Get pregnant, but not right now"),
	TRACK_PERIOD("Track my period"),
	UNDERSTAND_BODY("Understand my body"),
	LOSE_WEIGHT("Lose weight"),
	ENHANCE_SEX_LIFE("Enhance my sex life"),
	DECODE_DISCHARGE("Decode my discharge"),
	NONE("None of the above");

	companion object HealthGoalFactory {
		/**
		 * Codes 2 and 4 give GET_PREGNANT_IN_TWO_YEARS and 5 gives GET_PREGNANT_NOT_IN_TWO_YEARS.
		 * Any other code, including 0 or a negative one, gives TRACK_PERIOD.
		 */
		fun fromCode(goal: Int): HealthGoal {
			return when (goal) {
				2, 4 -> GET_PREGNANT_IN_TWO_YEARS
				5 -> GET_PREGNANT_NOT_IN_TWO_YEARS
				else -> TRACK_PERIOD
			}
		}

		/**
		 * Leaves out ENHANCE_SEX_LIFE, which multiChoiceGoals includes, and also the NEAR_FUTURE
		 * and LATER pregnancy goals.
		 */
		val singleChoiceGoals = listOf(
			GET_PREGNANT_IN_TWO_YEARS,
			GET_PREGNANT_NOT_IN_TWO_YEARS,
			TRACK_PERIOD,
			UNDERSTAND_BODY,
			LOSE_WEIGHT,
			DECODE_DISCHARGE,
			NONE
		)

		val multiChoiceGoals = listOf(
			GET_PREGNANT_IN_TWO_YEARS,
			GET_PREGNANT_NOT_IN_TWO_YEARS,
			TRACK_PERIOD,
			UNDERSTAND_BODY,
			ENHANCE_SEX_LIFE,
			LOSE_WEIGHT,
			DECODE_DISCHARGE,
			NONE
		)

		/**
		 * Returns 4 if either near-term pregnancy goal is selected, and 0 otherwise. For example,
		 * [TRACK_PERIOD, GET_PREGNANT_IN_TWO_YEARS] gives 4, while [GET_PREGNANT_LATER] or an
		 * empty list gives 0.
		 */
		fun pregnancyScore(multiChoiceGoals: List<HealthGoal>): Int {
			return when {
				multiChoiceGoals.contains(GET_PREGNANT_IN_NEAR_FUTURE) -> 4
				multiChoiceGoals.contains(GET_PREGNANT_IN_TWO_YEARS) -> 4
				multiChoiceGoals.contains(GET_PREGNANT_LATER) -> 0
				multiChoiceGoals.contains(GET_PREGNANT_NOT_IN_TWO_YEARS) -> 0
				else -> 0
			}
		}
	}
}
