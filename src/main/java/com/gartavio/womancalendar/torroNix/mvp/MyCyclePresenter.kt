/*
 * Drives a week-paged cycle calendar screen. It keeps a list of loaded weeks, a selected date and
 * a cached today, and pushes week lists, day info, insight cards and hints to the view. On first
 * attach, initCalendar selects today and then loads the calendar month range and the week of today
 * on IO. It switches to Main to show them before it handles a pending shortcut action or the
 * repeat reminder popup. Prediction updates from a long-lived flow call refreshWeeksInfo, which
 * reloads every loaded week, and swiping onto the first or last loaded week adds one more week on
 * that side. Hint display is ordered through doAsHappyPath, depending on whether the log symptoms
 * hint is still pending.
 */
package com.gartavio.womancalendar.torroNix.mvp

import analytics.TrackEventUseCase
import assessment.Assessment
import app.feature.HasActiveProfileUseCase as IsConceptionContentAvailableUseCase
import app.experiments.CycleDecodeSixPagesAvailableUseCase as IsCycleDecodeSixPagesAvailableUseCase
import app.experiments.DailyCheckinsAnotherPreviewAvailableUseCase as IsDailyCheckinsAnotherPreviewAvailableUseCase
import app.experiments.DailyTasksAvailableUseCase as IsDailyTasksAvailableUseCase
import app.feature.IsDateValidForProfileUseCase as IsSymptomLevelsAvailableUseCase
import analysistype.AnalysisType
import insight.InsightType
import app.analytics.conception.ConceptionSource
import app.cycle.interactor.GetCycleCalendarRangeUseCase
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesWeekUseCase
import app.cycle4.CycleStartUseCase
import cycle.decode2.GetCycleDecodeTopicOfDayUseCase
import cycle.decode2.ObserveCycleDecodeCardsUseCase
import cycle.decode2.SelectCycleDecodeDayCardsUseCase
import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import app.cycle.CycleDayInfo
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import dayselection.DaySelectEvent
import dayselection.DayType
import cycle.decode.CycleDecodeCard
import decodeevent.CycleDecodeOpenEvent
import decodeevent.CycleDecodeSource
import app.hint.usecase.ShouldShowHintUseCase as CanShowHintUseCase
import app.hint.usecase.MarkHintShownUseCase as MarkHintAsShownUseCase
import app.symptoms.SymptomLogMode as HintType
import app.torronix.ShortcutAction as CycleAction
import app.torronix.ShortcutAction.Companion.isAddNoteAction
import app.torronix.ShortcutAction.Companion.isEditCycleAction
import app.torronix.ShortcutAction.Companion.toNoteSource
import app.viewstate.CycleCalendarView
import calendar.cycle.UpdateReason
import predictions.UpdateStage
import notes.Note
import app.notes.interactor.GetAllNotesForDatesUseCase
import app.analytics.calendar.AnalyticsScreen as EditNotesSource
import domain.partner.interactor.IsPartnerModeRemoteEnabledUseCase as IsPartnerModeAvailableUseCase
import app.analytics.events.AnalyticsSource as EditPeriodSource
import app.prediction.PredictionFlowUseCase as SubscribeToUpdatePredictionUseCase
import cycle.model.CycleType as PredictionUpdateType
import app.onboarding4.GetProfileUseCase
import app.reminder2.CanShowRepeatReminderUseCase
import com.gartavio.womancalendar.banners.slots.slotS.VirtualSlotS
import banners.virtual.DefaultSlotContext as DefaultSlotConfig
import slotext.showSlot
import app.story.StoryListUseCase as GetStoriesUseCase
import app.analytics.events.LogSymptomStoryEvent as LogSymptomsEvent
import app.analytics.events.AnalyticsScreen as StorySource
import app.library.HasAnyTagsUseCase
import app.tips.CycleDecodeTipClosed
import app.tips.CycleDecodeTipViewed
import app.tips.LoggingTipClosed
import app.tips.LoggingTipViewed
import analytics.events.UserPropertiesEvent as UserProperties
import app.beldebex.BeldeBexInfo as WeekInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.MvpPresenter
import moxy.presenterScope

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.TemporalAdjusters

import java.util.TreeMap

import kotlin.time.Duration.Companion.milliseconds

/**
 * Extends the Moxy MvpPresenter, so viewState forwards commands to the attached CycleCalendarView,
 * and coroutines launched in presenterScope are cancelled when the presenter is destroyed.
 */
