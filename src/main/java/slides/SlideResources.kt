package slides

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

/**
 * Resources of each main paywall slide: slides 0 to 2 present symptom analysis, health reports
 * and themes; slide 3 shows its extra content instead of a subtitle.
 */
object SlideResources {

    @DrawableRes
    fun getBackgroundRes(slide: Int): Int = when (slide) {
        0 -> R.drawable.bg_paywall_slide_0
        1 -> R.drawable.bg_paywall_slide_1
        2 -> R.drawable.bg_paywall_slide_2
        else -> R.drawable.bg_paywall_slide_3
    }

    @DrawableRes
    fun getImageRes(slide: Int): Int = when (slide) {
        0 -> R.drawable.ic_paywall_analysis
        1 -> R.drawable.ic_paywall_health_report
        2 -> R.drawable.ic_paywall_themes
        else -> R.drawable.ic_fake_overlay_paywall_no_ads
    }

    @ColorRes
    fun getTitleColorRes(slide: Int): Int = R.color.both_white_100

    @ColorRes
    fun getSubtitleColorRes(slide: Int): Int = R.color.both_white_80

    @StringRes
    fun getSubtitleRes(slide: Int): Int = when (slide) {
        0 -> R.string.paywall_feature_symptom_analysis
        1 -> R.string.paywall_feature_report
        else -> R.string.paywall_feature_themes
    }
}
