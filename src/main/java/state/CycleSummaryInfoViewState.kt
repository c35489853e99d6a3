package state

import moxy.MvpView
import moxy.viewstate.MvpViewState

/**
 * View state of the cycle summary info screen. Its view has no commands, so there is nothing to
 * record or replay.
 */
class CycleSummaryInfoViewState : MvpViewState<MvpView>(), MvpView
