/*
 * Moxy view for a results screen, extending GameResultView. Every command uses AddToEndSingle, so
 * the view state keeps only the latest call of each method and replays it when a view reattaches.
 */
package app.onboarding.meltato

import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import java.util.ArrayList

interface MeltaToView: GameResultView {

    @AddToEndSingle
    fun showCurrentWeight(currentWeight: Float, isMetricSystem: Boolean)

    @AddToEndSingle
    fun showSummary(lifestyle: AnswerOption2?, wellnessGoals: ArrayList<AnswerOption2>?, eatingPattern: AnswerOption2?)

    @AddToEndSingle
    fun showBmi(bmi: Double)

    @AddToEndSingle
    fun showWeight(weight: Float, isMetricSystem: Boolean)

    @AddToEndSingle
    fun showHeight(height: Double, isMetricSystem: Boolean)

}
