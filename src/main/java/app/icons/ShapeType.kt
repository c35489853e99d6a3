/*
 * Lists the outline styles that toBrush turns into Compose shapes.
 */
package app.icons

enum class ShapeType {
    CIRCLE,
    ROUNDED_CORNER,
    RECTANGLE
}
