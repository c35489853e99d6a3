/*
 * Names the two cycle types, regular and irregular, with no attached behaviour.
 */
package app.cycle3

enum class CycleType {
    REGULAR,
    IRREGULAR,
}
