package summary

import app.analytics.events.AnalyticsSource
import app.cycle3.SelneRo
import app.cycle3.TagPeriods
import calendar.CalendarEditSource
import com.gartavio.womancalendar.cycle.details.PelviTorSource
import events.SelneRoSource
import source.CycleDetailsSource
import source.CycleSummaryInfoSource
import summarycard.CycleSummaryCardView

/**
 * The older dayinfo cycle summary card's names for the card view that the built SelneRoCardPresenter drives:
 * each CycleSummaryCardView call goes to the method of the same meaning.
 */
interface CycleSummaryCardMvpView : CycleSummaryCardView {

    fun setSelneRo(selneRo: SelneRo)

    fun setFilledState()

    fun launchCalendarEdit(source: CalendarEditSource)

    fun launchSelneRoInfo(source: CycleSummaryInfoSource)

    fun launchPelviTor(dalnoVikInfo: TagPeriods, source: CycleDetailsSource)

    fun setCardVisible(isVisible: Boolean)

    override fun showSummary(selneRo: SelneRo) = setSelneRo(selneRo)

    override fun showData() = setFilledState()

    override fun openPelviTor(dalnoVikInfo: TagPeriods, source: PelviTorSource) = launchPelviTor(dalnoVikInfo, source)

    override fun openSelneRoInfo(source: SelneRoSource) = launchSelneRoInfo(source)

    override fun openCalendarEdit(source: AnalyticsSource) = launchCalendarEdit(source)
}
