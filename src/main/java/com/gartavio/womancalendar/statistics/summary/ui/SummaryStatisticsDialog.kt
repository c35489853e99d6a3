/*
 * Shows one cycle's summary statistics in a full-height bottom sheet styled by the injected
 * AppTheme. newInstance puts the TagPeriods into the arguments, and onViewCreated reads them back
 * and hands them to the presenter. The presenter then calls showCycleDates, showCycleLength and
 * showSummary to fill the header and the list. After the dialog is shown, a BottomSheetCallback
 * watches the slide offset: reaching or leaving full expansion calls applyTheme. applyTheme
 * animates the status bar colour, the header tints, the toolbar visibility and the back arrow's
 * rotation. The back button collapses an expanded sheet and hides any other, and state 5 reported
 * by the sheet dismisses the fragment.
 */
package com.gartavio.womancalendar.statistics.summary.ui

import adapter.SummaryStatisticsAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import onboarding7.AppTheme
import onboarding7.ThemeType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.statistics.summary.mvp.SummaryStatisticsPresenter
import app.cycle3.TagPeriods
import app.cycle3.CycleInfo as SummaryCycleInfo
import dagger.android.support.AndroidSupportInjection
import databinding.DialogSummaryStatisticsBinding
import extensions.SpaceItemDecoration
import extensions.StatusBarUtils
import extensions.WindowInsetsUtils
import formatter.DateRangeFormatter
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import summaryview.SummaryStatisticsView
import app.analytics2.Tag as TagType
import animation.AnimationUtils
import utils.DimensionUtils as DimenUtils
import mp.ThemeUtils
import androidx.core.content.ContextCompat

class SummaryStatisticsDialog : MvpBottomSheetDialogFragment(), SummaryStatisticsView {

    /**
     * Injected in onAttach, then read in onCreate to pick the dialog style and in applyTheme to
     * detect the pastel themes.
     */
    @Inject
    lateinit var theme: AppTheme