class MyCyclePresenter(
    private val isConceptionContentAvailableUseCase: IsConceptionContentAvailableUseCase,
    private val subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
    private val isSymptomLevelsAvailableUseCase: IsSymptomLevelsAvailableUseCase,
    private val canShowRepeatReminderUseCase: CanShowRepeatReminderUseCase,
    private val getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase,
    private val getDaysOfCyclesWeekUseCase: GetDaysOfCyclesWeekUseCase,
    private val getAllNotesForDatesUseCase: GetAllNotesForDatesUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
    private val markHintAsShownUseCase: MarkHintAsShownUseCase,
    private val getPrevCycleUseCase: CycleStartUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val canShowHintUseCase: CanShowHintUseCase,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val hasAnyTagsUseCase: HasAnyTagsUseCase,
    private val virtualSlotS: VirtualSlotS,
    private val isDailyTasksAvailableUseCase: IsDailyTasksAvailableUseCase,
    private val isPartnerModeAvailableUseCase: IsPartnerModeAvailableUseCase,
    private val isCycleDecodeSixPagesAvailableUseCase: IsCycleDecodeSixPagesAvailableUseCase,
    private val observeCycleDecodeCardsUseCase: ObserveCycleDecodeCardsUseCase,
    private val getCycleDecodeTopicOfDayUseCase: GetCycleDecodeTopicOfDayUseCase,
    private val selectCycleDecodeDayCardsUseCase: SelectCycleDecodeDayCardsUseCase,
    private val isDailyCheckinsAnotherPreviewAvailableUseCase: IsDailyCheckinsAnotherPreviewAvailableUseCase,
) : MvpPresenter<CycleCalendarView>() {

    // Holds the running refreshWeeksInfo job, so a new refresh cancels the previous one and
    // onDestroy can stop it.
    private var weekInfoJob: Job? = null
    // The collection of prediction updates; it is replaced, after cancelling the old one, each
    // time subscribeToUpdatePredictions runs.
    private var subscriptionJob: Job? = null
    // A pending shortcut action, consumed once after the calendar is initialized;
    // handleMyCycleAction clears it after handling.
    private var myCycleAction: CycleAction? = null
    // Passed into every CycleDayInfo the presenter builds; it stays null when today is not in a
    // loaded week or no previous cycle or its info is found.
    private var lastCompletedCycle: CycleInfo? = null

    // Fixed at construction, unlike today, which refreshToday can advance; initCalendar passes it
    // to the calendar range use case.
    private val yearMonth: YearMonth = YearMonth.now()
    private var today: LocalDate = LocalDate.now()
    // Ordered from earliest to latest week, so a list index equals the pager index used by
    // onWeekChanged and scrollToSelectedWeek.
    internal var weekInfos: List<WeekInfo> = listOf(WeekInfo.createCurrentWeek())
    internal var selectedDate: LocalDate = LocalDate.now()
    internal var decodeCards: List<CycleDecodeCard> = emptyList()
    // Bounds the months that a swipe may move the selection into; initCalendar replaces it with
    // the range loaded on IO.
    private var monthRange: Pair<YearMonth, YearMonth> = GetCycleCalendarRangeUseCase.rangeAround(yearMonth)

    internal fun getToday(): LocalDate = today

    /**
     * The month range around the month of date, as the presenter starts with the range around the
     * current month (InitCalendarContinuation).
     */
    internal fun setMonthRange(date: LocalDate) {
        monthRange = GetCycleCalendarRangeUseCase.rangeAround(YearMonth.from(date))
    }

    fun onEmptyStateAnalysisClicked() {
        openScreen(EditNotesSource.EMPTY_STATE_ANALYSIS)
    }

    fun onDayInfoAnalyticsClicked() {
        // Premium users only get a data refresh; everyone else is sent to the paywall with this
        // label.
        if (isPremium()) {
            viewState.notifyDataChanged()
            return
        }
        viewState.openPayWall("Day Info Analytics")
    }

    fun onCycleDecodeClicked() {
        // For non-premium users the click does nothing.
        if (isPremium()) {
            viewState.notifyDataChanged()
        }
    }

    fun onDateSelectionRestored() {
        // Reapplies the kept selection and jumps to its week without animation.
        setDate(selectedDate)
        scrollToSelectedWeek(false)
    }

    fun onCalendarClicked() {
        viewState.showPaywallBanner()
    }

    fun onTodayRestored() {
        // Selects the cached today and scrolls with the default smooth animation.
        setDate(today)
        scrollToSelectedWeek()
    }

    fun onHappyPathRequested() {
        // While the log symptoms hint is pending, the cycle decode hint gets the first chance and
        // falls back to the log symptoms hint itself.
        doAsHappyPath(
            onHappyPath = { showLogSymptomHintIfPossible() },
            onHintPending = { showCycleDecodeHintIfPossible() }
        )
    }

    fun onWeekChanged(index: Int, weekStartDate: LocalDate) {
        // The week at index 0 is the first and the one at index weekInfos.size - 1 is the last;
        // with a single loaded week both are true.
        val isFirstWeek = index == 0
        val isLastWeek = index + 1 == weekInfos.size
        val dayOfWeek = selectedDate.dayOfWeek

        val currentWeekInfo = findWeekInfo(selectedDate)
        val currentStartDate = currentWeekInfo?.dateStart

        // true when swiped to a later week, false when swiped to an earlier one
        val direction: Boolean? =
            if ((!isLastWeek || !isFirstWeek) && currentStartDate != null && weekStartDate != currentStartDate) {
                // The guard fails, leaving direction null, when a single week is loaded, when the
                // selected date is in no loaded week, or when the page shown is the selected week
                // itself; then no new date is chosen.
                when {
                    weekStartDate.isBefore(currentStartDate) -> false
                    weekStartDate.isAfter(currentStartDate) -> true
                    else -> null
                }
            } else {
                null
            }

        // Keeps the weekday of the old selection. For example, a selected Wednesday and a swipe to
        // a week starting on Monday give that Monday plus two days.
        val dateToSelect = direction
            ?.let { weekStartDate.with(TemporalAdjusters.nextOrSame(dayOfWeek)) }

        val yearMonth = dateToSelect?.let { YearMonth.from(it) }
        val startYearMonth = monthRange.first
        val endYearMonth = monthRange.second
        // A null yearMonth (no new date) always passes, and the bounds are inclusive; with a range
        // of March to May, a date in June fails.
        val isCorrectRange = yearMonth == null ||
                !yearMonth.isBefore(startYearMonth) && !yearMonth.isAfter(endYearMonth)

        // An out-of-range swipe neither changes the selection nor loads more weeks.
        if (!isCorrectRange) {
            return
        }

        if (dateToSelect != null && dateToSelect != selectedDate) {
            setDate(dateToSelect)
        }

        // Reaching an edge week loads one more week on that side, so the pager can keep paging.
        if (isFirstWeek || isLastWeek) {
            loadWeeksAround(
                date = selectedDate,
                requestPrevious = isFirstWeek,
                requestNext = isLastWeek
            )
        }
    }

    override fun attachView(view: CycleCalendarView?) {
        // The cached today is refreshed on every attach, so a view that comes back after midnight
        // gets the new date before any hint logic runs.
        super.attachView(view)
        refreshToday()
        doAsHappyPath(onHintPending = {
            if (!canShowHint(HintType.CYCLE_DECODE) && canShowHint(HintType.LOG_SYMPTOMS)) {
                showLogSymptomHintIfPossible()
            }
        })
    }

    fun startStoriesViewer(analyticsStorySource: StorySource) {
        // selectedDate is read when the coroutine runs. An empty story list opens nothing, and
        // only the first story is opened.
        presenterScope.launch(Dispatchers.IO) {
            val param = GetStoriesUseCase.StoryRequest.Fetch(app.billing.StorySource.DAYINFO, selectedDate)
            val stories = getStoriesUseCase.executeOrDefault(param, emptyList())
            withContext(Dispatchers.Main) {
                stories.firstOrNull()?.let { viewState.openStory(it.id, selectedDate, analyticsStorySource, false) }
            }
        }
    }

    fun setMyCycleAction(myCycleAction: CycleAction?) {
        this.myCycleAction = myCycleAction
    }

    fun openDayInfoForNextDate() {
        val weekInfo = findWeekInfo(selectedDate)
        // cycleDay is null when the selected date is outside the loaded weeks, and then the
        // selected date is passed on.
        val cycleDay = weekInfo?.cycleMap?.get(selectedDate)
        // On a period day the period is edited instead of started at the date
        val dateToSelect = if (cycleDay != null && cycleDay.dayType == 1) {
            null
        } else {
            selectedDate
        }
        // A null date is what openDayInfo also passes in edit mode.
        viewState.openPeriodStart(EditPeriodSource.DAY_INFO, dateToSelect)
    }

    fun openDayInfo(isEdit: Boolean) {
        // Edit mode passes no date; otherwise the period start screen receives the selected date.
        val dateToSelect = if (isEdit) {
            null
        } else {
            selectedDate
        }
        viewState.openPeriodStart(EditPeriodSource.DAY_INFO, dateToSelect)
    }

    fun showDayInfoDetails() {
        // Works on today's cycle day, not the selected one, and does nothing if today is not in a
        // loaded week.
        val cycleDay = getCycleDayOrNull() ?: return
        val cycleDecodeCard = findCycleDecodeCard(cycleDay)
        // When no card matches, the analytics topic falls back to the topic of the day, which may
        // itself be null.
        val topic = cycleDecodeCard?.topic ?: getCycleDecodeTopicOfDayUseCase.execute(cycleDay, null)
        trackEventUseCase.trackWithDefault(CycleDecodeOpenEvent(CycleDecodeSource.DAY_INFO, topic), null)
        viewState.showCycleDayDetails(cycleDay)
    }

    fun onCycleDecodeTipViewed() {
        trackEventUseCase.trackWithDefault(CycleDecodeTipViewed(), null)
    }

    fun onCycleDecodeHintClicked() {
        // The hint is marked shown before the details open, so it is not offered again.
        markHintAsShownUseCase.execute(HintType.CYCLE_DECODE, null)
        showDayInfoDetails()
    }

    override fun onDestroy() {
        // Both jobs are cancelled explicitly before the superclass tears down the presenter.
        weekInfoJob?.cancel()
        subscriptionJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The hint check runs on IO, while initCalendar starts straight after it; the order of
        // their Main callbacks is not fixed.
        doAsHappyPath(
            onHappyPath = {
                if (!canShowHint(HintType.LOG_SYMPTOMS)) {
                    hideHints()
                }
            },
            onHintPending = {}
        )
        // The callback runs on Main after the first week is loaded and shown, so handling an
        // action can rely on weekInfos and selectedDate.
        initCalendar {
            observeCycleDecodeCards()
            if (myCycleAction != null) {
                handleMyCycleAction()
            } else {
                // The popup check runs only when no shortcut action was pending.
                checkQuasaTraShow { canShow ->
                    if (canShow) {
                        viewState.showPopupHint()
                    }
                }
            }
        }
        // Starts listening without waiting for initCalendar to finish; showDataLoading follows the
        // synchronous view calls made by setDate.
        subscribeToUpdatePredictions()
        viewState.setNotesEnabled(true)
        viewState.showDataLoading()
    }

    fun onDateSelected(selectedDate: LocalDate) {
        // Reselecting the current date is ignored, and neither analytics nor a view update is
        // sent.
        if (selectedDate != this.selectedDate) {
            // The day type is relative to the cached today.
            val dayType = selectedDate.getDayType()
            trackEventUseCase.trackWithDefault(DaySelectEvent(dayType), null)
            setDate(selectedDate)
        }
    }

    fun onLoggingTipViewed() {
        trackEventUseCase.trackWithDefault(LoggingTipViewed(), null)
    }

    fun onLogSymptomsRequested() {
        // Passes true so that LoggingTipClosed is not tracked when the user goes on to log
        // symptoms.
        onLogSymptomsHintClosed(true)
        onLogSymptomsClicked()
    }

    fun onLogSymptomsClicked() {
        trackEventUseCase.trackWithDefault(LogSymptomsEvent(LogSymptomsEvent.SymptomStorySource.DAY_INFO), null)
        openScreen(EditNotesSource.DAY_INFO)
    }

    fun onCycleDecodeTipClosed() {
        markHintAsShownUseCase.execute(HintType.CYCLE_DECODE, null)
        trackEventUseCase.trackWithDefault(CycleDecodeTipClosed(), null)
        showLogSymptomHintIfPossible()
    }

    fun onLogSymptomsHintClosed(isLogScreenRequested: Boolean = false) {
        if (!isLogScreenRequested) {
            trackEventUseCase.trackWithDefault(LoggingTipClosed(), null)
        }
        // Marking the hint shown, setting the user property and showing the slot happen on every
        // close, whatever the argument.
        markHintAsShownUseCase.execute(HintType.LOG_SYMPTOMS, null)
        trackLogSymptomsHintShown()
        triggerSlotS()
    }

    private fun loadWeeksAround(
        date: LocalDate,
        requestPrevious: Boolean,
        requestNext: Boolean,
        onUpdated: () -> Unit = {}
    ) {
        // The added weeks are the weeks containing date minus and plus seven days; both are
        // requested in sequence on IO.
        presenterScope.launch(Dispatchers.IO) {
            val previousWeek = if (requestPrevious) {
                getWeekInfo(GetDaysOfCyclesWeekUseCase.WeekSelection.Current(date.minusWeeks(1)))
            } else {
                null
            }
            val nextWeek = if (requestNext) {
                getWeekInfo(GetDaysOfCyclesWeekUseCase.WeekSelection.Current(date.plusWeeks(1)))
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                // Earlier weeks are prepended and later weeks appended to keep the order.
                // Prepending shifts every index by one, so the selected week is scrolled to again
                // without animation.
                weekInfos = listOfNotNull(previousWeek) + weekInfos + listOfNotNull(nextWeek)
                viewState.showWeeks(weekInfos)
                scrollToSelectedWeek(false)
                onUpdated()
            }
        }
    }

    private fun addDailyTasksCard(cardTypes: MutableList<AnalysisType>) {
        // Without the feature nothing is inserted.
        if (!isDailyTasksAvailableUseCase.execute(Unit, false)) {
            return
        }

        val i = cardTypes.indexOf(AnalysisType.PREGNANCY_PLAN)
        // DAILY_TASKS goes right after PREGNANCY_PLAN, or first when it is absent. For example,
        // [PREGNANCY_PLAN, CONCEPTION, ANALYSIS] becomes [PREGNANCY_PLAN, DAILY_TASKS, CONCEPTION,
        // ANALYSIS].
        val position = if (i >= 0) {
            i + 1
        } else {
            0
        }

        cardTypes.add(position, AnalysisType.DAILY_TASKS)
    }

    private fun handleMyCycleAction() {
        myCycleAction?.let { action ->
            when {
                action.isEditCycleAction() -> openDayInfo(true)
                action.isAddNoteAction() -> openScreen(action.toNoteSource())
                action == CycleAction.PCOS_ASSESSMENT -> viewState.showAssessment(Assessment.PCOS)
                action == CycleAction.ABOUT_CONCEPTION -> viewState.openSubscription(ConceptionSource.NOTIFICATION)
                action == CycleAction.SHOW_FIRST_STORY -> showFirstStory()
                action == CycleAction.PREV_CYCLE_DETAILS -> launchLastCycleDetails()
            }
        }
        // Cleared unconditionally, so an action runs at most once per presenter.
        myCycleAction = null
    }

    internal fun refreshWeeksInfo(updateReason: UpdateReason = UpdateReason.OTHER, onUpdated: () -> Unit = {}) {
        // Only the latest refresh may finish; a cancelled one never reaches its view updates or
        // onUpdated.
        weekInfoJob?.cancel()
        weekInfoJob = presenterScope.launch(Dispatchers.IO) {
            // Reads weekInfos as it was when the job started; weeks loaded later are not refreshed
            // here.
            val newWeekInfos = weekInfos.map { weekInfo ->
                getWeekInfo(GetDaysOfCyclesWeekUseCase.WeekSelection.Current(weekInfo.dateStart))
            }
            // weekInfos must be assigned before getLastCompletedCycle, which looks up today in it.
            // It is assigned on Main, so weeks added and dates selected meanwhile are kept.
            withContext(Dispatchers.Main) {
                // Weeks matched by dateStart take the fresh maps. The rest keep their old info,
                // and createWeekInfo also recomputes the selected-date marker.
                weekInfos = weekInfos.map { weekInfo ->
                    newWeekInfos.firstOrNull { it.dateStart == weekInfo.dateStart }
                        ?.let { createWeekInfo(it.cycleMap, it.notesMap) } ?: weekInfo
                }
            }
            lastCompletedCycle = getLastCompletedCycle()
            loadCycleDecodeCards()
            delay(150.milliseconds)
            withContext(Dispatchers.Main) {
                viewState.showWeeks(weekInfos)
                updateDayInfo(selectedDate, updateReason)
                onUpdated()
            }
        }
    }

    private fun canShowHint(hintType: HintType): Boolean {
        return canShowHintUseCase.executeOrDefault(hintType, false)
    }

    private fun updateCardsList() {
        // The cards are built in a fixed order: conception cards, symptom levels for the selected
        // date, then analysis, the two tests, daily tasks and partner mode.
        val cardsList = arrayListOf<AnalysisType>().apply {

            if (isConceptionContentAvailableUseCase.executeOrDefault(null, false)) {
                add(AnalysisType.PREGNANCY_PLAN)
                add(AnalysisType.CONCEPTION)
            }

            if (isSymptomLevelsAvailableUseCase.executeOrDefault(selectedDate, false)) {
                add(AnalysisType.SYMPTOM_LEVELS)
            }

            add(AnalysisType.ANALYSIS)
            addAll(listOf(AnalysisType.TIREDNESS_TEST, AnalysisType.PCOS_TEST))
            addDailyTasksCard(this)

            if (isPartnerModeAvailableUseCase.execute(Unit, false)) {
                add(AnalysisType.PARTNER_MODE)
            }

        }
        // Each AnalysisType becomes the InsightType with the same name, and types without such an
        // entry are dropped. With no optional feature the view gets the entries named ANALYSIS,
        // TIREDNESS_TEST and PCOS_TEST.
        viewState.showCards(cardsList.mapNotNull { type -> InsightType.entries.firstOrNull { it.name == type.name } })
        updateNoteAnalysisCardState()
    }

    private fun checkQuasaTraShow(onChecked: (Boolean) -> Unit) {
        presenterScope.launch(Dispatchers.IO) {
            // A failed check defaults to false, which hides the popup.
            val canShow = canShowRepeatReminderUseCase.executeOrDefault(null, false)
            withContext(Dispatchers.Main) {
                onChecked(canShow)
            }
        }
    }

    private fun scrollToSelectedWeek(isSmooth: Boolean = true) {
        val weekInfo = findWeekInfo(selectedDate)
        // indexOf(null) is -1, so nothing scrolls when the selected date is not in a loaded week.
        val index = weekInfos.indexOf(weekInfo)
        if (index >= 0) {
            viewState.scrollToWeek(index, isSmooth)
        }
    }

    // Runs onHintPending while the log symptoms hint can still be shown, onHappyPath otherwise
    private fun doAsHappyPath(onHappyPath: () -> Unit = {}, onHintPending: () -> Unit) {
        presenterScope.launch(Dispatchers.IO) {
            val canShowLogSymptomsHint = canShowHint(HintType.LOG_SYMPTOMS)
            withContext(Dispatchers.Main) {
                if (canShowLogSymptomsHint) {
                    onHintPending()
                } else {
                    onHappyPath()
                }
            }
        }
    }

    private fun showCycleDecodeHintIfPossible() {
        presenterScope.launch(Dispatchers.IO) {
            // After the pause, the cycle decode hint is shown if allowed; otherwise control passes
            // on to the log symptoms hint check.
            delay(800.milliseconds)
            val canShow = canShowHint(HintType.CYCLE_DECODE)
            withContext(Dispatchers.Main) {
                if (canShow) {
                    viewState.showCycleDecodeHint()
                } else {
                    showLogSymptomHintIfPossible()
                }
            }
        }
    }

    private fun showFirstStory() {
        viewState.openStories(StorySource.NOTIFICATION)
    }

    internal fun filterCards(cards: List<CycleDecodeCard>): List<CycleDecodeCard> {
        // Either every card is kept or none is; an empty result makes findCycleDecodeCard return
        // null for every day.
        if (isCycleDecodeSixPagesAvailableUseCase.execute(Unit, false)) {
            return cards
        }
        return emptyList()
    }

    private fun showLogSymptomHintIfPossible() {
        presenterScope.launch(Dispatchers.IO) {
            // The hint flag is checked again after the pause, and the flow is finished only if the
            // log symptoms hint can still show.
            delay(800.milliseconds)
            val canShow = canShowHint(HintType.LOG_SYMPTOMS)
            withContext(Dispatchers.Main) {
                if (canShow) {
                    viewState.finishFlow()
                }
            }
        }
    }

    private fun findWeekInfo(date: LocalDate): WeekInfo? {
        // Both bounds are inclusive and the first matching week is returned; the bounds are the
        // trimmed ones set by createWeekInfo.
        return weekInfos.firstOrNull { weekInfo ->
            date >= weekInfo.dateStart && date <= weekInfo.dateEnd
        }
    }

    // Cycle decode cards are shown for today only
    private fun findCycleDecodeCard(cycleDay: CycleDay): CycleDecodeCard? {
        if (decodeCards.isEmpty() || cycleDay.date != today) {
            return null
        }
        // A day without a topic has no card, and the first selected card whose topic equals the
        // day's topic is returned.
        val topic = getCycleDecodeTopicOfDayUseCase.execute(cycleDay, null) ?: return null
        val param = SelectCycleDecodeDayCardsUseCase.Param(cycleDay, decodeCards)
        return selectCycleDecodeDayCardsUseCase.execute(param, emptyList())
            .firstOrNull { card -> card.topic == topic }
    }

    private fun subscribeToUpdatePredictions() {
        subscriptionJob?.cancel()
        // Null emissions are skipped. catch also covers exceptions thrown in onPredictionUpdated,
        // and after one is printed the flow completes and no further updates arrive.
        subscriptionJob = subscribeToUpdatePredictionUseCase.executeFlow(Unit).filterNotNull()
            .onEach { updatePredictionType -> onPredictionUpdated(updatePredictionType) }
            .catch { error -> error.printStackTrace() }
            .launchIn(presenterScope)
    }

    private suspend fun getLastCompletedCycle(): CycleInfo? {
        // Each missing step returns null: today not loaded, no previous cycle, or no info for it.
        val cycleDay = findWeekInfo(today)?.cycleMap?.get(today) ?: return null
        val prevCycle = getPrevCycleUseCase.executeOrDefault(cycleDay.cycleInfo.cycleEntity, null) ?: return null
        return getCycleInfoUseCase.executeOrDefault(prevCycle, null)
    }

    private fun LocalDate.getDayType(): DayType {
        // Dates are compared with the cached today; for example, the day before today is PAST and
        // the day after is FUTURE.
        return when {
            this == today -> DayType.TODAY
            isBefore(today) -> DayType.PAST
            else -> DayType.FUTURE
        }
    }

    private fun getCycleDayOrNull(): CycleDay? {
        // Always today's cycle day, whatever date is selected.
        val weekInfo = findWeekInfo(today)
        return weekInfo?.cycleMap?.get(today)
    }

    private fun trackLogSymptomsHintShown() {
        val userProperties = UserProperties.builder()
            .setLogSymptomsHintShown(true)
            .build()
        trackEventUseCase.trackWithDefault(userProperties, null)
    }

    internal suspend fun getWeekInfo(param: GetDaysOfCyclesWeekUseCase.WeekSelection): WeekInfo {
        // Seeds every date of the requested week with null and passes that map as the second
        // argument of executeOrDefault; notes are then loaded for exactly the keys that come back.
        val emptyDays = TreeMap<LocalDate, CycleDay?>(param.days().associateWith { null })
        val daysWithCycleInfo = getDaysOfCyclesWeekUseCase.executeOrDefault(param, emptyDays)
        // The note dates are the keys returned by the week use case, so notes and cycle days cover
        // the same dates.
        val notes = getAllNotesForDatesUseCase.executeOrDefault(daysWithCycleInfo.keys.toList(), emptyMap())
        return createWeekInfo(daysWithCycleInfo, notes)
    }

    private fun triggerSlotS() {
        // Runs on Dispatchers.Default. Both slot callbacks end by hiding the hints.
        presenterScope.launch(Dispatchers.Default) {
            virtualSlotS.showSlot(
                DefaultSlotConfig,
                { _, _ -> hideHints() },
                { hideHints() }
            )
        }
    }

    private fun initCalendar(onInitialized: () -> Unit) {
        // Marked initial so day info is not built before any week is loaded; updateDayInfo runs
        // later, once the week is in place.
        setDate(today, true)
        trackEventUseCase.trackWithDefault(DaySelectEvent(DayType.TODAY), null)
        presenterScope.launch(Dispatchers.IO) {
            // The current range is passed as the default, so a failed load keeps the range around
            // the current month.
            monthRange = getCycleCalendarRangeUseCase.execute(yearMonth, monthRange)
            val weekInfo = getWeekInfo(GetDaysOfCyclesWeekUseCase.WeekSelection.Current(today))
            // Replaces whatever weeks were there with the single week of today.
            weekInfos = listOf(weekInfo)
            lastCompletedCycle = getLastCompletedCycle()
            loadCycleDecodeCards()
            withContext(Dispatchers.Main) {
                viewState.showWeeks(weekInfos)
                updateDayInfo(selectedDate)
                onInitialized()
            }
        }
    }

    private fun updateNoteAnalysisCardState() {
        // Reads the tag state on IO and enables the add action on Main only when tags exist.
        presenterScope.launch(Dispatchers.IO) {
            val hasAnyTags = hasAnyTagsUseCase.executeOrDefault(null, false)
            val isAnotherPreviewAvailable = isDailyCheckinsAnotherPreviewAvailableUseCase.execute(Unit, false)

            withContext(Dispatchers.Main) {
                viewState.setAddEnabled(hasAnyTags)
            }
        }
    }

    private fun hideHints() {
        viewState.hideHints()
    }

    private fun onPredictionUpdated(updatePredictionType: PredictionUpdateType) {
        // A cycle update also shows the week summary, and a notes update refreshes the add action
        // state first.
        val updateReason = when (updatePredictionType) {
            is PredictionUpdateType.Cycle -> {
                viewState.showWeekSummary()
                UpdateReason.CYCLE
            }
            is PredictionUpdateType.Notes -> {
                updateNoteAnalysisCardState()
                UpdateReason.SYMPTOMS
            }
        }
        // Both prediction types end in a full week refresh carrying the matching reason. The cycle
        // day hides its content for that reason; the update stage played afterwards shows it again.
        refreshWeeksInfo(updateReason) { viewState.showStage(UpdateStage.DONE) }
    }

    // A missing profile counts as not premium.
    private fun isPremium() = getProfileUseCase.execute(null, null)?.isPremium ?: false

    private fun setDate(date: LocalDate, isInitial: Boolean = false) {
        // selectedDate must be set first, because updateCalendarDays (through createWeekInfo) and
        // updateCardsList read it.
        selectedDate = date
        viewState.selectDate(date)
        // Delete is disabled only on the cached today.
        viewState.setDeleteEnabled(date != today)

        updateCalendarDays()
        if (!isInitial) {
            updateDayInfo(date)
        }

        updateCardsList()
        viewState.showDayDetails(date)
        viewState.updateSelectedDate(date)

        // Compares with the system date at call time rather than the cached today; for example,
        // after midnight without a refreshToday, yesterday's tomorrow already counts as not in the
        // future.
        val isInFuture = date.isAfter(LocalDate.now())
        viewState.setNotesEnabled(!isInFuture)
    }

    private fun launchLastCycleDetails() {
        val param = GetDalnoVikInfoKtUseCase.ChartFilter.Limited(2, 0)
        presenterScope.launch(Dispatchers.IO) {
            try {
                // The last chart of the returned list is shown; an empty list shows nothing, and
                // exceptions are printed instead of reaching the view.
                val chartInfoList = getDalnoVikInfoUseCase.executeOrDefault(param, emptyList())
                val lastDalnoVikInfo = chartInfoList.lastOrNull()
                withContext(Dispatchers.Main) {
                    if (lastDalnoVikInfo != null) {
                        viewState.showChart(lastDalnoVikInfo, CycleDetailsSource.CYCLES_HISTORY_DAY_INFO)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openScreen(source: EditNotesSource) {
        // The editor always opens for the selected date, with the source given by the caller.
        viewState.openDayEditor(selectedDate, source)
    }

    private fun updateCalendarDays() {
        // The week maps are reused unchanged; only the selected-date marker moves to the week
        // containing the new selectedDate.
        val newWeekInfos = weekInfos.map { weekInfo -> createWeekInfo(weekInfo.cycleMap, weekInfo.notesMap) }
        weekInfos = newWeekInfos
        viewState.showWeeks(newWeekInfos)
    }

    private suspend fun loadCycleDecodeCards() {
        // Suspends until the first non-null card list arrives and uses only that list; later
        // changes are handled by observeCycleDecodeCards.
        val cards = observeCycleDecodeCardsUseCase.executeFlow(Unit).filterNotNull().first()
        decodeCards = filterCards(cards)
    }

    internal fun updateDayInfo(date: LocalDate, updateReason: UpdateReason = UpdateReason.OTHER) {
        val weekInfo = findWeekInfo(date)
        // The last argument passed to updateCycleDay is always false here.
        viewState.updateCycleDay(buildDayInfo(date, weekInfo), updateReason, false)
    }

    private fun buildDayInfo(date: LocalDate, weekInfo: WeekInfo?): CycleDayInfo {
        // cycleDay is null when the date is outside the loaded weeks, and a decode card can exist
        // only for today.
        val cycleDay = weekInfo?.cycleMap?.get(date)
        val cycleDecodeCard = cycleDay?.let { findCycleDecodeCard(it) }
        return CycleDayInfo(date, cycleDay, lastCompletedCycle, cycleDecodeCard)
    }

    private fun createWeekInfo(
        daysWithCycleInfo: TreeMap<LocalDate, CycleDay?>,
        notes: Map<LocalDate, List<Note>>
    ): WeekInfo {
        // TreeMap keys are sorted, so these are the earliest and latest dates; an empty map throws
        // NoSuchElementException here.
        var startDate = daysWithCycleInfo.firstKey()
        var endDate = daysWithCycleInfo.lastKey()
        // The first and last entries of the map are left out of the week bounds
        startDate = daysWithCycleInfo.higherKey(startDate) ?: startDate
        endDate = daysWithCycleInfo.lowerKey(endDate) ?: endDate
        // The week marks the selection only when selectedDate lies within the trimmed bounds,
        // inclusive.
        val weekSelectedDate = if (selectedDate >= startDate && selectedDate <= endDate) {
            selectedDate
        } else {
            null
        }
        return WeekInfo(startDate, endDate, daysWithCycleInfo, notes, weekSelectedDate)
    }

    private fun refreshToday() {
        val now = LocalDate.now()
        // Unchanged days are a no-op; yearMonth and monthRange are not moved along with today.
        if (today == now) return

        today = now
        viewState.setToday(today)
    }

    private fun observeCycleDecodeCards() {
        presenterScope.launch(Dispatchers.IO) {
            // Keeps collecting for the presenter's lifetime, filtering each list the same way as
            // loadCycleDecodeCards.
            observeCycleDecodeCardsUseCase.executeFlow(Unit).filterNotNull()
                .map { cards -> filterCards(cards) }
                .collect { cards ->
                    if (cards != decodeCards) {
                        decodeCards = cards
                        withContext(Dispatchers.Main) {
                            updateDayInfo(selectedDate)
                        }
                    }
                }
        }
    }
}
