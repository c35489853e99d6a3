/*
 * Medication options, each identified by the label it is reported under in analytics.
 */
package onboarding7

enum class Medication(val analyticsName: String) {
    VITAMINS("Vitamins"),
    DIETARY_SUPPLEMENT("Dietary Supplement"),
    ANTIBIOTICS("Antibiotics"),
    OTHER_MEDICATIONS("Other Medications"),
    SEDATIVES("Sedatives"),
    ANTIHISTAMINES("Antihistamines"),
    NONE("No Medications");

    companion object {
        /**
         * Scans the entries in declaration order and returns the first one whose label equals the
         * argument. Null or an unknown label yields NONE, just as "No Medications" does.
         */
        fun fromAnalyticsName(analyticsName: String?): Medication {
            return entries.firstOrNull {
                it.analyticsName == analyticsName
            } ?: NONE
        }
    }
}
