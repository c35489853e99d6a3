/*
 * Enumerates two phases, CONTRACT and RELAX, in declaration order.
 */
package app.landador

enum class ContractionPhase {
    CONTRACT,
    RELAX
}
