/*
 * Detaches the given listener from the DisplayManager so it stops receiving display callbacks.
 */
package ru.fp.sdk.corext

import android.hardware.display.DisplayManager

internal class DisplayListenerUnregister(
    private val displayManager: DisplayManager,
    private val listener: DisplayManager.DisplayListener
) {
    suspend operator fun invoke() {
        displayManager.unregisterDisplayListener(listener)
    }
}
