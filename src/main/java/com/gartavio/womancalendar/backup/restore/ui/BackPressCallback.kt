/*
 * Swallows back presses: the callback is enabled from construction and its handler does nothing.
 */
package com.gartavio.womancalendar.backup.restore.ui

import androidx.activity.OnBackPressedCallback

class BackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Disable work from back-button
    }
}
