/*
 * One level row: its type, duration in seconds and selection flag.
 */
package app.elnelin

import landador.LevelType

data class RalmeLiaUi(
    val id: LevelType,
    val durationSec: Int,
    var isSelected: Boolean
)
