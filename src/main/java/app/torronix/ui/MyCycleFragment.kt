/*
 * Hosts a cycle screen made of a week pager, a cycle-day view, a story list, a column of analysis
 * cards and several Compose slots, and lets a moxy presenter drive it through the MyCycleView
 * overrides. The presenter calls the overrides to bind dates, weeks and card types or to open
 * other activities. The fragment's click, hint and activity-result handlers turn user actions back
 * into presenter calls. Cards are rebuilt as plain views in showCards and found again later by
 * their fixed ids, so the refresh methods reach only the cards currently shown. Order matters:
 * injection in onAttach, launcher registration in onCreate, and the lateinit binding only from
 * onCreateView on.
 */
package app.torronix.ui

import analysis.AnalysisItem
import app.analytics4.AnalyticsSource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.viewpager2.widget.ViewPager2
import app.content.scripts.EntryPoint as EntrySource
import app.content.scripts.ScriptTrigger as OnboardingEvent
import app.content.scripts.PeriodScript
import app.content.scripts.SymptomScript
import app.resources.AssistantLauncher as AssistantActivity
import app.slot.bottom.BottomSlotContent as BottomSlot
import app.analytics.events.AnalyticsSource as CycleScreen
import insight.InsightType as AnalysisType
import app.ui.profile.SectionType as ChartSource
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity
import com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import com.gartavio.womancalendar.torroNix.assistants.ui.AssistantEntryView
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView
import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView
import com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView
import com.gartavio.womancalendar.torroNix.mvp.MyCyclePresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView
import com.gartavio.womancalendar.statistics.analysis.screen.ui.NoteAnalysisActivity
import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import app.conception2.ConceptionContentCardView
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity
import assessment.Assessment
import renvivo.PartnerModeCard
import app.torronix.ShortcutAction as CycleAction
import app.analytics.conception.ConceptionSource
import app.cycle3.TagPeriods
import app.cycle3.CycleDay
import app.cycle.CycleDayInfo
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import dailytasks.card.DailyTasksCard
import ui.binding.HomeCalendarBindingBase
import app.date.DateFormatter
import app.pills.dialog.PillDialogFragment as ThemedDialogFragment
import hint.HintBuilder as HintDialog
import hint.HintDialogFragment
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.viewstate.CycleCalendarView as MyCycleView
import calendar.cycle.UpdateReason
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import org.threeten.bp.LocalDate
import app.ralrelio.PcosCardView
import quanovel.TorviRioCardView
import app.ui.profile.SectionType
import app.banner3.SlotQ
import app.banner.slot.SlotH
import slotstate.SlotState
import predictions.UpdateStage as Stage
import story.StorySource
import app.common.StoryId
import app.analytics.events.AnalyticsScreen
import onboarding7.AppTheme
import app.slot.header.HeaderSlotContent as TopSlot
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import app.util.setVisibilityAnimated
import app.util.view.clearViews
import app.beldebex.BeldeBexInfo as WeekInfo
import calendar.week.CalendarWeekAdapter as WeeksAdapter

class MyCycleFragment : MvpAppCompatFragment(), MyCycleView {

    /**
     * Injected theme; its isDark flag styles the hint and pill dialogs, and the whole object is
     * passed into every Compose slot.
     */
    @Inject
    lateinit var theme: AppTheme

    /**
     * Factory for the presenter; providePresenter reads it when the moxyPresenter delegate needs
     * an instance, so injection must already have run by then.
     */
    @Inject
    lateinit var presenterProvider: Provider<MyCyclePresenter>

    /**
     * Delegated presenter that receives every user action; it is first read in onViewCreated and
     * later handlers, after onAttach has injected the provider.
     */
    private val presenter by moxyPresenter { providePresenter() }

