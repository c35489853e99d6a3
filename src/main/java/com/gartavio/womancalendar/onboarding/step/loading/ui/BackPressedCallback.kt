package com.gartavio.womancalendar.onboarding.step.loading.ui

import androidx.activity.OnBackPressedCallback

// Consumes back presses without doing anything
class BackPressedCallback : OnBackPressedCallback(true) {

    /**
     * Enabled from construction, so it takes effect as soon as it is added.
     */
    override fun handleOnBackPressed() {}
}
