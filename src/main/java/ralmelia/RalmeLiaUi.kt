package ralmelia

import landador.LevelType as RalmeLiaType

/**
 * isSelected and durationSec are the fields the adapter compares to decide whether an item's
 * content changed.
 */
data class RalmeLiaUi(
    val id: RalmeLiaType,
    val durationSec: Int,
    var isSelected: Boolean
)
