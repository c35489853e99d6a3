/*
 * Two modes, both taking the defaults: isBanned true and an empty langsList.
 */
package app.symptoms

enum class SymptomLogMode(val isBanned: Boolean = true, val langsList: List<String> = emptyList()) {
    LOG_SYMPTOMS,
    CYCLE_DECODE
}
