package com.gartavio.womancalendar.onboarding.premium.entry.mvp

import moxy.viewstate.MvpViewState

/**
 * LorviNiaEntryView has no commands, so there is nothing to record or replay.
 */
class LorviNiaEntryViewState : MvpViewState<LorviNiaEntryView>(), LorviNiaEntryView
