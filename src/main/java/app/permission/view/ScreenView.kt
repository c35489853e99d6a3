/*
 * View contract with two one-shot commands; Moxy does not replay @Skip calls.
 */
package app.permission.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface ScreenView : MvpView {

    @Skip
    fun showScreen()

    @Skip
    fun close()
}
