/*
 * Maps screens to the names reported to analytics; the strings differ from the constant names,
 * e.g. DAY_INFO reports "DayScreen" while DAY_INFO_V2 reports "DayInfo".
 */
package app.analytics.story

enum class ScreenName(val analyticsName: String) {
    NOTIFICATION ("Notification"),
    DAY_INFO ("DayScreen"),
    SELFCARE ("SelfCare"),
    ALL ("Stories Page"),
    PREMIUM_ONBOARDING ("Premium Onboarding"),
    DEEPLINK("DeepLink"),
    CALENDAR("Calendar"),
    DAY_INFO_V2("DayInfo"),
    PCOS_TEST("PCOS Test"),
    ABOUT_CONCEPTION("About Conception Screen"),
    CYCLE_DAY_LEARN_MORE("Cycle day Learn more")
}
