/*
 * Passes the stored isShown flag to onResult when run is called.
 */
package com.gartavio.womancalendar.torroNix.mvp

private class QuasaTraShowContinuation(
    private val onResult: (isShown: Boolean) -> Unit,
    private val isShown: Boolean
) {
    fun run() {
        onResult(isShown)
    }
}
