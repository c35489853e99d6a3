/*
 * Lifestyle answers parsed from onboarding text, where NONE means the answer was not recognised.
 */
package onboarding7

enum class Lifestyle {
    MOBILE,
    SEDENTARY,
    HARD_TO_ANSWER,
    NONE;

    companion object {

        /**
         * Matches exact, case-sensitive strings, so "mobile", null or any other text yields NONE.
         */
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
