/*
 * Enumerates weight actions; ADD is its only value.
 */
package app.weight.format

enum class WeightAction {
    ADD
}
