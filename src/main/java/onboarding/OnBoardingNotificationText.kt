/*
 * Maps each SymptomDay to the title and body text of its onboarding notification. Both whens list
 * all six entries without an else, so adding a new entry fails to compile until it is handled
 * here.
 */
package onboarding

import android.content.Context
import androidx.annotation.StringRes
import app.meta.SymptomDay
import com.gartavio.womancalendar.R

object OnBoardingNotificationText {
    /**
     * Returns String?, since SYMPTOM_DAY_2 has no title and gets null.
     */
    fun getTitle(context: Context, type: SymptomDay) = when (type) {
        SymptomDay.SYMPTOM_DAY_1 -> context.getString(R.string.on_boarding_reminder_1_title)
        SymptomDay.SYMPTOM_DAY_2 -> null
        SymptomDay.SYMPTOM_DAY_3 -> context.getString(R.string.on_boarding_reminder_3_title)
        SymptomDay.SYMPTOM_DAY_4 -> context.getString(R.string.on_boarding_reminder_4_title)
        SymptomDay.SYMPTOM_DAY_5 -> context.getString(R.string.on_boarding_reminder_5_title)
        SymptomDay.SYMPTOM_DAY_6 -> context.getString(R.string.on_boarding_reminder_6_title)
    }

    @StringRes
    fun getTextResId(type: SymptomDay): Int = when (type) {
        SymptomDay.SYMPTOM_DAY_1 -> R.string.on_boarding_reminder_1_text
        SymptomDay.SYMPTOM_DAY_2 -> R.string.on_boarding_reminder_2_text
        SymptomDay.SYMPTOM_DAY_3 -> R.string.on_boarding_reminder_3_text
        SymptomDay.SYMPTOM_DAY_4 -> R.string.on_boarding_reminder_4_text
        SymptomDay.SYMPTOM_DAY_5 -> R.string.on_boarding_reminder_5_text
        SymptomDay.SYMPTOM_DAY_6 -> R.string.on_boarding_reminder_6_text
    }
}
