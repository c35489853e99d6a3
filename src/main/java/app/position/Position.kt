/*
 * Enumerates four positions: two vertical sides, plus start and end.
 */
package app.position

enum class Position {
    TOP,
    BOTTOM,
    START,
    END
}
