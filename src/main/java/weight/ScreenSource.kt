/*
 * Source screens, each carrying the label returned by getAnalyticsName.
 */
package weight

enum class ScreenSource(private val analyticsName: String) {
    WEIGHT_MONITOR("Weight Monitor"), SYMPTOMS("Symptoms Screen"), ONBOARDING("Onboarding");

    fun getAnalyticsName(): String {
        return analyticsName
    }
}
