/*
 * Both calls use Skip, so each one reaches only the views attached when it is made.
 */
package ku

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface FreeThemesPromoView : MvpView {

    @Skip
    fun openSettings()

    @Skip
    fun close()
}
