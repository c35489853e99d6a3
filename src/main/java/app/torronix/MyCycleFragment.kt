/*
 * Hosts the my-cycle screen as the passive view of a Moxy presenter: the presenter pushes state
 * through the overridden MyCycleView methods, and the fragment turns user input back into
 * presenter calls. Input comes from week-pager swipes, date taps in the week adapter, buttons,
 * hint tooltips and card callbacks. Setup runs in a fixed order: onAttach injects the theme and
 * presenter provider, onCreate registers the result launchers, onCreateView inflates the binding,
 * and onViewCreated wires views that use all three. Cards are rebuilt into llCards on demand and
 * found again by their view ids, so most card calls do nothing when that card is absent.
 */
package app.torronix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.viewpager2.widget.ViewPager2
import analysis.AnalysisItem
import app.analytics4.AnalyticsSource as AnalysisSource
import assessment.Assessment
import app.resources.AssistantLauncher as AssistantIntentFactory
import app.content.scripts.SymptomScript as Assistant
import app.content.scripts.PeriodScript as AssistantPopupId
import app.content.scripts.EntryPoint as AssistantSource
import app.content.scripts.ScriptTrigger as AssistantStartEvent
import app.analytics.events.AnalyticsSource as CalendarEditSource
import app.conception2.ConceptionContentCardView
import app.ralrelio.PcosCardView
import quanovel.TorviRioCardView
import app.analytics.conception.ConceptionSource
import app.cycle3.TagPeriods as ChartInfo
import app.cycle3.CycleDay
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import app.ui.profile.SectionType as LansaNexSource
import app.ui.profile.SectionType as CycleLengthSource
import hint.HintBuilder as HintTooltip
import hint.HintDialogFragment
import insight.InsightType as CardType
import app.cycle.CycleDayInfo
import app.viewstate.CycleCalendarView as MyCycleView
import app.torronix.ShortcutAction as MyCycleAction
import calendar.cycle.UpdateReason
import calendar.week.CalendarWeekAdapter as WeeksAdapter
import app.beldebex.BeldeBexInfo as WeekInfo
import app.pills.dialog.PillDialogFragment as PopupHintFragment
import app.slot.bottom.BottomSlotContent
import app.banner.slot.SlotH as SlotHContent
import app.slot.header.HeaderSlotContent
import app.banner3.SlotQ as SlotQContent
import slotstate.SlotState
import predictions.UpdateStage as Stage
import app.common.StoryId
import app.analytics.events.AnalyticsScreen as StorySource
import story.StorySource as StoryListSource
import app.analytics.calendar.AnalyticsScreen as SymptomListSource
import onboarding7.AppTheme
import app.date.DateFormatter
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import app.util.setVisibilityAnimated
import app.ui.helpers.spToPx
import app.util.view.clearViews
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity
import com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import ui.binding.HomeCalendarBindingBase as FrMyCycleBinding
import com.gartavio.womancalendar.torroNix.assistants.ui.AssistantEntryView
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView
import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView
import com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView
import com.gartavio.womancalendar.torroNix.mvp.MyCyclePresenter
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView
import com.gartavio.womancalendar.statistics.analysis.screen.ui.NoteAnalysisActivity
import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import dailytasks.card.DailyTasksCard
import renvivo.PartnerModeCard
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate

class MyCycleFragment : MvpAppCompatFragment(), MyCycleView {

    /**
     * The factories store the action as its enum ordinal under "calendar_action", and
     * readCalendarAction turns it back into an entry once the view exists.
     */
    companion object {

        /**
         * Only the ordinal is stored, so reordering MyCycleAction entries would change which
         * action an existing argument bundle maps to.
         */
        fun newInstance(myCycleAction: MyCycleAction): MyCycleFragment {
            val myCycleFragment = MyCycleFragment()
            val bundle = Bundle()
            bundle.putInt("calendar_action", myCycleAction.ordinal)
            myCycleFragment.arguments = bundle
            return myCycleFragment
        }

        fun newInstanceFromWidget(widgetAction: String?): MyCycleFragment {
            val myCycleFragment = MyCycleFragment()
            val bundle = Bundle()
            // A null or unrecognised widget string leaves the key out, so readCalendarAction hands
            // the presenter a null action.
            val action = readActionFromWidget(widgetAction)
            if (action != null) {
                bundle.putInt("calendar_action", action.ordinal)
            }
            myCycleFragment.arguments = bundle
            return myCycleFragment
        }

        /**
         * Matching is exact and case-sensitive: "calendar" or "Edit " falls into the else branch
         * and yields null.
         */
        private fun readActionFromWidget(widgetAction: String?): MyCycleAction? {
            if (widgetAction == null) {
                return null
            }
            return when (widgetAction) {
                "Calendar" -> MyCycleAction.SHOW_CALENDAR
                "Edit" -> MyCycleAction.EDIT_CYCLE_WIDGET
                "Note" -> MyCycleAction.ADD_NOTE_WIDGET
                else -> null
            }
        }
    }

