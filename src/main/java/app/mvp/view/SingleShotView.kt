/*
 * Moxy view whose three events are OneExecution: delivered once, not replayed to reattached views.
 */
package app.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SingleShotView : MvpView {

    @OneExecution
    fun onFirstEvent()

    @OneExecution
    fun onSecondEvent()

    @OneExecution
    fun onThirdEvent()
}
