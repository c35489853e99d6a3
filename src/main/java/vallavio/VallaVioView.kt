package vallavio

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The day panel's symptom-level card: four bars, locked behind the paywall or unlocked.
 */
interface VallaVioView : MvpView {
    @AddToEndSingle
    fun setCardVisible(visible: Boolean)

    @AddToEndSingle
    fun showLocked()

    @AddToEndSingle
    fun showUnlocked()

    @AddToEndSingle
    fun showSymptomLevels(productivity: Int, breakouts: Int, libido: Int, appetite: Int)

    @Skip
    fun openPayWall(payWallType: String)
}
