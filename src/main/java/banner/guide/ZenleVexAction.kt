/*
 * Actions for the ZenleVex flow: launch its activity carrying a GuideContent, or close.
 */
package banner.guide

import com.gartavio.womancalendar.guide.GuideContent

sealed interface ZenleVexAction {
    data class LaunchZenleVexActivity(val giftState: GuideContent) : ZenleVexAction
    data object Close : ZenleVexAction
}
