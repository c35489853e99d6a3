/*
 * Three fixed menu sections; ordinals follow the declaration order shown.
 */
package app.navigation

enum class MenuSection {
    MY_CYCLE,
    SETTINGS,
    SELFCARE,
}
