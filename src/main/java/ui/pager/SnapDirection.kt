package ui.pager

/**
 * Direction of a fling: [Start] below the minimum fling velocity, [Center] for a positive
 * velocity and [End] otherwise.
 */
@JvmInline
internal value class SnapDirection private constructor(val value: Int) {
    /**
     * The private constructor means only these three values can exist.
     */
    companion object {
        val Start = SnapDirection(0)
        val Center = SnapDirection(1)
        val End = SnapDirection(2)
    }
}