    /**
     * Results come back to onPayWallResult. The same launcher is handed to the cycle length,
     * VallaVio and tiredness cards, so paywalls those cards open also report here.
     */
    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>
    private lateinit var noopLauncher: ActivityResultLauncher<Intent>
    /**
     * Launched by openDayEditor for the symptom list screen.
     */
    private lateinit var symptomLogLauncher: ActivityResultLauncher<Intent>
    /**
     * Launched by openStory for the story viewer.
     */
    private lateinit var storyViewerLauncher: ActivityResultLauncher<Intent>
    /**
     * Launched by openPeriodStart and also handed to the cycle length and SelneRo cards, which can
     * open the calendar editor themselves.
     */
    private lateinit var calendarEditLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills theme and presenterProvider before the fragment
        // moves further through its lifecycle and before the presenter delegate can ask for an
        // instance.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started; doing it
        // in onCreate meets that. Every launcher is lateinit, so a launch before this point would
        // throw.
        registerActivityLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, which the fragment manager adds itself. The
        // binding field is set only here, so any view method the presenter calls before
        // onCreateView would throw on the lateinit.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_my_cycle, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The story list and the week pager are wired first. The widget or shortcut action from
        // the arguments is passed to the presenter last, once the pager already has its adapter
        // and page callback.
        setupStories()
        setupPager()
        readCalendarArguments()

        binding.btnToday.setOnClickListener { onTodayClick(it) }
        // The first lambda handles the cycle-day view's action and the second receives a boolean
        // toggle; both only forward to the presenter.
        binding.cycleDay.setListeners({ onPaywallAction() }, { onPaywallToggle(it) })
        binding.storyList.setSource(StorySource.DAYINFO)
        binding.storyList.setSymptomsStoryCallback { onSymptomsStoryShown() }

        binding.slotDCompose.apply {
            // The header slot keeps its composition until the view tree's lifecycle is destroyed,
            // not merely until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { TopSlot(theme, onSlotStateChanged = {}) }
        }

