/*
 * Enum of item actions; ADD is its only value.
 */
package ui.basaltemp

enum class ItemAction {
    ADD
}
