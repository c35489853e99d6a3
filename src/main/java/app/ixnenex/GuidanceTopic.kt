/*
 * Guidance topics, each tied to the string resource holding its label.
 */
package app.ixnenex

import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

enum class GuidanceTopic(@StringRes val stringRes: Int) {
    BODY(R.string.cycle_decode_guidance_topic_body),
    MIND(R.string.cycle_decode_guidance_topic_mental),
    NUTRITION(R.string.cycle_decode_guidance_topic_nutrition)
}
