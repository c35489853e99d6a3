/*
 * Shows the selected calendar day in a card that is also its own bottom sheet: the date, cycle
 * day, a pregnancy-chance hint, icons for logged symptoms, a symptom forecast and a story list.
 * Construction injects dependencies and inflates the layout, but the sheet behavior and the Moxy
 * child delegate exist only after attachMvpDelegate, so every read or write of sheet state first
 * checks that the behavior is initialized. The host sends input through setSelectedDate and
 * setState to DayInfoPresenter. The presenter answers through the DayInfoMvpView overrides, which
 * render views or launch activities, while sheet slides and hiding go back to the host through
 * listener lambdas.
 */
package com.gartavio.womancalendar.dayinfo.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.descendants
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dayinfo.mvp.DayInfoPresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import app.di2.Injector
import app.ordinal.OrdinalFormatter
import app.analytics2.Tag
import app.analytics2.TagEntity
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.ui.utils.ThemeAttrs
import app.ui.utils.applyColorFilter
import app.ui.utils.dpToPxInt
import app.date.DateFormatter
import dayinfo.DayInfoMvpView
import dayinfo.DayInfoSheetState
import symptom.SymptomIcons
import app.cycle.mode.PredictionMode
import injection.ViewComponentBuilder
import injection.ViewModule
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import notes.Note
import org.threeten.bp.LocalDate
import story.StorySource
import ui.binding.SheetBinding
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DayInfoView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs),
    DayInfoMvpView {

    /**
     * Turns the cycle day number into the ordinal text of the header in showDayInfo.
     */
    @Inject
    lateinit var ordinalsFormatter: OrdinalFormatter

    /**
     * Dagger sets this field in init, and providePresenter hands this same instance to Moxy, so
     * the binder writes back the injected presenter instead of a newly built one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: DayInfoPresenter

    /**
     * Assigning a delegate attaches it right away; attachMvpDelegate relies on this before the
     * story list shares the delegate.
     */
    private var mvpDelegate: MvpDelegate<DayInfoView>? = null
        set(value) {
            field = value
            MvpDelegateUtil.attach(value)
        }
    /**
     * No-op defaults let sheet callbacks fire before the host sets its listeners.
     */
    private var slideListener: (Float) -> Unit = { _ -> }
    private var cyclesChangeListener: (LocalDate?) -> Unit = { _ -> }
    private var closeListener: () -> Unit = {}
    /**
     * Set only in setupBottomSheet, which runs from attachMvpDelegate; isInitialized guards every
     * use.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<DayInfoView>

    /**
     * Left null unless the host sets it, in which case openSymptomList and openPayWall do nothing.
     */
    private var symptomListLauncher: ActivityResultLauncher<Intent>? = null
    private var payWallLauncher: ActivityResultLauncher<Intent>? = null

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state is reported to the host; the other state changes are
                // ignored here.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    closeListener()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Raw offsets run from -1 (hidden) to 1 (expanded), so they are folded into 0..1
                // before the host sees them.
                val clampedSlideOffset = clampSlideOffset(slideOffset)
                slideListener(clampedSlideOffset)
            }
        }

    private val binding: SheetBinding

    init {
        // Injection runs before inflation, so presenter and ordinalsFormatter are set before any
        // listener wired below can fire.
        injectDependencies()

        // Passing this with attachToParent true makes the inflated layout a child of this card.
        binding = DataBindingUtil.inflate<SheetBinding>(LayoutInflater.from(context), R.layout.view_day_info, this, true)

        binding.storyList.setSymptomsStoryCallback { onSymptomsStoryClick() }
        binding.storyList.setSource(StorySource.DAYINFO_CALENDAR)
        binding.cvLogSymptoms.setOnClickListener { onLogSymptomsClick(it) }
        binding.primaryButton.setOnClickListener { onForecastClick(it) }

        //Day info view customization
        val radius = resources.getDimension(R.dimen.corner_size_extra_large)
        // A zero stroke removes the card outline so only the background color shows.
        strokeWidth = 0
        setCardBackgroundColor(
            ThemeAttrs.getColorAttr(
                context,
                R.attr.popupBackgroundColor
            )
        )
        // Only the top corners are rounded, because the sheet rises from the bottom edge.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(radius)
            .setTopRightCornerSize(radius)
            .setBottomLeftCornerSize(0f)
            .setBottomRightCornerSize(0f)
            .build()
    }

    fun onViewShown() {
        // Makes the presenter reload the day's symptoms; setHasNotes and onPayWallResult reuse
        // this same reload.
        presenter.onSymptomsChanged()
    }

    fun onViewHidden() {
        presenter.refreshForecast()
    }

    /**
     * Must run before the sheet can move: it builds a child delegate named after this class,
     * attaches it through the setter, creates the sheet behavior in its hidden state and shares
     * the delegate with the story list.
     */
    fun attachMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        val name: String = DayInfoView::class.java.simpleName
        mvpDelegate = parentMvpDelegate.createChildDelegate(this, name)
        setupBottomSheet()
        mvpDelegate?.let { binding.storyList.attachMvpDelegate(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the attach in the mvpDelegate setter.
        MvpDelegateUtil.detach(mvpDelegate)
    }

    @ProvidePresenter
    fun providePresenter(): DayInfoPresenter {
        return presenter
    }

    fun setSlideListener(onSlideBottomSheet: (Float) -> Unit) {
        this.slideListener = onSlideBottomSheet
        // Posted so it runs after the current layout pass and the host gets the present offset at
        // once, without waiting for the first slide.
        post { dispatchSlideOffset() }
    }

    fun setCyclesChangeListener(onCycleChangeRequested: (LocalDate?) -> Unit) {
        this.cyclesChangeListener = onCycleChangeRequested
    }

    fun setCloseListener(onClosed: () -> Unit) {
        this.closeListener = onClosed
    }

    fun setSelectedDate(selectedDate: LocalDate) {
        presenter.onDateSelected(selectedDate)
    }

    fun isBottomSheetHidden(): Boolean {
        // Before setupBottomSheet has run, the sheet counts as hidden.
        if (::bottomSheetBehavior.isInitialized) {
            return bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
        }
        return true
    }

    fun setState(state: DayInfoSheetState) {
        // Goes through the presenter, which calls updateSheetState back, so the presenter keeps
        // the state it asked for.
        presenter.onBottomSheetStateChanged(state)
    }

    private fun toBottomSheetState(dayInfoSheetState: DayInfoSheetState): Int {
        // There is no mapping to the collapsed state; only collapse() and showDay reach it.
        return when (dayInfoSheetState) {
            DayInfoSheetState.OPEN -> BottomSheetBehavior.STATE_EXPANDED
            DayInfoSheetState.CLOSED -> BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun setBottomSheetState(state: Int) {
        // Requests made before setupBottomSheet are dropped, not queued.
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = state
        }
    }

    fun setNavigationBarSpaceVisible(visible: Boolean) {
        binding.navBarSpace.isVisible = visible
    }

    fun setPayWallLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        this.payWallLauncher = resultLauncher
    }

    fun setSymptomListLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        this.symptomListLauncher = resultLauncher
    }

    private fun onCycleButtonClick(cycleDayType: Int?, selectedDate: LocalDate, view: View) {
        // cycle day type 1 is a period day
        val isPeriod = cycleDayType != null && cycleDayType == 1
        // A period day sends null, while any other type, including a null type, sends the selected
        // date; setEditActions turns this into its two callbacks.
        val date = if (isPeriod) null else selectedDate
        cyclesChangeListener(date)
    }

    private fun dispatchSlideOffset() {
        if (!::bottomSheetBehavior.isInitialized) {
            return
        }
        // Only hidden and not-hidden are told apart here. After clamping, hidden (-1) becomes 1
        // and every other state becomes 0.
        val slideOffset = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) -1f else 0f
        slideListener(clampSlideOffset(slideOffset))
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws unless this view is a CoordinatorLayout child that has a
        // BottomSheetBehavior. The collapsed state stays allowed so collapse() works, and the
        // sheet starts hidden until the presenter opens it.
        bottomSheetBehavior = BottomSheetBehavior.from(this).apply {
            addBottomSheetCallback(bottomSheetCallback)
            isHideable = true
            skipCollapsed = false
            isFitToContents = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun injectDependencies() {
        ViewComponentBuilder.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(ViewModule())
            .build()
            .inject(this)
    }

    override fun updateSheetState(state: DayInfoSheetState) {
        // Called by the presenter after setState or a state it chose itself.
        setBottomSheetState(toBottomSheetState(state))
    }

    override fun showSelectedNotes(selectedDate: LocalDate, selectedNotes: List<Note>) {
        renderSelectedDay(selectedDate, selectedNotes)
    }

    override fun openSymptomList(selectedDate: LocalDate, source: NavigationSource) {
        symptomListLauncher?.launch(SymptomListActivity.createIntent(context, selectedDate, source))
    }

    /**
     * The hint is picked in a fixed order. A null chance gives the no-cycle text even if lateDay
     * is set; next, a late day wins over the chance; then 0 means low and any other value means
     * high. For example, chance 5 with lateDay 3 shows the delay text.
     */
    override fun showDayInfo(
        selectedDate: LocalDate,
        dayOfCycle: Int?,
        lateDay: Int?,
        isFutureDate: Boolean,
        cycleDayType: Int?,
        pregnancyChance: Int?
    ) {
        binding.run {
            footerText.text = DateFormatter.formatDateFull(context, selectedDate)
            hintText.text = when {
                pregnancyChance == null -> context.getString(R.string.day_info_no_cycle)
                lateDay != null -> context.getString(R.string.day_info_delay, lateDay)
                pregnancyChance == 0 -> context.getString(R.string.day_info_pregnancy_chance_low)
                else -> context.getString(R.string.day_info_pregnancy_chance_high)
            }
            // The text is set only when a day exists; otherwise the view is hidden and keeps its
            // old text.
            if (dayOfCycle != null) {
                tvCycleDayNumber.text = context.getString(
                    R.string.day_info_header_cycle_day,
                    ordinalsFormatter.format(dayOfCycle)
                )
            }
            tvCycleDayNumber.isVisible = dayOfCycle != null
            // The cycle button shows for today and past days and is hidden for future days.
            secondaryButton.isVisible = !isFutureDate
            secondaryButton.setText(
                if (cycleDayType != null && cycleDayType == 1) {
                    R.string.day_info_edit_period_dates
                } else R.string.my_cycle_mark_period
            )
            // The listener is replaced on every call so a click uses this call's date and day
            // type.
            secondaryButton.setOnClickListener {
                onCycleButtonClick(
                    cycleDayType,
                    selectedDate,
                    it
                )
            }
        }
    }

    override fun updateStoriesDate(selectedDate: LocalDate) {
        binding.storyList.setSelectedDate(selectedDate)
    }

    /**
     * Premium users see the symptom chips; others see the free block in their place. The future
     * block is hidden in both cases.
     */
    override fun showForecast(headerRes: Int, symptoms: List<Tag>, isPremium: Boolean) {
        binding.run {
            llElsaTor.isVisible = true
            tvForecastHeader.isVisible = true
            tvForecastHeader.text = context.getText(headerRes)
            llForecastFuture.isGone = true
            flForecastChips.isVisible = isPremium
            flForecastFree.isGone = isPremium
            if (isPremium) {
                renderForecastChips(symptoms)
            }
        }
    }

    /**
     * Future dates get only the future block, with no header, chips or free block.
     */
    override fun showFutureForecast() {
        binding.run {
            llElsaTor.isVisible = true
            tvForecastHeader.isGone = true
            flForecastChips.isGone = true
            flForecastFree.isGone = true
            llForecastFuture.isVisible = true
        }
    }

    override fun openPayWall() {
        // The paywall type is passed as a fixed string.
        payWallLauncher?.launch(
            ReviewPayWallActivity.createIntent(context, payWallType = "Calendar Symptom Forecast")
        )
    }

    override fun hideForecast() {
        binding.llElsaTor.isGone = true
    }

    override fun setLogSymptomsVisible(visible: Boolean) {
        binding.tvLogTitle.isVisible = visible
        binding.cvLogSymptoms.isVisible = visible
    }

    private fun renderForecastChips(symptoms: List<Tag>) {
        // Cleared first so repeated forecasts replace the chips instead of adding to them.
        binding.flForecastChips.removeAllViews()
        val marginPx = 8.dpToPxInt()
        symptoms.forEach { symptom ->
            val icon = SymptomIcons.get(symptom, PredictionMode.LIST)
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.view_symptom_forecast_chip,
                binding.flForecastChips, false
            )
            itemView.findViewById<ImageView>(R.id.ivSymptomIcon).setImageResource(icon.getIconRes(symptom))
            itemView.findViewById<MaterialTextView>(R.id.tvSymptomName).setText(icon.getLabelRes(symptom))
            (itemView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                marginEnd = marginPx
                bottomMargin = marginPx
            }
            binding.flForecastChips.addView(itemView)
        }
    }

    /**
     * Values below -1 become 1; the rest become their absolute value capped at 1. For example,
     * -0.5 becomes 0.5, 0.3 stays 0.3, and -1 becomes 1.
     */
    private fun clampSlideOffset(slideOffset: Float) =
        if (slideOffset < -1f) {
            1f
        } else {
            min(max(abs(slideOffset), 0f), 1f)
        }

    private fun renderSelectedDay(
        selectedDate: LocalDate,
        selectedNotes: List<Note>
    ) {
        // Only TagEntity notes count as symptoms; other notes are ignored here.
        val selectedSymptoms = selectedNotes.filterIsInstance<TagEntity>()
        val logAnimation = binding.animation
        if (selectedSymptoms.isEmpty()) {
            logAnimation.pauseAnimation()
        } else {
            // Progress is reset only when symptoms exist, so playAnimation() starts from the beginning.
            logAnimation.progress = 0f
            logAnimation.playAnimation()
        }
        // Tints only the animation layers with these two names, using the theme's accent color.
        logAnimation.applyColorFilter(
            ThemeAttrs.getColorAttr(
                logAnimation.context,
                R.attr.colorAccent
            ), listOf("RipplePlus", "PlusBg")
        )
        // Today is judged by the device clock, which picks the prompt wording when no symptom is
        // logged.
        renderSelectedSymptoms(
            binding.llSelectedSymptoms,
            LocalDate.now() == selectedDate,
            selectedSymptoms
        )
    }

    private val symptomIconSize = 40.dpToPxInt()
    /**
     * Every icon after the first is pulled 12dp back over the one before it. For example, three
     * 40dp icons span 40 + 28 + 28 = 96dp.
     */
    private val symptomIconOverlap = 12.dpToPxInt()

    private fun renderSelectedSymptoms(
        linearLayout: LinearLayout,
        isToday: Boolean,
        onlySymptoms: List<TagEntity>
    ) {
        // Clearing first keeps each render from stacking on the previous one.
        linearLayout.removeAllViews()
        // With no symptoms, a single prompt text takes the place of the icons.
        if (onlySymptoms.isEmpty()) {
            val selectedSymptoms: TextView =
                MaterialTextView(linearLayout.context).apply {
                    setText(
                        if (isToday) {
                            R.string.day_info_select_symptoms_how_you_feel
                        } else {
                            R.string.day_info_select_symptoms
                        }
                    )
                    setTextColor(
                        ThemeAttrs.getColorAttr(
                            context,
                            android.R.attr.textColorPrimary
                        )
                    )
                    setTextAppearance(context, R.style.WomanCalendar_Text_Normal16)
                }
            linearLayout.addView(selectedSymptoms)
        } else {
            onlySymptoms.forEachIndexed { index, tagEntity ->
                val symptom = SymptomIcons.get(tagEntity.tag, PredictionMode.LIST)
                val symptomView = createSymptomIcon(
                    linearLayout.context,
                    symptom.getIconRes(tagEntity.tag)
                )
                linearLayout.addView(symptomView)
                (symptomView.layoutParams as LinearLayout.LayoutParams).marginStart = if (index == 0) {
                    0
                } else {
                    -symptomIconOverlap
                }
            }
        }
    }

    /**
     * Inflated without a parent, so the 40dp square size must be set here.
     */
    private fun createSymptomIcon(context: Context, iconRes: Int): ShapeableImageView {
        return (View.inflate(
            context,
            R.layout.view_log_symptom_selected_symptom_item,
            null
        ) as ShapeableImageView).apply {
            layoutParams = ViewGroup.LayoutParams(symptomIconSize, symptomIconSize)
            setImageResource(iconRes)
        }
    }

    private fun onForecastClick(view: View) {
        // The primary button goes to onLogClicked, while the log card and the symptoms story both
        // go to onCalendarClicked.
        presenter.onLogClicked()
    }

    private fun onLogSymptomsClick(view: View) {
        presenter.onCalendarClicked()
    }

    private fun onSymptomsStoryClick() {
        presenter.onCalendarClicked()
    }

    // Members the older calendar screen (calendar.ui.CalendarFragment) calls on its day-info sheet,
    // each mapped onto what this sheet already does.

    /** The screen's summary card, if the screen holds one (the card layout of its theme). */
    val selneRoCard: com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView?
        get() = findScreenCard()

    val cycleLengthCard: com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView?
        get() = findScreenCard()

    val vallaVioCard: com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView?
        get() = findScreenCard()

    val tirednessAssessmentCardView: com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView?
        get() = findScreenCard()

    /**
     * Searches the whole window's view tree, not just this sheet, and returns the first match in
     * depth-first order, or null when there is none or the root is not a ViewGroup.
     */
    inline fun <reified T : View> findScreenCard(): T? =
        (rootView as? ViewGroup)?.descendants?.filterIsInstance<T>()?.firstOrNull()

    /**
     * False before setupBottomSheet, and false in every state but expanded.
     */
    fun isExpanded(): Boolean =
        ::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Reachable because setupBottomSheet leaves skipCollapsed off; ignored before setup.
     */
    fun collapse() = setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)

    /**
     * Selects the date and moves the sheet to the given BottomSheetBehavior state.
     */
    fun showDay(date: LocalDate, bottomSheetState: Int) {
        // The date goes to the presenter before the sheet moves, so it is already loading when the
        // sheet opens.
        setSelectedDate(date)
        setBottomSheetState(bottomSheetState)
    }

    /**
     * The sheet's cycle button sends a date (select it, then edit) or null (edit without one).
     */
    fun setEditActions(onEditWithDate: () -> Unit, onEdit: () -> Unit) =
        setCyclesChangeListener { date -> if (date != null) onEditWithDate() else onEdit() }

    /**
     * The sheet's presenter reads the day's notes itself; a change reloads them.
     */
    fun setHasNotes(hasNotes: Boolean) = onViewShown()

    /**
     * As the built screen's paywall result does: the day is read again.
     */
    fun onPayWallResult(payWallType: String?) = onViewShown()

    /**
     * This sheet reports one offset; both given offsets are that offset.
     */
    fun setSlideListener(onSlide: (Float, Float) -> Unit) = setSlideListener { offset: Float -> onSlide(offset, offset) }

    /**
     * This sheet opens the symptom list itself (openSymptomList, through its symptom list
     * launcher), so it never asks the screen and the screen's listener is not kept.
     */
    fun setSymptomsListListener(listener: (LocalDate, Int, Int?) -> Unit) = Unit
}
