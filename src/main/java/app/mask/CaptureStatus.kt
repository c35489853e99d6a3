/*
 * Names the three states of a capture: armed, torn by a draw, or unkeepable.
 */
package app.mask

internal enum class CaptureStatus {
    ARMED,
    TORN_BY_DRAW,
    UNKEEPABLE,
}
