/*
 * Moxy view showing one assessment; only the latest one is kept for replay.
 */
package entryview

import assessment.Assessment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AssessmentEntryView : MvpView {

    @AddToEndSingle
    fun showAssessment(assessment: Assessment)
}
