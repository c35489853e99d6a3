/*
 * Holds two plain constants, MAIN and STANDALONE, with no attached values.
 */
package screen

enum class ScreenMode {
    MAIN,
    STANDALONE
}
