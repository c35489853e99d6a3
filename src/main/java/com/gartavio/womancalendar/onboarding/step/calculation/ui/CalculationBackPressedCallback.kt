/*
 * Swallows every back press, since it is created enabled and its handler does nothing.
 */
package com.gartavio.womancalendar.onboarding.step.calculation.ui

import androidx.activity.OnBackPressedCallback

class CalculationBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        //no implementation
    }
}
