/*
 * Maps each screen constant to a fixed label held in analyticsName. The label need not match the
 * constant name: ALL carries "Stories Page", and DAY_INFO and DAY_INFO_V2 carry different labels.
 */
package app.analytics.events

enum class AnalyticsScreen(val analyticsName: String) {
    NOTIFICATION("Notification"),
    DAY_INFO("DayScreen"),
    SELFCARE("SelfCare"),
    ALL("Stories Page"),
    PREMIUM_ONBOARDING("Premium Onboarding"),
    DEEPLINK("DeepLink"),
    CALENDAR("Calendar"),
    DAY_INFO_V2("DayInfo"),
    PCOS_TEST("PCOS Test"),
    ABOUT_CONCEPTION("About Conception Screen"),
    CYCLE_DAY_LEARN_MORE("Cycle day Learn more"),
    SELFCARE_TOOLS("Self-Care Instruments"),
    SELFCARE_TESTS("Self-Care Tests"),
    NOT_ALONE_SCREEN("Not Alone Screen")
}
