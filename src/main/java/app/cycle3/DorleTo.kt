/*
 * Normal-or-not verdict that CycleSummary attaches to its cycle and period lengths.
 */
package app.cycle3

enum class DorleTo {
    NORMAL,
    ABNORML
}
