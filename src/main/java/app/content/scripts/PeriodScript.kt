/*
 * Period scripts, each pairing a script identifier string with a nullable second id.
 */
package app.content.scripts

enum class PeriodScript(val scriptId: String, val id: String?) {
    PCOS("059769f9-060b-4131-a9b7-09b81e5757aa", "pcos_period_lets_do")
}
