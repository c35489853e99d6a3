/*
 * Feature flags where every constant keeps the defaults: banned, with no language list.
 */
package features

enum class AppFeature(
    val isBanned: Boolean = true,
    val langsList: List<String> = emptyList()
) {
    LOG_SYMPTOMS,
    CYCLE_DECODE
}
