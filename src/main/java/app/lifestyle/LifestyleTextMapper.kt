/*
 * Maps each Lifestyle value to the string resources used for the lifestyle statement's label,
 * title and subtitle, so the fragment only has to pass the value in.
 */
package app.lifestyle

import androidx.annotation.StringRes
import onboarding7.Lifestyle
import com.gartavio.womancalendar.R

object LifestyleTextMapper {

    @StringRes
    fun getTitleRes(lifestyle: Lifestyle): Int {
        // There is no else branch, so adding a Lifestyle value stops this from compiling until
        // that value is given a title.
        return when (lifestyle) {
            Lifestyle.MOBILE -> R.string.on_boarding_premium_lifestyle_title_high_level
            Lifestyle.SEDENTARY -> R.string.on_boarding_premium_lifestyle_title_low_level
            Lifestyle.HARD_TO_ANSWER -> R.string.on_boarding_premium_lifestyle_title_unknown_level
            Lifestyle.NONE -> R.string.on_boarding_premium_lifestyle_title_skipped
        }
    }

    @StringRes
    fun getSubtitleRes(lifestyle: Lifestyle): Int {
        // Only SEDENTARY has its own subtitle. MOBILE, HARD_TO_ANSWER, NONE and any value added
        // later fall back to the generic one.
        return when (lifestyle) {
            Lifestyle.SEDENTARY -> R.string.on_boarding_premium_lifestyle_subtitle_low_level
            else -> R.string.on_boarding_premium_lifestyle_subtitle
        }
    }

    @StringRes
    fun getLabelRes(lifestyle: Lifestyle): Int {
        // This is exhaustive like getTitleRes, so a new Lifestyle value also needs a label here.
        return when (lifestyle) {
            Lifestyle.MOBILE -> R.string.on_boarding_premium_lifestyle_mobile
            Lifestyle.SEDENTARY -> R.string.on_boarding_premium_lifestyle_sedentary
            Lifestyle.HARD_TO_ANSWER -> R.string.on_boarding_premium_lifestyle_hard_to_answer
            Lifestyle.NONE -> R.string.on_boarding_premium_lifestyle_skipped
        }
    }
}
