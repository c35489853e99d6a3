/*
 * Declares the single command the streak presenter sends its screen.
 */
package com.gartavio.womancalendar.symptom.streak.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SymptomStreakView : MvpView {

    /**
     * Delivered once, then dropped, so recreated screens aren't closed again.
     */
    @OneExecution
    fun close()
}