        binding.slotJCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The bottom slot reports its state, and applyBottomPadding reserves room under the
            // content while it is visible.
            setContent { BottomSlot(theme, onSlotStateChanged = { applyBottomPadding(it) }) }
        }

        binding.fabEdit.setOnClickListener { onFabEditClick(it) }

        // savedInstanceState is non-null only when the fragment is recreated, so the presenter
        // hears about a restored date selection only in that case.
        savedInstanceState?.let { presenter.onDateSelectionRestored() }
    }

    fun scrollToTopDelayed() {
        // Waits 150 ms before the smooth scroll to the top.
        binding.scrollView.postDelayed({ binding.scrollView.smoothScrollTo(0, 0) }, 150L)
    }

    override fun showDayDetails(selectedDate: LocalDate) {
        // Does nothing while the fragment has no context, for example after it is detached.
        context?.let {
            val formattedDate = DateFormatter.formatDateFull(it, selectedDate)
            binding.tvSelectedDate.text = formattedDate
        }
    }

    /**
     * Each getter returns null when showCards did not add that card, so only the cards on screen
     * are refreshed.
     */
    override fun showWeekSummary() {
        getVallaVioCard()?.resumePresenter()
        getCycleSummaryCard()?.reloadData()
        getCycleLengthCard()?.initComponentsForStart()
        getLansaNexCard()?.refreshHistory()
    }

    override fun resetScroll() {
        // Looks for an existing entry view so that repeated calls add at most one.
        val addMark = binding.llDailyContent.children.find {
            it is AssistantEntryView
        }
        if (addMark == null) {
            // Inserted at index 0, so the entry view sits above the rest of the daily content, and
            // its MVP delegate is tied to this fragment's.
            binding.llDailyContent.addView(AssistantEntryView(requireActivity()).apply {
                attachMvpDelegate(this@MyCycleFragment.mvpDelegate)
            }, 0)
        }
    }

    override fun openDayEditor(selectedDate: LocalDate, source: NavigationSource) {
        symptomLogLauncher.launch(SymptomListActivity.createIntent(requireContext(), selectedDate, source))
    }

    override fun showWeeks(weeksInfo: List<WeekInfo>) {
        // Hands the week list to the adapter behind weekCalendar. onPageSelected resolves dates
        // through this same adapter.
        weeksAdapter.submitList(weeksInfo)
    }

    override fun notifyDataChanged() {
        // Only runs when the host is RootActivity; in any other host the call is ignored.
        val activity = activity as? RootActivity ?: return
        startActivity(NoteAnalysisActivity.createIntent(activity, AnalyticsSource.DAY_INFO))
    }

    override fun setAddEnabled(isAvailable: Boolean) {
        // Forwarded only if the analysis card is currently in the card list.
        getEventAnalysisCard()?.setAvailability(isAvailable)
    }

    override fun updateSelectedDate(selectedDate: LocalDate) {
        binding.storyList.setSelectedDate(selectedDate)
    }

    override fun openPeriodStart(source: CycleScreen, periodStartDate: LocalDate?) {
        context?.let {
            // periodStartDate may be null and is passed through to the editor as is. Any result
            // goes to onCalendarEditResult.
            calendarEditLauncher.launch(CalendarEditActivity.createIntent(it, source, periodStartDate))
        }
    }

    override fun openPayWall(payWallType: String) {
        // The second intent argument is always null here; payWallType is forwarded, and the result
        // is handled in onPayWallResult.
        context?.let { payWallLauncher.launch(ReviewPayWallActivity.createIntent(it, null, payWallType)) }
    }

    override fun selectDate(selectedDate: LocalDate) {
        // Stored before the presenter rebuilds the cards, which read it.
        this.selectedDate = selectedDate
        getVallaVioCard()?.setSelectedDate(selectedDate)
    }

    override fun showPopupHint() {
        // Added through the child fragment manager and tagged with the dialog's simple class name;
        // commit schedules the transaction rather than running it at once.
        childFragmentManager.beginTransaction()
            .add(ThemedDialogFragment.newInstance(theme.isDark), ThemedDialogFragment::class.java.simpleName)
            .commit()
    }

    override fun updateCycleDay(cycleDayInfo: CycleDayInfo, updateReason: UpdateReason, isButtonNewMainScreenExp: Boolean) {
        // Binds the day info together with the reason for the update.
        binding.cycleDay.bind(cycleDayInfo, updateReason)
    }

    override fun showDefaultScreen() {
        (activity as? RootActivity)?.recreate()
    }

    override fun showCycleDecodeHint() {
        // Shown through the activity's fragment manager, where hideHints later looks for it. The
        // highlight follows cycleDay with 24 dp rounded corners.
        val builder: HintDialog.Builder = HintDialog.Builder(
            requireActivity().supportFragmentManager,
            theme.isDark,
            requireContext()
        )
            .setMessage(requireContext().getText(R.string.hint_cycle_decode_title))
            .highlightView(binding.cycleDay)
            .setHighlightCornersSize(24f.dpToPx())
            .setOnHighlightClick { onTutorialStepOne() }
            .setOnOutsideClick { onTutorialSkipOne() }
            .setOnCloseClick { onTutorialSkipTwo() }
            .setOnResultCallback { onTutorialToggle(it) }
        builder.show()
    }

    override fun hideHints() {
        // Looks the hint up by HintDialogFragment.TAG in the activity's manager.
        // dismissAllowingStateLoss still works after the activity has saved its state, and the
        // call does nothing when no hint is shown.
        val hint = requireActivity().supportFragmentManager.findFragmentByTag(HintDialogFragment.TAG)
        (hint as? HintDialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * This version of the tab has no calendar button to draw today's date on.
     */
    override fun setToday(today: LocalDate) = Unit

    override fun showPaywallBanner() {
        // Opens the main calendar screen directly.
        context?.let { startActivity(Intent(it, MainCalendarActivity::class.java)) }
    }

    override fun showAssessment(assessment: Assessment) {
        context?.let { startActivity(AssessmentEntryActivity.createIntent(it, assessment)) }
    }

    override fun showPopup(
        assistant: SymptomScript,
        startEvent: OnboardingEvent,
        source: EntrySource,
        popupId: PeriodScript
    ) {
        // Returns without opening anything when the fragment has no context.
        val context = context ?: return
        // The intent carries the assistant's script id, the analytics names of the start event and
        // entry point, and the popup id.
        val intent = AssistantActivity.createIntent(
            context, assistant.scriptId, startEvent.analyticsName,
            source.analyticsName, popupId.id
        )
        startActivity(intent)
    }

    override fun setNotesEnabled(isAvailable: Boolean) {
        // Shows or hides the edit button; its click goes to the presenter through onFabEditClick.
        binding.fabEdit.isVisible = isAvailable
    }

    override fun scrollToWeek(weekIndex: Int, isSmooth: Boolean) {
        // Moves the week pager. When the page actually changes, ViewPager2 calls onPageSelected,
        // which reports the new week back to the presenter.
        binding.weekCalendar.setCurrentItem(weekIndex, isSmooth)
    }

    /**
     * Rebuilds the card column in the order of the list. For example, [CYCLE_SUMMARY, ANALYSIS]
     * yields the summary card, then slot Q, then the analysis card.
     */
    override fun showCards(cards: List<AnalysisType>) {
        context?.let {
            // Clearing first removes the old card views and their ids, so the find-by-id getters
            // never reach a card from an earlier list.
            clearViews(binding.llCards)
            cards.forEach { cardType ->
                binding.llCards.addView(createCardView(cardType, it))
            }
            // Index 1 places the slot after the first card. With no cards it goes at index 0, since
            // ViewGroup.addView accepts an index no greater than the current child count.
            binding.llCards.addView(createSlotQView(), minOf(1, binding.llCards.childCount))
        }
    }

    override fun showCycleDayDetails(cycleDay: CycleDay) {
        // Opens the cycle-day detail screen for the given day.
        context?.let { startActivity(IxneNexActivity.createIntent(it, cycleDay)) }
    }

    override fun openStories(storySource: AnalyticsScreen) {
        // Does not open anything at once: the presenter's startStoriesViewer runs only when the
        // story list reports that it has loaded.
        binding.storyList.setStoriesListLoadedCallback { onStoriesListLoaded(storySource) }
    }

    override fun openSubscription(source: ConceptionSource) {
        context?.let { startActivity(ConceptionContentActivity.createIntent(it, source)) }
    }

    override fun showChart(chartInfo: TagPeriods, source: CycleDetailsSource) {
        context?.let { startActivity(PelviTorActivity.createIntent(it, chartInfo, source)) }
    }

    override fun openStory(
        storyId: StoryId,
        selectedDate: LocalDate,
        source: AnalyticsScreen,
        isSingleMode: Boolean
    ) {
        // Opens the viewer in DayInfo mode; isSingleMode and the source are passed through
        // unchanged.
        context?.let {
            storyViewerLauncher.launch(
                StoryViewerActivity.createIntent(
                    it,
                    storyId,
                    selectedDate,
                    isSingleMode,
                    source,
                    ViewerType.DayInfo
                )
            )
        }
    }

    fun refreshData() {
        // Same presenter call as the today button, so an outside caller can refresh the screen as
        // if today were tapped.
        presenter.onTodayRestored()
    }

    override fun finishFlow() {
        // Shows no hint when the story list has no view at position 0, for example before it is
        // laid out or when it is empty.
        val target = binding.storyList.findViewByPosition(0) ?: return
        val builder = HintDialog.Builder(
            requireActivity().supportFragmentManager,
            theme.isDark,
            requireContext()
        )
            .setMessage(requireContext().getText(R.string.hint_log_symptom_title))
            .highlightView(target)
            .setHighlightCornersSize(20f.dpToPx())
            .setHighlightPadding(-4f.dpToPx())
            .setOnHighlightClick {
                onSymptomTipNext()
            }
            .setOnOutsideClick {
                onSymptomTipStepOne()
            }
            .setOnCloseClick {
                onSymptomTipStepTwo()
            }
            .setOnResultCallback {
                onSymptomTipToggle(it)
            }
        builder.show()
    }

    override fun showStage(stage: Stage) {
        // The stage animation receives a callback that plays the cycle-day entrance when the
        // predictions view invokes it.
        binding.vUpdatingPredictions.playStage(stage) { binding.cycleDay.playEntrance() }
    }

    override fun showDataLoading() {
        // Slot H is added at most once; a later call finds it by id and returns.
        val slotH = binding.flSlotContainer.findViewById<View?>(R.id.slotH)
        if (slotH != null) return

        binding.flSlotContainer.addView(createSlotHView())
    }

    override fun setDeleteEnabled(isAvailable: Boolean) {
        // Fades the today button in or out over 400 ms.
        binding.btnToday.setVisibilityAnimated(isAvailable, 400L)
    }

    private fun providePresenter(): MyCyclePresenter {
        return presenterProvider.get()
    }

    private fun readCalendarArguments() {
        // With no arguments the presenter is not called at all. With arguments but no
        // "calendar_action" key, it gets a null action.
        arguments?.let {
            val actionByte =
                if (it.containsKey("calendar_action")) it.getInt("calendar_action") else null
            val action =
                if (actionByte == null) null else CycleAction.entries[actionByte]
            presenter.setMyCycleAction(action)
        }
    }

    private fun registerActivityLaunchers() {
        // All five launchers use the plain start-for-result contract; each routes its result to
        // its own handler below.
        calendarEditLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ::onCalendarEditResult
            )
        noopLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onUnusedResult
        )
        payWallLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { this.onPayWallResult(it) }
        symptomLogLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onSymptomLogResult
        )
        storyViewerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onStoryViewerResult
        )
    }

    private fun setupStories() {
        // Ties the story list's MVP delegate to this fragment's, so its presenter follows the
        // fragment's lifecycle.
        binding.storyList.attachMvpDelegate(mvpDelegate)
    }

    private fun setupPager() {
        binding.weekCalendar.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one week page built on each side of the visible one.
            offscreenPageLimit = 1

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The position is resolved through the adapter, so the presenter gets both the
                    // index and the start of the week shown there.
                    presenter.onWeekChanged(position, weeksAdapter.getDateAt(position))
                }
            })

            adapter = weeksAdapter
            // setting the adapter again makes the pager rebind its pages
            adapter = adapter
        }
    }

    /**
     * Each branch gives its card a fixed id, which the getters and showCards rely on. Cards with
     * presenters get this fragment's MVP delegate, and some also get the shared launchers. Because
     * the when is an expression, every AnalysisType must have a branch.
     */
    private fun createCardView(analysisType: AnalysisType, context: Context): View {
        val view = when (analysisType) {
            AnalysisType.CONCEPTION -> {
                ConceptionContentCardView(context).apply {
                    id = R.id.conceptionContentCard
                    attachToParent(this@MyCycleFragment.mvpDelegate)
                }
            }

            AnalysisType.PREGNANCY_PLAN -> {
                TorviRioCardView(context).apply {
                    id = R.id.torviRioCard
                    attachParentDelegate(this@MyCycleFragment.mvpDelegate)
                }
            }

            AnalysisType.CYCLE_LENGTHS -> {
                CycleLengthCardView(context).apply {
                    id = R.id.cycleLengthsCard
                    initMvpDelegate(this@MyCycleFragment.mvpDelegate)
                    setSource(SectionType.DAY_INFO)
                    setPayWallLauncher(payWallLauncher)
                    setCalendarEditLauncher(calendarEditLauncher)
                }
            }

            AnalysisType.CYCLE_SUMMARY -> {
                SelneRoCardView(context).apply {
                    id = R.id.selneRoCard
                    initMvpDelegate(this@MyCycleFragment.mvpDelegate)
                    setCalendarEditLauncher(calendarEditLauncher)
                }
            }

            AnalysisType.ANALYSIS -> {
                EventAnalysisCardView(context).apply {
                    id = R.id.noteAnalysisCard
                    // The analysis card reports clicks, range changes and tooltip dismissal
                    // through these three handlers.
                    setCallbacks(
                        ::onAnalysisClicked,
                        ::onAnalysisRangeChanged,
                        ::onAnalysisTooltipDismissed
                    )
                }
            }

            AnalysisType.SYMPTOM_LEVELS -> {
                VallaVioCardView(context).apply {
                    id = R.id.vallaVioCard
                    initMvpDelegate(this@MyCycleFragment.mvpDelegate)
                    setPayWallLauncher(payWallLauncher)
                }
            }

            AnalysisType.TIREDNESS_TEST -> {
                TirednessAssessmentCardView(context).apply {
                    id = R.id.tirednessAssessmentCard
                    initMvpDelegate(this@MyCycleFragment.mvpDelegate)
                    setPayWallLauncher(payWallLauncher)
                }
            }


            AnalysisType.CYCLE_HISTORY -> {
                LansaNexCardView(context).apply {
                    id = R.id.lansaNexCard
                    attachMvpDelegate(this@MyCycleFragment.mvpDelegate)
                    setSource(ChartSource.DAY_INFO)
                }
            }

            AnalysisType.PCOS_TEST -> {
                PcosCardView(context).apply {
                    id = R.id.ralreLioCard
                    initDelegate(this@MyCycleFragment.mvpDelegate)
                }
            }

            AnalysisType.DAILY_TASKS -> {
                ComposeView(requireActivity()).apply {
                    id = R.id.dailyTasksCard
                    // The owners are set directly on this ComposeView, so its composition and view
                    // models resolve to the fragment's view lifecycle and to the fragment itself.
                    setViewTreeLifecycleOwner(viewLifecycleOwner)
                    setViewTreeViewModelStoreOwner(this@MyCycleFragment)
                    setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
                    // The composition is disposed when the view leaves the window, for example
                    // when clearViews removes it in the next showCards.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        // selectedDate is read when this card composes. It is a plain property, so
                        // a later selectDate does not recompose the card by itself.
                        DailyTasksCard(selectedDate = selectedDate)
                    }
                }
            }

            AnalysisType.PARTNER_MODE -> {
                ComposeView(requireActivity()).apply {
                    id = R.id.partnerModeCard
                    setViewTreeLifecycleOwner(viewLifecycleOwner)
                    setViewTreeViewModelStoreOwner(this@MyCycleFragment)
                    setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        PartnerModeCard()
                    }
                }
            }
        }

        // Full width and content height, with 8 dp on each side and 4 dp above, converted to
        // pixels once when the fragment is constructed.
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(marginSide, marginTop, marginSide, 0)
        }

        return view
    }

    // leaves room at the bottom of the root while the bottom slot is visible
    private fun applyBottomPadding(it: SlotState) {
        // 156 dp while the bottom slot is SlotState.Visible, and 0 in every other state.
        val bottomPadding = if (it is SlotState.Visible) {
            156.dpToPxInt()
        } else 0

        binding.clRoot.apply {
            updatePadding(bottom = bottomPadding)
        }
    }

    private fun onTodayClick(view: View) {
        // The today button asks the presenter to go back to today.
        presenter.onTodayRestored()
    }

    private fun onFabEditClick(view: View) {
        // The edit button asks the presenter to open day info for the next date.
        presenter.openDayInfoForNextDate()
    }

    private fun onPaywallAction() {
        presenter.showDayInfoDetails()
    }

    private fun onPaywallToggle(enabled: Boolean) {
        presenter.openDayInfo(enabled)
    }

    private fun onSymptomsStoryShown() {
        presenter.onLogSymptomsClicked()
    }

    private fun onCalendarEditResult(result: ActivityResult) {
        //stub
    }

    private fun onUnusedResult(result: ActivityResult) {
        //stub
    }

    private fun onPayWallResult(result: ActivityResult) {
        // Only an OK result is acted on. A result type of "Day Info Analytics" also calls
        // onCycleDecodeClicked; any OK result refreshes the cycle length card and VallaVio's
        // premium state, if those cards are shown.
        if (result.resultCode == Activity.RESULT_OK) {
            when (result.data?.getStringExtra("result_paywall_type")) {
                "Day Info Analytics" -> presenter.onCycleDecodeClicked()
            }
            getCycleLengthCard()?.onResumeView()
            getVallaVioCard()?.updatePremiumState()
        }
    }

    private fun onSymptomLogResult(result: ActivityResult) {
        //stub
    }

    private fun onStoryViewerResult(result: ActivityResult) {
        //stub
    }

    private fun onDateSelected(date: LocalDate) {
        // Passed to the week adapter's constructor, so a date tapped in any week page reaches the
        // presenter here.
        presenter.onDateSelected(date)
    }

    private fun onStoriesListLoaded(storySource: AnalyticsScreen) {
        presenter.startStoriesViewer(storySource)
    }

    private fun onAnalysisClicked() {
        presenter.onEmptyStateAnalysisClicked()
    }

    private fun onAnalysisRangeChanged(previousType: AnalysisItem?, currentType: AnalysisItem?) {
        // Both range values are ignored; every change is reported with the same presenter call.
        presenter.onDayInfoAnalyticsClicked()
    }

    private fun onAnalysisTooltipDismissed() {
        //stub
    }

    private fun onTutorialStepOne() {
        presenter.onCycleDecodeHintClicked()
    }

    private fun onTutorialSkipOne() {
        // Clicking outside the cycle-decode hint and closing it both count as closing the tip.
        presenter.onCycleDecodeTipClosed()
    }

    private fun onTutorialSkipTwo() {
        presenter.onCycleDecodeTipClosed()
    }

    private fun onTutorialToggle(enabled: Boolean) {
        // True from the hint's result callback marks the tip as viewed; false counts as closed.
        if (enabled) {
            presenter.onCycleDecodeTipViewed()
        } else {
            presenter.onCycleDecodeTipClosed()
        }
    }

    private fun onSymptomTipNext() {
        // Clicking the highlighted story item asks the presenter to start symptom logging.
        presenter.onLogSymptomsRequested()
    }

    private fun onSymptomTipStepOne() {
        // Clicking outside the symptom hint and closing it both count as closing it.
        presenter.onLogSymptomsHintClosed()
    }

    private fun onSymptomTipStepTwo() {
        presenter.onLogSymptomsHintClosed()
    }

    private fun onSymptomTipToggle(enabled: Boolean) {
        // True marks the logging tip as viewed; false counts as the hint being closed.
        if (enabled) {
            presenter.onLoggingTipViewed()
        } else {
            presenter.onLogSymptomsHintClosed()
        }
    }

    private fun getLansaNexCard(): LansaNexCardView? {
        // Each card getter searches llCards by the id set in createCardView and returns null when
        // that card is not in the current list.
        return binding.llCards.findViewById(R.id.lansaNexCard)
    }

    private fun getCycleLengthCard(): CycleLengthCardView? {
        return binding.llCards.findViewById(R.id.cycleLengthsCard)
    }

    private fun getCycleSummaryCard(): SelneRoCardView? {
        return binding.llCards.findViewById(R.id.selneRoCard)
    }

    private fun getEventAnalysisCard(): EventAnalysisCardView? {
        return binding.llCards.findViewById(R.id.noteAnalysisCard)
    }

    private fun createSlotQView(): View {
        // Placed by showCards after the first card; it is disposed on detach, so each rebuild
        // composes a fresh slot.
        return ComposeView(requireActivity()).apply {
            id = R.id.slotQ
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@MyCycleFragment)
            setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SlotQ(theme, onSlotStateChanged = {})
            }
        }
    }

    private fun createSlotHView(): View {
        return ComposeView(requireActivity()).apply {
            id = R.id.slotH
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@MyCycleFragment)
            setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
            // Unlike slot Q, this slot keeps its composition until the view tree's lifecycle is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SlotH(theme, onSlotStateChanged = {})
            }
        }
    }

    private fun getVallaVioCard(): VallaVioCardView? {
        return binding.llCards.findViewById(R.id.vallaVioCard)
    }

    /**
     * This stays at construction-day's date until the presenter calls selectDate.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Created together with the fragment, before any view exists, and shared by setupPager and
     * showWeeks.
     */
    private val weeksAdapter = WeeksAdapter(::onDateSelected)
    private val marginTop = 4.dpToPxInt()
    private val marginSide = 8.dpToPxInt()

    /**
     * Set in onCreateView and read by every view method after that.
     */
    private lateinit var binding: HomeCalendarBindingBase

    companion object {

        /**
         * A null or unrecognized widget string leaves the bundle empty, so readCalendarArguments
         * passes a null action. For example, "Calendar" stores SHOW_CALENDAR's ordinal.
         */
        fun newInstanceFromWidget(widgetAction: String?): MyCycleFragment {
            val fragment = MyCycleFragment()
            val bundle = Bundle()
            val action = mapToCycleAction(widgetAction)
            action?.let {
                bundle.putInt("calendar_action", it.ordinal)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(myCycleAction: CycleAction): MyCycleFragment {
            val fragment = MyCycleFragment()
            val bundle = Bundle()
            // Unlike the widget factory, this always stores an action.
            bundle.putInt("calendar_action", myCycleAction.ordinal)
            fragment.arguments = bundle
            return fragment
        }

        private fun mapToCycleAction(action: String?): CycleAction? {
            // Matching is exact and case-sensitive; any other string, like null, yields no action.
            return if (action == null) null else when (action) {
                "Note" -> CycleAction.ADD_NOTE_WIDGET
                "Calendar" -> CycleAction.SHOW_CALENDAR
                "Edit" -> CycleAction.EDIT_CYCLE_WIDGET
                else -> null
            }
        }
    }

}
