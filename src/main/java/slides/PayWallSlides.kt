package slides

/**
 * Slide orders of the main paywall. A slide is its number (0 to 3); each variant starts with the
 * slide its caller asked for and keeps the others in order.
 */
object PayWallSlides {
    val DEFAULT_SLIDES: List<Int> = listOf(0, 1, 2, 3)
    val FIRST_VARIANT_SLIDES: List<Int> = listOf(1, 0, 2, 3)
    val SECOND_VARIANT_SLIDES: List<Int> = listOf(2, 0, 1, 3)
    val THIRD_VARIANT_SLIDES: List<Int> = listOf(3, 0, 1, 2)
}
