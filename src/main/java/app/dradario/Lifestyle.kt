/*
 * Converts a lifestyle answer string into an enum value by exact, case-sensitive match. For
 * example, "mobile" or null gives NONE.
 */
package app.dradario

enum class Lifestyle {
	MOBILE,
	SEDENTARY,
	HARD_TO_ANSWER,
	NONE;

	companion object LifestyleFactory {
		fun fromAnswer(lifestyleAnswer: String?): Lifestyle {
			return when (lifestyleAnswer) {
				"Mobile" -> MOBILE
				"Sedentary" -> SEDENTARY
				"Hard to Answer" -> HARD_TO_ANSWER
				else -> NONE
			}
		}
	}
}
