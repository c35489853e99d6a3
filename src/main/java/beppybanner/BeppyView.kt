/*
 * Moxy view with one command, openLink, run under the skip strategy.
 */
package beppybanner

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface BeppyView : MvpView {
    @Skip
    fun openLink(link: String)
}