    /**
     * Filled by AndroidSupportInjection in onAttach; the slot contents and hint builders read
     * isDark and pass this theme along.
     */
    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<MyCyclePresenter>

    /**
     * Registered in onCreate; callers such as vUpgrade and the card views receive these objects,
     * so they must exist before onViewCreated runs.
     */
    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>
    private lateinit var ignoredResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var symptomLogLauncher: ActivityResultLauncher<Intent>
    private lateinit var storyViewerLauncher: ActivityResultLauncher<Intent>
    private lateinit var calendarEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var binding: FrMyCycleBinding

    /**
     * The delegate builds the presenter lazily through the injected provider, which only works
     * after onAttach has run the injection.
     */
    private val presenter: MyCyclePresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Built with the fragment instance, before any view exists; a tapped date reaches the
     * presenter through onDateSelected.
     */
    private val weeksAdapter = WeeksAdapter { onDateSelected(it) }
    /**
     * Starts as the device's current date and is overwritten by selectDate; a daily-tasks card
     * reads it only at the moment the card is built.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Pixel margins applied to every card in createCard: horizontal on both sides, vertical on top
     * only.
     */
    private val verticalMargin = 4.dpToPxInt()
    private val horizontalMargin = 8.dpToPxInt()

    /**
     * Each card getter searches llCards by id and yields null when the current card list did not
     * include that type.
     */
    private val selneRoCard: SelneRoCardView?
        get() = binding.llCards.findViewById(R.id.selneRoCard)
    private val noteAnalysisCard: EventAnalysisCardView?
        get() = binding.llCards.findViewById(R.id.noteAnalysisCard)

