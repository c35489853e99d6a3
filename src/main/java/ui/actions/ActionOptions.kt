package ui.actions

import c2.e_2

data class ActionOptions(
    val painter: e_2,
    val onClick: () -> Unit,
    val predicate: () -> Boolean
)
