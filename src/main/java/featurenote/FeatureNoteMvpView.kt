/*
 * Feature note visibility, where only the latest setVisible call is replayed.
 */
package featurenote

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FeatureNoteMvpView : MvpView {

    @AddToEndSingle
    fun setVisible(isVisible: Boolean)
}
