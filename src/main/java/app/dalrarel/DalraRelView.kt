package app.dalrarel

import com.gartavio.womancalendar.guide.GuideContent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The gift guide countdown screen.
 */
interface DalraRelView : MvpView {

    @AddToEndSingle
    fun showCountdown(millisUntilFinish: Long)

    /**
     * Hands the result to the parent; null means closed without a guide state.
     */
    @Skip
    fun showGiftState(giftState: GuideContent?)
}
