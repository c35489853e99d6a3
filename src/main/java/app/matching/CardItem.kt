/*
 * Immutable card value whose CardState defaults to Hidden when not given.
 */
package app.matching

data class CardItem(
    val id: Int,
    val pairId: Int,
    val illustration: Illustration,
    val state: CardState = CardState.Hidden
)
