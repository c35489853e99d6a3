/*
 * Holds a boolean fixed at construction, and run calls exactly one of the two callbacks based on
 * it.
 */
package com.gartavio.womancalendar.torroNix.mvp

private class HappyPathContinuation(
    private val isHappyPath: Boolean,
    private val onHappyPath: () -> Unit,
    private val onOtherPath: () -> Unit
) {
    fun run() {
        if (isHappyPath)
            onHappyPath()
        else
            onOtherPath()
    }
}
