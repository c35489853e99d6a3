/*
 * Two emphasis levels; in ordinal order PRIMARY comes before SECONDARY.
 */
package ui.badge

enum class Emphasis {
    PRIMARY,SECONDARY
}
