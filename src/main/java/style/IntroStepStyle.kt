/*
 * Maps each IntroStep to its background colour, icon and title resources through three exhaustive
 * when expressions, one per resource kind.
 */
package style

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R
import step.IntroStep

/**
 * Background colour, icon and title of each intro step.
 */
object IntroStepStyle {

    /**
     * Each when has no else branch, so a new IntroStep entry stops compilation until all three
     * functions map it.
     */
    @ColorRes
    fun backgroundColor(step: IntroStep): Int = when (step) {
        IntroStep.TRACK_CYCLE -> R.color.both_main
    }

    @DrawableRes
    fun iconRes(step: IntroStep): Int = when (step) {
        IntroStep.TRACK_CYCLE -> R.drawable.ic_intro_track_cycle
    }

    @StringRes
    fun titleRes(step: IntroStep): Int = when (step) {
        IntroStep.TRACK_CYCLE -> R.string.intro_step_track_cycle
    }
}
