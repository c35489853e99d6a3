/*
 * Builds the card presenter by hand from VallaVioCardModule with the app component's dependencies.
 * It attaches a view that counts symptom-level calls and tracks insight visibility, then switches
 * the selected date. The profile is paid and a cycle starting nine days ago is stored, so today
 * has levels. Selecting a date a year back must hide the insights, and selecting today again must
 * show levels a second time with visibility back on.
 */
package com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp

import analysisui.AnalysisView
import app.cycle3.Cycle
import app.cycle3.CyclePhase
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.dradario.Benefit
import app.symptoms.di.VallaVioCardModule
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class VallaVioCardPresenterTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theCardShowsAgainOnADateWithLevelsAfterADateWithout() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // The levels are for premium users: this one holds an active app subscription.
        profiles.current = profiles.current.apply {
            timestamp = LocalDateTime.now()
            subscriptions = listOf(Benefit.app)
        }
        // Today is day 10 of a cycle; a year ago there was none.
        val start = LocalDate.now().minusDays(9)
        runBlocking { component.getCycleRepository().insertAll(listOf(Cycle(-1, start, start.plusDays(4), IntegerList()))) }
        // The presenter as VallaVioComponent builds it.
        val module = VallaVioCardModule()
        val storage = component.getKeyValueStorage()
        // Each provider is called with instances from the same component, so the use cases read
        // the repository where the cycle was just inserted.
        val presenter = module.providePresenter(
            component.getGetProfileUseCase(),
            module.provideGetHormoneLevelsUseCase(
                module.provideFindCycleUseCase(component.getCycleRepository(), component.getCyclePredictor()),
                component.getCycleInfoUseCase(), component.getCycleUseCase()
            ),
            component.getCycleUseCase(),
            module.provideIsCyclePhaseOnTodayYouAreExpectingAvailableUseCase(
                storage, component.getTrackEventUseCase(), module.provideGetValidationSplitTestGroupUseCase(storage)
            )
        )
        // Written by the view callbacks. visible starts true, so a later false can only come from
        // the presenter hiding the insights.
        var visible = true
        var levelsShown = 0
        presenter.attachView(object : AnalysisView {
            override fun showLoading() {}
            override fun showEmptyState() {}
            override fun showContent() {}
            override fun showPayWall(payWallType: String) {}
            override fun setInsightsVisible(isVisible: Boolean) { visible = isVisible }
            override fun showCyclePhase(phase: CyclePhase) {}
            override fun showSymptomLevels(productivity: Int, breakouts: Int, libido: Int, appetite: Int) { levelsShown++ }
        })
        // Attaching alone loads today's levels: the count reaching 1 shows that.
        assertNotNull(waitFor { true.takeIf { levelsShown == 1 } })

        presenter.onDateSelected(LocalDate.now().minusYears(1))
        // A year back there is no cycle, so the presenter must set the insights invisible.
        assertNotNull(waitFor { true.takeIf { !visible } })
        presenter.onDateSelected(LocalDate.now())
        // Returning to today must call showSymptomLevels again, so the count reaches 2, and must
        // turn visibility back on.
        assertNotNull(waitFor { true.takeIf { levelsShown == 2 } })
        assertTrue(visible)
    }
}
