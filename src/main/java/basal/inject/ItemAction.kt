/*
 * Names the single item action, ADD.
 */
package basal.inject

enum class ItemAction {
    ADD
}
