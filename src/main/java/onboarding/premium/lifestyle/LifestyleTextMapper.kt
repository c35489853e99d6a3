/*
 * Maps each Lifestyle value to the string resources for the label, title and subtitle of the
 * lifestyle statement step.
 */
package onboarding.premium.lifestyle

import com.gartavio.womancalendar.R
import onboarding7.Lifestyle

object LifestyleTextMapper {

    fun getTitleRes(lifestyle: Lifestyle): Int {
        // This when has no else branch, so it must stay exhaustive: a new Lifestyle constant fails
        // compilation until it gets a title here and a label below.
        return when (lifestyle) {
            Lifestyle.MOBILE -> R.string.on_boarding_premium_lifestyle_title_high_level
            Lifestyle.SEDENTARY -> R.string.on_boarding_premium_lifestyle_title_low_level
            Lifestyle.NONE -> R.string.on_boarding_premium_lifestyle_title_skipped
            Lifestyle.HARD_TO_ANSWER -> R.string.on_boarding_premium_lifestyle_title_unknown_level
        }
    }

    fun getSubtitleRes(lifestyle: Lifestyle): Int {
        // Only SEDENTARY gets its own subtitle, and MOBILE, NONE and HARD_TO_ANSWER all share the
        // default one.
        return when (lifestyle) {
            Lifestyle.SEDENTARY -> R.string.on_boarding_premium_lifestyle_subtitle_low_level
            else -> R.string.on_boarding_premium_lifestyle_subtitle
        }
    }

    fun getLifestyleRes(lifestyle: Lifestyle): Int {
        return when (lifestyle) {
            Lifestyle.MOBILE -> R.string.on_boarding_premium_lifestyle_mobile
            Lifestyle.SEDENTARY -> R.string.on_boarding_premium_lifestyle_sedentary
            Lifestyle.HARD_TO_ANSWER -> R.string.on_boarding_premium_lifestyle_hard_to_answer
            Lifestyle.NONE -> R.string.on_boarding_premium_lifestyle_skipped
        }
    }
}
