package com.gartavio.womancalendar.onboarding.premium.entry.mvp

import moxy.MvpPresenter
import javax.inject.Inject

class LorviNiaEntryPresenter @Inject constructor() : MvpPresenter<LorviNiaEntryView>() {
    /**
     * The paywall that opened the premium onboarding; null until the activity sets it.
     */
    var payWallType: String? = null
}
