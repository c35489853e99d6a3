/*
 * Spiral reminder kinds; SpiralReminder reads NONE when nothing is stored.
 */
package dradario

enum class DradarioType {
    NONE, HORMONAL, COPPER
}
