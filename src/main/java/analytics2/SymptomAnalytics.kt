/*
 * Holds the analytics label used when reporting the PCOS symptom.
 */
package analytics2

enum class SymptomAnalytics(val analyticsName: String) {
    PCOS("PCOS"),
}
