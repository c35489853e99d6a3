/*
 * Lists the three illustration values a CardItem can carry.
 */
package app.matching

enum class Illustration {
    Cup, Pants, Coffee
}
