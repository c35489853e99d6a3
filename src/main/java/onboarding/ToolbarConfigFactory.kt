/*
 * Builds a back-navigating toolbar with an optional ad skip button.
 */
package onboarding

import com.gartavio.womancalendar.R
import flow.ToolbarConfig

fun createSkipToolbarConfig(canSkip: Boolean): ToolbarConfig {
    // A null action leaves out the skip button.
    val skipAction = if (canSkip) ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_ad_skip) else null
    return ToolbarConfig(
        backNavigation = ToolbarConfig.BackNavigation.BACK,
        buttonAction = skipAction,
        false )
}
