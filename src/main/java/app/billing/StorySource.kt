/*
 * Pairs each story source with a name and an analytics screen; DAYINFO and DAYINFO_CALENDAR share
 * the name dayinfo.
 */
package app.billing

import app.analytics.story.ScreenName

enum class StorySource(val sourceName: String, val analyticsSource: ScreenName) {
    DAYINFO("dayinfo", ScreenName.DAY_INFO),
    SELFCARE("selfcare", ScreenName.SELFCARE),
    DAYINFO_CALENDAR("dayinfo", ScreenName.CALENDAR),
}
