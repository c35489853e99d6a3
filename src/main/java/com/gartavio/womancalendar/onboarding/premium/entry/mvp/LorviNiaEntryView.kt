package com.gartavio.womancalendar.onboarding.premium.entry.mvp

import moxy.MvpView

/**
 * View of the premium onboarding entry screen. The screen only hosts the steps, so it takes no
 * commands from its presenter.
 */
interface LorviNiaEntryView : MvpView
