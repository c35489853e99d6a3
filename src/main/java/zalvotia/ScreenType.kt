/*
 * Screens identified by the label that is sent to analytics.
 */
package zalvotia

enum class ScreenType(val analyticsName: String) {
    BASAL_TEMPERATURE_TRACKER("BTT"),
    SYMPTOMS("Symptoms Screen"),
}