    /**
     * The ComposeView is given lifecycle, view-model and saved-state owners explicitly because it
     * is built in code, and Compose content looks these owners up from the view tree.
     */
    private fun createSlotH(): View {
        return ComposeView(requireActivity()).apply {
            id = R.id.slotH
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@MyCycleFragment)
            setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
            // Disposal is tied to the view lifecycle because showDataLoading adds this slot once
            // and never removes it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SlotHContent(theme) { }
            }
        }
    }

    private fun createSlotQ(): View {
        return ComposeView(requireActivity()).apply {
            id = R.id.slotQ
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@MyCycleFragment)
            setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
            // Unlike the H slot, this one is disposed on detach, which matches showCards removing
            // and recreating it on every call.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                SlotQContent(theme) { }
            }
        }
    }

    private val vallaVioCard: VallaVioCardView?
        get() = binding.llCards.findViewById(R.id.vallaVioCard)
    private val tirednessAssessmentCard: TirednessAssessmentCardView?
        get() = binding.llCards.findViewById(R.id.tirednessAssessmentCard)
    private val lansaNexCard: LansaNexCardView?
        get() = binding.llCards.findViewById(R.id.lansaNexCard)
    private val cycleLengthCard: CycleLengthCardView?
        get() = binding.llCards.findViewById(R.id.cycleLengthsCard)

    /**
     * The adapter diffs the new list against the current one; the pager then shows one page per
     * list entry.
     */
    override fun showWeeks(weeksInfo: List<WeekInfo>) {
        weeksAdapter.submitList(weeksInfo)
    }

    /**
     * Besides storing the date, this only informs the symptom-levels card, if present; other cards
     * keep their own date.
     */
    override fun selectDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        vallaVioCard?.setSelectedDate(selectedDate)
    }

    /**
     * Changing the current item can fire onPageSelected, which reports the week back to the
     * presenter through the callback in setupPager.
     */
    override fun scrollToWeek(weekIndex: Int, isSmooth: Boolean) {
        binding.weekCalendar.setCurrentItem(weekIndex, isSmooth)
    }

    override fun updateSelectedDate(selectedDate: LocalDate) {
        binding.storyList.setSelectedDate(selectedDate)
    }

    /**
     * The result of the symptom list screen comes back to a launcher callback that ignores it.
     */
    override fun openDayEditor(selectedDate: LocalDate, source: SymptomListSource) {
        symptomLogLauncher.launch(SymptomListActivity.createIntent(requireContext(), selectedDate, source))
    }

    override fun notifyDataChanged() {
        // Does nothing unless the fragment is currently attached to a RootActivity.
        val hostActivity = activity as? RootActivity ?: return
        startActivity(NoteAnalysisActivity.createIntent(hostActivity, AnalysisSource.DAY_INFO))
    }

    override fun showDayDetails(selectedDate: LocalDate) {
        // A null context means the fragment is detached, so the call is dropped instead of
        // crashing in requireContext.
        val ctx = context ?: return
        binding.tvSelectedDate.text = DateFormatter.formatDateFull(ctx, selectedDate)
    }

    override fun setAddEnabled(isAvailable: Boolean) {
        noteAnalysisCard?.setAvailability(isAvailable)
    }

    override fun openPeriodStart(source: CalendarEditSource, periodStartDate: LocalDate?) {
        val ctx = context ?: return
        calendarEditLauncher.launch(CalendarEditActivity.createIntent(ctx, source, periodStartDate))
    }

    override fun showChart(chartInfo: ChartInfo, source: CycleDetailsSource) {
        val ctx = context ?: return
        startActivity(PelviTorActivity.createIntent(ctx, chartInfo, source))
    }

    override fun showCycleDayDetails(cycleDay: CycleDay) {
        val ctx = context ?: return
        startActivity(IxneNexActivity.createIntent(ctx, cycleDay))
    }

    override fun setDeleteEnabled(isAvailable: Boolean) {
        // Shows or hides the today button with a 400 ms animation.
        binding.btnToday.setVisibilityAnimated(isAvailable, 400L)
    }

    override fun showDefaultScreen() {
        val hostActivity = activity as? RootActivity ?: return
        // Recreating the host activity rebuilds this fragment and its whole view tree.
        hostActivity.recreate()
    }

    override fun showPopupHint() {
        // The hint is added to the child fragment manager under its class name; commit must happen
        // before state is saved, or the manager rejects it.
        childFragmentManager
            .beginTransaction()
            .add(PopupHintFragment.newInstance(theme.isDark), PopupHintFragment::class.java.simpleName)
            .commit()
    }

    override fun showPopup(
        assistant: Assistant,
        startEvent: AssistantStartEvent,
        source: AssistantSource,
        popupId: AssistantPopupId
    ) {
        val ctx = context ?: return
        // The enum-like arguments are reduced to their script id, analytics names and popup id
        // before reaching the intent factory.
        val intent = AssistantIntentFactory.createIntent(
            ctx,
            assistant.scriptId,
            startEvent.analyticsName,
            source.analyticsName,
            popupId.id
        )
        startActivity(intent)
    }

    override fun showPaywallBanner() {
        val ctx = context ?: return
        // Only starts MainCalendarActivity; no result is awaited.
        startActivity(Intent(ctx, MainCalendarActivity::class.java))
    }

    override fun resetScroll() {
        // Guards against duplicates: the assistant entry view is inserted at the top of
        // llDailyContent only the first time.
        val hasAssistantEntryView = binding.llDailyContent.children.any { it is AssistantEntryView }
        if (hasAssistantEntryView)
            return

        val assistantEntryView = AssistantEntryView(requireActivity()).apply {
            // Attaching the fragment's MVP delegate lets the view's own presenter follow the
            // fragment's lifecycle.
            attachMvpDelegate(mvpDelegate)
        }
        binding.llDailyContent.addView(assistantEntryView, 0)
    }

    override fun showWeekSummary() {
        // Each card is refreshed only when present in the current card list; the four calls are
        // independent.
        vallaVioCard?.resumePresenter()
        selneRoCard?.reloadData()
        cycleLengthCard?.initComponentsForStart()
        lansaNexCard?.refreshHistory()
    }

    override fun finishFlow() {
        // Uses the first story list item as the highlight target; with no item at position 0 the
        // hint is not shown at all.
        val target = binding.storyList.findViewByPosition(0) ?: return
        // Highlight, close and outside taps all go back to the presenter, so it alone decides
        // whether the hint may reappear.
        HintTooltip.Builder(requireActivity().supportFragmentManager, theme.isDark, requireContext())
            .setMessage(requireContext().getText(R.string.hint_log_symptom_title))
            .highlightView(target)
            .setOnHighlightClick { presenter.onLogSymptomsRequested() }
            .setOnCloseClick { presenter.onLogSymptomsHintClosed() }
            .setOnOutsideClick { presenter.onLogSymptomsHintClosed() }
            .show()
    }

    override fun showCycleDecodeHint() {
        // The result callback reports whether the tooltip was actually shown, and only a shown
        // tooltip counts as viewed.
        HintTooltip.Builder(requireActivity().supportFragmentManager, theme.isDark, requireContext())
            .setMessage(requireContext().getText(R.string.hint_cycle_decode_title))
            .highlightView(binding.cycleDay)
            .setOnResultCallback { isShown -> if (isShown) presenter.onCycleDecodeTipViewed() }
            .setOnHighlightClick { presenter.onCycleDecodeHintClicked() }
            .setOnCloseClick { presenter.onCycleDecodeTipClosed() }
            .setOnOutsideClick { presenter.onCycleDecodeTipClosed() }
            .show()
    }

    override fun hideHints() {
        // Looks up the hint in the activity's fragment manager, where HintTooltip builders are
        // given that manager, and dismisses it without failing after state has been saved.
        val hint = requireActivity().supportFragmentManager.findFragmentByTag(HintDialogFragment.TAG)
        (hint as? HintDialogFragment)?.dismissAllowingStateLoss()
    }

    override fun setToday(today: LocalDate) {
        val ctx = context ?: return
        // Formatting with the default locale lets the day digits follow the user's numbering
        // system.
        val dayNumber = String.format(Locale.getDefault(), "%d", today.dayOfMonth)
        // If the base icon cannot be loaded, the calendar button keeps its previous image.
        val drawable = createDayDrawable(ctx, dayNumber) ?: return
        binding.ibCalendar.setImageDrawable(drawable)
    }

    override fun showStage(stage: Stage) {
        // When the stage's action is clicked, onStageActionClick replays the cycle-day entrance
        // animation.
        binding.vUpdatingPredictions.playStage(stage) { onStageActionClick() }
    }

    override fun openPayWall(payWallType: String) {
        val ctx = context ?: return
        // The paywall result returns to the payWallLauncher callback registered in
        // registerResultLaunchers.
        payWallLauncher.launch(ReviewPayWallActivity.createIntent(ctx, null, payWallType))
    }

    override fun showAssessment(assessment: Assessment) {
        val ctx = context ?: return
        startActivity(AssessmentEntryActivity.createIntent(ctx, assessment))
    }

    override fun openStory(
        storyId: StoryId,
        selectedDate: LocalDate,
        source: StorySource,
        isSingleMode: Boolean
    ) {
        val ctx = context ?: return
        // The viewer result reaches a launcher callback that ignores it.
        storyViewerLauncher.launch(
            StoryViewerActivity.createIntent(
                ctx,
                storyId,
                selectedDate,
                isSingleMode,
                source,
                ViewerType.DayInfo
            )
        )
    }

    override fun openStories(storySource: StorySource) {
        // Opening is deferred: the presenter starts the viewer only after the story list reports
        // that its stories have loaded.
        binding.storyList.setStoriesListLoadedCallback {
            presenter.startStoriesViewer(storySource)
        }
    }

    override fun openSubscription(source: ConceptionSource) {
        val ctx = context ?: return
        startActivity(ConceptionContentActivity.createIntent(ctx, source))
    }

    override fun showDataLoading() {
        // Checking for the slot's id keeps repeated loading calls from stacking more than one slot
        // in the container.
        if (binding.flSlotContainer.findViewById<View?>(R.id.slotH) != null)
            return

        binding.flSlotContainer.addView(createSlotH())
    }

    override fun showCards(cards: List<CardType>) {
        // Without a context the previous cards stay as they are.
        val ctx = context ?: return
        // All current cards are removed first, so every call rebuilds the list and each card's
        // view from scratch.
        clearViews(binding.llCards)
        for (card in cards) {
            binding.llCards.addView(createCard(card, ctx))
        }
        val slotQ = createSlotQ()
        // Index 1 places the Q slot after the first card, or alone when the list is empty. With
        // cards A, B, C the order becomes A, Q slot, B, C.
        binding.llCards.addView(slotQ, minOf(1, binding.llCards.childCount))
    }

    override fun setNotesEnabled(isAvailable: Boolean) {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        binding.fabEdit.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    override fun updateCycleDay(
        cycleDayInfo: CycleDayInfo,
        updateReason: UpdateReason,
        isButtonNewMainScreenExp: Boolean
    ) {
        // Only the day info and the update reason reach the cycle-day view.
        binding.cycleDay.bind(cycleDayInfo, updateReason)
    }

    /**
     * Public entry for the host, treated the same as a tap on the today button.
     */
    fun onTabReselected() {
        presenter.onTodayRestored()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so theme and presenterProvider are set before
        // anything in the fragment can reach the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment starts, so this is
        // done during creation.
        registerResultLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_my_cycle,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The story list gets the MVP delegate first, since the setters further down act on that
        // view.
        setupStoryList()
        setupPager()
        // The action is read only after the views are set up, so the presenter may respond to it
        // with view calls.
        readCalendarAction()
        // Header content uses the injected theme; composition ends when the view lifecycle is
        // destroyed.
        binding.slotDCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HeaderSlotContent(theme) { }
            }
        }
        binding.btnToday.setOnClickListener { presenter.onTodayRestored() }
        binding.ibCalendar.setOnClickListener { presenter.onCalendarClicked() }
        // The upgrade view gets both the delegate and the paywall launcher, so its paywall results
        // arrive at the same callback as this fragment's own.
        binding.vUpgrade.bindMvpDelegate(mvpDelegate)
        binding.vUpgrade.payWallLauncher = payWallLauncher
        // The first listener opens the day info details, the second passes its argument to
        // openDayInfo.
        binding.cycleDay.setListeners(
            { presenter.showDayInfoDetails() },
            { presenter.openDayInfo(it) }
        )
        binding.storyList.setSource(StoryListSource.DAYINFO)
        binding.storyList.setSymptomsStoryCallback { presenter.onLogSymptomsClicked() }
        binding.slotJCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The bottom slot reports its state so the root padding can follow it.
                BottomSlotContent(theme) { applyBottomPadding(it) }
            }
        }
        binding.fabEdit.setOnClickListener { presenter.openDayInfoForNextDate() }
        // A non-null bundle means the view is being recreated after a state save, so the presenter
        // is told to restore the date selection.
        if (savedInstanceState != null) {
            presenter.onDateSelectionRestored()
        }
    }

    private fun readCalendarAction() {
        // With no arguments at all, the presenter is not told about any action.
        val actionIntValue = arguments ?: return
        val calendarActionIndex = actionIntValue
            .takeIf { it.containsKey("calendar_action") }
            ?.getInt("calendar_action")

        // The stored ordinal indexes entries directly; an index outside the range would throw
        // IndexOutOfBoundsException.
        val calendarAction = calendarActionIndex?.let { MyCycleAction.entries[it] }
        presenter.setMyCycleAction(calendarAction)
    }

    private fun setupPager() {
        binding.weekCalendar.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one week page on each side of the visible one built ahead of time.
            offscreenPageLimit = 1
            // The callback is registered before the adapter, so the first selected page is
            // reported together with its date from the adapter.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    presenter.onWeekChanged(position, weeksAdapter.getDateAt(position))
                }
            })
            adapter = weeksAdapter
            adapter = adapter
        }
    }

    /**
     * Links the story list's presenter to the fragment's MVP delegate.
     */
    private fun setupStoryList() {
        binding.storyList.attachMvpDelegate(mvpDelegate)
    }

    private fun registerResultLaunchers() {
        // One StartActivityForResult contract is shared by all five launchers; only the paywall
        // launcher acts on its result.
        val intentContract = ActivityResultContracts.StartActivityForResult()
        calendarEditLauncher = registerForActivityResult(intentContract) { }
        ignoredResultLauncher = registerForActivityResult(intentContract) { }
        // Canceled or failed paywall results are ignored; on RESULT_OK the returned paywall type
        // decides any follow-up.
        payWallLauncher = registerForActivityResult(intentContract) { res ->
            if (res.resultCode != Activity.RESULT_OK)
                return@registerForActivityResult

            // Only the "Day Info Analytics" type triggers the cycle-decode action; any other type
            // or a missing extra skips it.
            when (res.data?.getStringExtra("result_paywall_type")) {
                "Day Info Analytics" -> presenter.onCycleDecodeClicked()
            }
            // After any successful paywall result, the cycle-length and symptom-levels cards
            // refresh if they are currently shown.
            cycleLengthCard?.onResumeView()
            vallaVioCard?.updatePremiumState()
        }
        symptomLogLauncher = registerForActivityResult(intentContract) { }
        storyViewerLauncher = registerForActivityResult(intentContract) { }
    }

    /**
     * Draws the calendar icon into a square bitmap with the day number drawn over it, so the
     * button shows today's date.
     */
    private fun createDayDrawable(ctx: Context, day: String): Drawable? {
        val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_calendar_navigation) ?: return null
        // All sizes are in dp or sp and are converted before drawing, so the result scales with
        // screen density.
        val iconSizeDp = 24F
        val textSizeDp = 8F
        val textYOffset = 17F

        val iconSizePx = iconSizeDp.dpToPx()
        val iconSize = iconSizePx.toInt()
        val result = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val rect = RectF(0F, 0F, iconSizePx, iconSizePx)
        // With a 48 px icon size, iconRight is 24, iconLeft is -24, and the centre is (24, 24),
        // giving bounds 0, 0, 48, 48 that fill the bitmap.
        val iconRight = (rect.height().toInt()) / 2
        val iconLeft = -iconRight
        val iconCenterX = rect.centerX().toInt()
        val iconCenterY = rect.centerY().toInt()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            textSize = textSizeDp.spToPx()
            color = Color.BLACK
        }
        // Centres the text horizontally: with a 48 px icon and text 10 px wide, x is 19.
        val x = (iconSizePx - paint.measureText(day)) / 2
        // The y value is the text baseline, not its top, so the digits sit above the 17 dp line.
        val textY = textYOffset.dpToPx()

        icon.setBounds(iconCenterX + iconLeft, iconCenterY + iconLeft, iconCenterX + iconRight, iconCenterY + iconRight)
        icon.draw(canvas)
        canvas.drawText(day, x, textY, paint)

        // Wrapping with the fragment's resources sets the bitmap density for the button's image.
        return BitmapDrawable(resources, result)
    }

    fun scheduleScrollToTop() {
        val smoothScrollDelay = 150L
        // The scroll waits 150 ms after being scheduled rather than running at once.
        binding.scrollView.postDelayed({ scrollToTop() }, smoothScrollDelay)
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Forwards a date tapped in the week adapter; the presenter answers through the view methods.
     */
    private fun onDateSelected(date: LocalDate) {
        presenter.onDateSelected(date)
    }

    /**
     * First click callback of the analysis card; the presenter handles it as an empty-state tap.
     */
    private fun onAnalysisFirstClick() {
        presenter.onEmptyStateAnalysisClicked()
    }

    private fun onAnalysisSecondClick(
        firstItem: AnalysisItem?,
        secondItem: AnalysisItem?
    ) {
        presenter.onDayInfoAnalyticsClicked()
    }

    private fun onAnalysisThirdClick() {
    }

    /**
     * Used as the stage action in showStage.
     */
    private fun onStageActionClick(): Unit = binding.cycleDay.playEntrance()

    /**
     * A visible bottom slot gets 156 dp of bottom padding on the root; any other state resets it
     * to 0, and the other three sides are kept.
     */
    private fun applyBottomPadding(state: SlotState) {
        // Leave room at the bottom while the bottom slot is shown
        val paddingPx = if (state is SlotState.Visible) 156.dpToPxInt() else 0
        binding.clRoot.setPadding(
            binding.clRoot.paddingLeft,
            binding.clRoot.paddingTop,
            binding.clRoot.paddingRight,
            paddingPx
        )
    }

    /**
     * Each card type gets a fixed id, which the card getters depend on to find it again after
     * showCards.
     */
    private fun createCard(cardType: CardType, context: Context): View {
        // The when has no else branch, so every new CardType entry needs its own branch here.
        val cardView = when (cardType) {
            CardType.CONCEPTION -> {
                ConceptionContentCardView(context).apply {
                    id = R.id.conceptionContentCard
                    // Card views tied to the fragment's MVP delegate keep their presenters in step
                    // with the fragment's lifecycle.
                    attachToParent(this@MyCycleFragment.mvpDelegate)
                }
            }
            CardType.PREGNANCY_PLAN -> {
                TorviRioCardView(context).apply {
                    id = R.id.torviRioCard
                    attachParentDelegate(this@MyCycleFragment.mvpDelegate)
                }
            }
            CardType.CYCLE_LENGTHS -> {
                CycleLengthCardView(context).apply {
                    id = R.id.cycleLengthsCard
                    initMvpDelegate(mvpDelegate)
                    setSource(CycleLengthSource.DAY_INFO)
                    setPayWallLauncher(payWallLauncher)
                    setCalendarEditLauncher(calendarEditLauncher)
                }
            }
            CardType.CYCLE_SUMMARY -> {
                SelneRoCardView(context).apply {
                    id = R.id.selneRoCard
                    initMvpDelegate(mvpDelegate)
                    setCalendarEditLauncher(calendarEditLauncher)
                }
            }
            CardType.ANALYSIS -> {
                EventAnalysisCardView(context).apply {
                    id = R.id.noteAnalysisCard
                    setCallbacks(
                        { onAnalysisFirstClick() },
                        { firstItem, secondItem -> onAnalysisSecondClick(firstItem, secondItem) },
                        { onAnalysisThirdClick() }
                    )
                }
            }
            CardType.SYMPTOM_LEVELS -> {
                VallaVioCardView(context).apply {
                    id = R.id.vallaVioCard
                    initMvpDelegate(mvpDelegate)
                    setPayWallLauncher(payWallLauncher)
                }
            }
            CardType.TIREDNESS_TEST -> {
                TirednessAssessmentCardView(context).apply {
                    id = R.id.tirednessAssessmentCard
                    initMvpDelegate(mvpDelegate)
                    setPayWallLauncher(payWallLauncher)
                }
            }
            CardType.PCOS_TEST -> {
                PcosCardView(context).apply {
                    id = R.id.ralreLioCard
                    initDelegate(this@MyCycleFragment.mvpDelegate)
                }
            }
            CardType.CYCLE_HISTORY -> {
                LansaNexCardView(context).apply {
                    id = R.id.lansaNexCard
                    attachMvpDelegate(this@MyCycleFragment.mvpDelegate)
                    setSource(LansaNexSource.DAY_INFO)
                }
            }
            CardType.DAILY_TASKS -> {
                ComposeView(requireActivity()).apply {
                    id = R.id.dailyTasksCard
                    setViewTreeLifecycleOwner(viewLifecycleOwner)
                    setViewTreeViewModelStoreOwner(this@MyCycleFragment)
                    setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
                    // Released when showCards clears this card from the list.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    // The date is copied at build time, so a later selectDate does not change this
                    // card until showCards rebuilds it.
                    val date = selectedDate
                    setContent { DailyTasksCard(selectedDate = date) }
                }
            }
            CardType.PARTNER_MODE -> {
                ComposeView(requireActivity()).apply {
                    id = R.id.partnerModeCard
                    setViewTreeLifecycleOwner(viewLifecycleOwner)
                    setViewTreeViewModelStoreOwner(this@MyCycleFragment)
                    setViewTreeSavedStateRegistryOwner(this@MyCycleFragment)
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent { PartnerModeCard() }
                }
            }
        }

        // Every card fills the width and wraps its height, whatever type it is.
        return cardView.apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins have no bottom, so each card's top margin alone spaces it from the one
            // before.
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
            layoutParams = params
        }
    }
}
