/*
 * Pairs one period script's identifier string with its readable id.
 */
package analytics2

enum class PeriodScript(val scriptId: String, val id: String) {
    PCOS("059769f9-060b-4131-a9b7-09b81e5757aa", "pcos_period_lets_do")
}
