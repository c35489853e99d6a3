package viewerstate

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import support.SupportType
import symptoms.SyteRenResult

/**
 * Both commands are one-off navigation, delivered only to an attached view.
 */
interface QuestionSymptomsView : MvpView {

    @Skip
    fun showSupportFragment(supportType: SupportType, questionResult: SyteRenResult)

    @Skip
    fun finishWithResult(questionResult: SyteRenResult)
}
