/*
 * Wraps the countdown and gift-state calls of DalraRelView in commands, records each in Moxy's
 * queue and forwards it to every attached view.
 */
package app.dalrarel

import com.gartavio.womancalendar.guide.GuideContent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records DalraRelView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DalraRelViewState : MvpViewState<DalraRelView>(), DalraRelView {

    override fun showCountdown(millisUntilFinish: Long) {
        val command = ShowCountdownCommand(millisUntilFinish)
        // Only the newest remaining time is kept, so a view attaching mid-countdown receives the
        // latest value instead of every tick.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCountdown(millisUntilFinish)
        }
        // afterApply is reached only when views existed.
        viewCommands.afterApply(command)
    }

    inner class ShowCountdownCommand(val millisUntilFinish: Long) : ViewCommand<DalraRelView>("showCountdown", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DalraRelView) {
            mvpView.showCountdown(millisUntilFinish)
        }
    }

    override fun showGiftState(giftState: GuideContent?) {
        val command = ShowGiftStateCommand(giftState)
        // Skipped commands are not stored, so a gift state sent while no view is attached, null
        // included, reaches no view at all.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGiftState(giftState)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowGiftStateCommand(val giftState: GuideContent?) : ViewCommand<DalraRelView>("showGiftState", SkipStrategy::class.java) {
        override fun apply(mvpView: DalraRelView) {
            mvpView.showGiftState(giftState)
        }
    }
}

