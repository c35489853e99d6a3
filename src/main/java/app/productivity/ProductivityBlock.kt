/*
 * Defines the three productivity labels that a cycle day can be classified into.
 */
package app.productivity

enum class ProductivityBlock {
    LEAVE_ME_ALONE, UNSTOPPABLE, LOW_PATIENCE
}