    /**
     * Injected by Dagger and returned from providePresenter, so the binder hands Moxy this same
     * instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SummaryStatisticsPresenter

    private lateinit var binding: DialogSummaryStatisticsBinding

    /**
     * Set only in the show listener, so collapseSheet and hideSheet do nothing until the dialog
     * has been shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Both colours are filled in onViewCreated from the activity theme: collapsed from
     * colorBackground, expanded from the platform statusBarColor attribute.
     */
    private var collapsedStatusBarColor = 0
    private var expandedStatusBarColor = 0
    /**
     * Written only when the offset moves into or out of 1.0, so a value equal to 1.0 means the
     * sheet is fully expanded.
     */
    private var sheetOffset = 0f
    /**
     * Read from a resource flag; it picks a 90 or a -90 degree turn for the back arrow.
     */
    private var shouldRotateArrow = false

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Header colors switch when the sheet reaches or leaves the fully expanded state
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Example: with sheetOffset 0, an offset of 1.0 applies the expanded look and
                // stores 1.0. A later 0.98 applies the collapsed look and stores 0.98, and offsets
                // such as 0.9 after that change nothing.
                if (sheetOffset != slideOffset && slideOffset == 1.0f) {
                    sheetOffset = slideOffset
                    applyTheme(requireContext(), true)
                } else if (sheetOffset == 1.0f && slideOffset < 1.0f) {
                    applyTheme(requireContext(), false)
                    sheetOffset = slideOffset
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The context check skips dismissal once the fragment is detached, and
                // dismissAllowingStateLoss does not fail if state was already saved.
                if (newState == 5 && context != null) {
                    dismissAllowingStateLoss()
                }
            }
        }

    /**
     * When expanded is true, the status bar colour animates from expandedStatusBarColor to
     * collapsedStatusBarColor, and the reverse when it is false.
     */
    private fun animateSheetState(expanded: Boolean) {
        val startColor = if (expanded) expandedStatusBarColor else collapsedStatusBarColor
        val endColor = if (expanded) collapsedStatusBarColor else expandedStatusBarColor

        AnimationUtils.animateColor(startColor, endColor, ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            setStatusBarColor(
                valueAnimator.animatedValue as Int
            )
        })
        val context = context
        if (context != null) {
            val isLightScreen =
                ThemeUtils.getBoolean(context, R.attr.isLightTheme)
            val isLightStatusBarEnabled =
                ThemeUtils.getBoolean(context, R.attr.isLightStatusBar)
            // The light-status-bar flag is changed only when the two theme attributes disagree.
            // Expanded uses isLightTheme and collapsed uses isLightStatusBar.
            if (isLightStatusBarEnabled != isLightScreen) {
                val dialog = dialog
                if (dialog != null) {
                    val window = dialog.window
                    if (window != null) {
                        StatusBarUtils.setLightStatusBar(
                            window,
                            if (expanded) isLightScreen else isLightStatusBarEnabled
                        )
                    }
                }
            }
        }
    }

    private fun collapseSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * getQuantityString uses cycleLength both to choose the locale's plural form and as the format
     * argument, so 1 and 28 can pick different wordings.
     */
    private fun getCycleLengthText(context: Context, cycleLength: Int): String {
        return context.resources.getQuantityString(
            R.plurals.cycle_length_info,
            cycleLength,
            cycleLength
        )
    }

    /**
     * Any theme type not listed, including the plain light one, falls through to the light
     * bottom-sheet style.
     */
    private fun getThemeStyleRes(themeType: ThemeType): Int {
        return when (themeType) {
            ThemeType.DARK -> R.style.AppTheme_Night_MaterialTheme_BottomSheetDialog
            ThemeType.PARIS_LIGHT -> R.style.AppTheme_Paris_Light_MaterialTheme_BottomSheetDialog
            ThemeType.PARIS_DARK -> R.style.AppTheme_Paris_Dark_MaterialTheme_BottomSheetDialog
            ThemeType.PASTEL_PINK -> R.style.AppTheme_Pastel_Pink_MaterialTheme_BottomSheetDialog
            ThemeType.PASTEL_BLUE -> R.style.AppTheme_Pastel_Blue_MaterialTheme_BottomSheetDialog
            ThemeType.BERRY_DARK -> R.style.AppTheme_Berry_Dark_MaterialTheme_BottomSheetDialog
            ThemeType.BERRY_LIGHT -> R.style.AppTheme_Berry_Light_MaterialTheme_BottomSheetDialog
            ThemeType.TROPICS_DARK -> R.style.AppTheme_Tropics_Dark_MaterialTheme_BottomSheetDialog
            ThemeType.TROPICS_LIGHT -> R.style.AppTheme_Tropics_Light_MaterialTheme_BottomSheetDialog
            ThemeType.HALLOWEEN_LIGHT -> R.style.AppTheme_Halloween_Light_MaterialTheme_BottomSheetDialog
            ThemeType.HALLOWEEN_DARK -> R.style.AppTheme_Halloween_Dark_MaterialTheme_BottomSheetDialog
            ThemeType.CHRISTMAS_LIGHT -> R.style.AppTheme_Christmas_Light_MaterialTheme_BottomSheetDialog
            ThemeType.CHRISTMAS_DARK -> R.style.AppTheme_Christmas_Dark_MaterialTheme_BottomSheetDialog
            ThemeType.GO_GIRL_LIGHT -> R.style.AppTheme_GoGirl_Light_MaterialTheme_BottomSheetDialog
            ThemeType.GO_GIRL_DARK -> R.style.AppTheme_GoGirl_Dark_MaterialTheme_BottomSheetDialog
            else -> R.style.AppTheme_Light_MaterialTheme_BottomSheetDialog
        }
    }

    /**
     * Animation updates can arrive after the activity starts finishing, so those updates are
     * skipped.
     */
    private fun setStatusBarColor(color: Int) {
        val fragmentActivity = activity
        if (fragmentActivity != null && !fragmentActivity.isFinishing) {
            val window = fragmentActivity.window
            window?.statusBarColor = color
        }
    }

    /**
     * The two colours in each pair trade places between the expanded and collapsed calls, so each
     * call animates the header back the other way.
     */
    private fun applyTheme(context: Context, expanded: Boolean) {
        // Pastel themes keep the theme's own text colours in both states. Other themes use white
        // and gray_40 for the non-theme side.
        val isPastel = theme.themeType == ThemeType.PASTEL_PINK
                || theme.themeType == ThemeType.PASTEL_BLUE
                || theme.themeType == ThemeType.GO_GIRL_LIGHT

        val titleFromColor =
            ThemeUtils.getThemeColor(context, android.R.attr.textColorPrimary)
        val titleFromIconColor = if (isPastel) titleFromColor else ContextCompat.getColor(context, R.color.white)
        val titleToColor = if (expanded) titleFromColor else titleFromIconColor
        val titleToIconColor = if (expanded) titleFromIconColor else titleFromColor

        val subTitleFromColor =
            ThemeUtils.getThemeColor(context, R.attr.colorPrimaryStrokeVariant)
        val subTitleFromIconColor = if (isPastel) subTitleFromColor else ContextCompat.getColor(context, R.color.gray_40)
        val subTitleToColor = if (expanded) subTitleFromColor else subTitleFromIconColor
        val subTitleToIconColor = if (expanded) subTitleFromIconColor else subTitleFromColor
        binding.ibBack.setImageResource(if (expanded) R.drawable.ic_back else R.drawable.ic_arrow_arrow_left_solid_24)
        animateSheetState(expanded)
        AnimationUtils.setToolbarVisible(binding.toolbar, !expanded)
        AnimationUtils.tintIcon(
            context,
            binding.ibBack,
            titleToColor,
            titleToIconColor
        )

        // Example with shouldRotateArrow true: expanding turns the arrow from 0 to 90 degrees and
        // collapsing turns it from 90 back to 0. With the flag false, -90 is used in place of 90.
        val arrowFromAngle = if (expanded) 0f else if (shouldRotateArrow) 90f else -90f
        val arrowToAngle = if (expanded) if (shouldRotateArrow) 90f else -90f else 0f

        AnimationUtils.rotateView(binding.ibBack, arrowFromAngle, arrowToAngle)
        AnimationUtils.tintText(context, binding.tvTitle, titleToColor, titleToIconColor)
        AnimationUtils.tintText(
            context,
            binding.tvSubTitle,
            subTitleToColor,
            subTitleToIconColor
        )
    }

    private fun hideSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    @ProvidePresenter
    fun providePresenter(): SummaryStatisticsPresenter {
        return presenter
    }

    override fun showSummary(
        tagDays: List<Map.Entry<TagType, List<Int>>>,
        summaryCycleInfo: SummaryCycleInfo
    ) {
        binding.rvSummary.layoutManager = LinearLayoutManager(context)

        // Only the last of the four spacing values is non-zero: 56 dp converted to pixels.
        val navigationBarHeight = 56
        binding.rvSummary.addItemDecoration(
            SpaceItemDecoration(*intArrayOf(0, 0, 0, DimenUtils.dpToPx(navigationBarHeight)))
        )
        // The adapter gets the tag-day entries and the cycle info exactly as the presenter passed
        // them.
        binding.rvSummary.adapter = SummaryStatisticsAdapter(tagDays, summaryCycleInfo)
    }

    override fun showCycleLength(cycleLength: Int) {
        binding.tvSubTitle.text = getCycleLengthText(requireContext(), cycleLength)
    }

    override fun showCycleDates(cycleStartDate: LocalDate, cycleEndDate: LocalDate) {
        binding.tvTitle.text = DateRangeFormatter.format(
            requireContext(),
            cycleStartDate,
            cycleEndDate,
            false
        )
    }

    /**
     * Injection comes before super.onAttach so that theme and presenter are set before onCreate
     * and providePresenter read them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeType = theme.themeType
        // The style has to be set here, before onCreateDialog builds the dialog with it.
        setStyle(DialogFragment.STYLE_NORMAL, getThemeStyleRes(themeType))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The listener runs after the view is attached, so binding.root has a parent. Its
        // design_bottom_sheet frame is stretched to full height, and the slide callback is
        // registered on it.
        dialog.setOnShowListener { d ->
            val bottomSheetInternal = binding.root
                .parent as View
            val bottomSheet: View = bottomSheetInternal.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
            val window = dialog.window
            if (window != null) {
                // Insets on the sheet are reset and applied to the decor view's bottom edge
                // instead.
                WindowInsetsUtils.resetWindowInsets(bottomSheet)
                WindowInsetsUtils.applyWindowInsets(window.decorView, bottom = true)
            }
        }
        // On back, the status bar is put back to the activity's own colour before the dialog
        // closes.
        dialog.setOnKeyListener { d, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    StatusBarUtils.setStatusBarColor(
                        fragmentActivity,
                        expandedStatusBarColor
                    )
                }
            }
            // Returning false lets the back key keep its default handling, which closes the
            // dialog.
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_summary_statistics,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = activity
        val args = arguments
        // A restored instance or missing arguments dismisses the dialog at once, without reading
        // any cycle data.
        if (context == null || savedInstanceState != null || args == null) {
            dismissAllowingStateLoss()
            return
        }
        // From API 33 the typed getSerializable is used, and older versions cast the result. A
        // missing or null value leaves the presenter without info.
        val dalnoVikInfo: TagPeriods? = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("param_cycle_chart_info", TagPeriods::class.java)
        } else {
            args.getSerializable("param_cycle_chart_info") as TagPeriods?
        }
        // This must happen before the presenter's onFirstViewAttach, because that method reads the
        // info only once.
        if (dalnoVikInfo != null) {
            presenter.setDalnoVikInfo(dalnoVikInfo)
        }
        expandedStatusBarColor = ThemeUtils.getColorFromActivity(
            requireActivity(),
            android.R.attr.statusBarColor
        )
        collapsedStatusBarColor = ThemeUtils.getColorFromActivity(
            requireActivity(),
            R.attr.colorBackground
        )
        shouldRotateArrow =
            resources.getBoolean(R.bool.summary_statistics_screen_should_rotate_arrow)
        // The back button steps down one level: a fully expanded sheet collapses, and any other
        // state hides the sheet.
        binding.ibBack.setOnClickListener { v: View? ->
            if (sheetOffset == 1.0f) {
                collapseSheet()
            } else {
                hideSheet()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(dalnoVikInfo: TagPeriods): SummaryStatisticsDialog {
            val args = Bundle()
            // The key must match the one onViewCreated reads, or the dialog opens with no cycle
            // data.
            args.putSerializable("param_cycle_chart_info", dalnoVikInfo)
            val fragment = SummaryStatisticsDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
