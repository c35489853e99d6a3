/*
 * Intro screen view whose openNextScreen command is never replayed to views that attach later.
 */
package userchoices

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface IntroUserChoicesView : MvpView {

    @Skip
    fun openNextScreen()
}
