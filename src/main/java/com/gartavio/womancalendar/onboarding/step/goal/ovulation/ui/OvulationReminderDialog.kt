/*
 * Shows the ovulation reminder setup step as a bottom sheet where the user picks a reminder time,
 * a day interval of one to seven, and notification text; each change goes to the presenter, and
 * the presenter pushes values back through the view methods. The presenter is field-injected in
 * onAttach and handed to Moxy through createPresenter. The sheet behavior can only be found once
 * the dialog is shown, and its callback then drives the content fade, the status bar and the
 * toolbar colors as the sheet moves between collapsed, expanded and hidden. The text watcher is
 * detached while text is set from code, so only user edits reach the presenter.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.entry.ui.OnBoardingActivity
import com.gartavio.womancalendar.onboarding.standalone.ui.StandaloneStepActivity
import com.gartavio.womancalendar.onboarding.step.goal.ovulation.mvp.OvulationReminderPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import ik.ContextUtils as ActivityResolver
import common.OvulationReminderContentView
import app.ui.setStatusBarLight
import databinding.OvulationReminderBinding
import injection.FragmentInjector
import app.date.DateFormatter
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import mvp.OvulationReminderView
import app.permission.NotificationPermissionHandler as NextStepHolder
import onboarding7.AppTheme
import onboarding7.ThemeType
import org.threeten.bp.LocalTime as TimeOfDay
import app.ui.helpers.ThemeAttributes as ColorResolver
import app.ui.helpers.KeyboardHelper as KeyboardUtils
import util.ToolbarStyler
import com.gartavio.womancalendar.util.ViewAnimator

class OvulationReminderDialog : MvpBottomSheetDialogFragment(), OvulationReminderView {

    private lateinit var binding: OvulationReminderBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: OvulationReminderPresenter

    @Inject
    lateinit var themeConfig: AppTheme

    /**
     * Read from theme attributes in onViewCreated; updateStatusBar animates between the two, and
     * onDestroy restores the default.
     */
    private var defaultStatusBarColor = 0
    private var expandedStatusBarColor = 0

    /**
     * Last slide offsets at which a fade or theme switch fired, so each transition runs once
     * instead of on every onSlide frame.
     */
    private var hiddenOffset = 0f
    private var expandedOffset = 0f

    /**
     * Loaded in onViewCreated; fills the field when no custom text exists, and text equal to it is
     * reported as no custom text.
     */
    private var defaultNotificationText: String? = null

    /**
     * Starts as a no-op and is invoked by onCloseRequested before the sheet hides.
     */
    private var dismissAction: () -> Unit = {}

    /**
     * Stays null until the dialog's show listener runs, so animateContent does nothing before
     * that.
     */
    private var contentView: OvulationReminderContentView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Trimming with it <= ' ' strips spaces and control characters, so "  " becomes empty
            // and is reported as null.
            val text = s.toString().trim { it <= ' ' }
            val isTextEmpty = text.isEmpty()
            val isTextEqualsDefaultNotificationText = text == defaultNotificationText

            // Empty or default text is reported as no custom text
            presenter.onNotificationTextChanged(if (isTextEmpty || isTextEqualsDefaultNotificationText) null else text)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Callbacks can still arrive once the fragment has no context; they are ignored then.
            val context = this@OvulationReminderDialog.context ?: return
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // The allowing-state-loss variant keeps the dismissal from throwing if the host
                // state is already saved.
                dismissAllowingStateLoss()
                KeyboardUtils.hideKeyboard(context, binding.edtNotificationText)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val context = this@OvulationReminderDialog.context ?: return
            // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded). Dragging up to
            // 0.3 while hiddenOffset is 0 fades the content out and stores 0.3; further offsets
            // such as 0.5 do nothing until the sheet returns to 0 and the content fades back in.
            if (slideOffset == 0f && hiddenOffset != slideOffset) {
                hiddenOffset = slideOffset
                animateContent(false)
            } else if (slideOffset < 1f && slideOffset > 0f && hiddenOffset == 0f) {
                hiddenOffset = slideOffset
                animateContent(true)
            }

            // Reaching exactly 1 applies the expanded colors once; the first offset below 1
            // afterwards restores the collapsed colors and hides the keyboard.
            if (expandedOffset != slideOffset && slideOffset == 1f) {
                expandedOffset = slideOffset
                applyTheme(context, true)
            } else if (expandedOffset == 1f && slideOffset < 1f) {
                applyTheme(context, false)
                expandedOffset = slideOffset
                KeyboardUtils.hideKeyboard(context, binding.edtNotificationText)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so themeConfig and presenter are set before
        // onCreate reads the theme and Moxy asks createPresenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog with it.
        setStyle(
            DialogFragment.STYLE_NORMAL, if (themeConfig.isDark) R.style.WomanCalendar_Theme_GoalDialogDark
            else R.style.WomanCalendar_Theme_GoalDialogLight
        )
    }

    /**
     * Returns the field-injected presenter so Moxy reuses that instance.
     */
    @ProvidePresenter
    fun createPresenter(): OvulationReminderPresenter {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_ovulation_reminder, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultNotificationText = getString(R.string.on_boarding_reminder_notification_ovulation)
        val context = requireContext()
        defaultStatusBarColor = ColorResolver.getColorAttr(context, android.R.attr.statusBarColor)
        expandedStatusBarColor = ColorResolver.getColorAttr(context, R.attr.dialogExpandedActionBarStatusBarColor)
        bindListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.ibClose.setOnClickListener {
            hideSheet()
        }

        binding.btnNext.setOnClickListener {
            presenter.completeStepRequest()
        }

        binding.btnSkip.setOnClickListener {
            presenter.skipStep()
        }

        binding.tilDays.setEndIconOnClickListener(null)
        // Tapping the text field expands the sheet so the keyboard does not cover it
        binding.edtNotificationText.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action && expandedOffset != 1f) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Returning false lets the field still handle the touch, so it gets focus and the
            // cursor as usual.
            return@setOnTouchListener false
        }

        setupDropdown()
    }

    /**
     * Removing the callback stops the behavior from calling into this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        setStatusBarColor(defaultStatusBarColor)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setOnShowListener {
            // The bottom sheet frame is only attached when the dialog shows, so the behavior is
            // looked up here and not in onCreateView.
            val parentView = (binding.root.parent as View)
            bottomSheetBehavior = BottomSheetBehavior.from<View>(parentView.findViewById<FrameLayout>(R.id.design_bottom_sheet))
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
            val dialogContainer = dialog.findViewById<ViewGroup>(R.id.container)
            // The extra content view's buttons call the same presenter methods as btnNext and
            // btnSkip.
            contentView = OvulationReminderContentView(context).apply {
                setListeners({ presenter.completeStepRequest() }, { presenter.skipStep() })
                setupViews()
                setRightButtonParams(getPositiveButtonText())
                dialogContainer.addView(this)
            }
        }
        return dialog
    }

    /**
     * Called by the presenter; runs the dismiss action, then hides the sheet.
     */
    override fun onCloseRequested() {
        dismissAction.invoke()
        hideSheet()
    }

    private fun hideSheet() {
        // Setting STATE_HIDDEN makes the callback's onStateChanged dismiss the dialog and hide the
        // keyboard.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        contentView?.collapse()
    }

    /**
     * Fades binding.content over 250 ms. When showing, it becomes visible at the start so the fade
     * can be seen; when hiding, it becomes INVISIBLE at the end so it keeps its layout space.
     */
    private fun animateContent(isHiding: Boolean) {
        if (contentView == null) return
        binding.content
            .animate()
            .alpha(if (isHiding) 0f else 1f)
            .setDuration(250)
            .withStartAction {
                if (!isHiding) {
                    binding.content.visibility = View.VISIBLE
                    contentView?.onShown()
                }
            }
            .withEndAction {
                if (isHiding) {
                    binding.content.visibility = View.INVISIBLE
                    contentView?.onHidden()
                }
            }
            .start()
    }

    /**
     * A true "param_is_standalone" argument labels the positive button Save; a missing or false
     * one labels it Next.
     */
    private fun getPositiveButtonText() =
        if (arguments?.getBoolean("param_is_standalone") == true) {
            R.string.on_boarding_save
        } else {
            R.string.on_boarding_next
        }

    /**
     * After the host activity's permission delegate finishes its request, the step completes. The
     * delegate comes from StandaloneStepActivity or otherwise OnBoardingActivity; with no activity
     * found, the step is skipped.
     */
    override fun onNextClick() {
        val activity = context?.let { ActivityResolver.getActivity(it) }
        if (activity != null) {
            val delegate: NextStepHolder = if (activity is StandaloneStepActivity) {
                activity.permissionRequestDelegate
            } else {
                (activity as OnBoardingActivity).permissionRequestDelegate
            }
            delegate.requestPermissions(requestFinished = {
                presenter.completeStepRequest()
            })
        } else {
            presenter.skipStep()
        }
    }

    override fun setReminderTime(hour: Int, minute: Int) {
        val context = context ?: return
        val timeOfDay = TimeOfDay.of(hour, minute)
        binding.tvTime.text = DateFormatter.formatTime(context, timeOfDay)
        // The listener is rebound on each call, so the picker opens at the latest time the
        // presenter set.
        binding.tvTime.setOnClickListener { showTimePicker(context, hour, minute) }
    }

    private fun showTimePicker(context: Context, hour: Int, minute: Int) {
        // The last argument selects 24-hour mode. A pick only reaches the presenter; the label
        // changes when the presenter calls setReminderTime back.
        TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
            presenter.onReminderTimeChanged(hourOfDay, minute)
        }, hour, minute, true).apply {
            setAccentColor(ColorResolver.getColorAttr(context, R.attr.colorAccent))
            setThemeDark(ColorResolver.getBooleanAttr(context, R.attr.dateTimerPickerDarkTheme))
        }.show((context as AppCompatActivity).supportFragmentManager, "")
    }

    override fun setNotificationText(text: String?) {
        // Detaching the watcher keeps this programmatic update from being reported as a user edit.
        binding.edtNotificationText.removeTextChangedListener(textWatcher)
        binding.edtNotificationText.setText(text ?: defaultNotificationText)
        binding.edtNotificationText.addTextChangedListener(textWatcher)
    }

    override fun setDaysInterval(interval: Int) {
        // Passing false sets the text without filtering the dropdown or opening it.
        binding.tvDays.setText(getDaysText(interval), false)
    }

    override fun setPermissionState(allowed: Boolean) {
        // With permission allowed, the button shows the allow label and its click calls
        // presenter.hideProgress instead of completeStepRequest.
        binding.btnNext.setText(if (allowed) R.string.on_boarding_reminder_permission_allow else getPositiveButtonText())
        if (allowed) {
            binding.btnNext.setOnClickListener { presenter.hideProgress() }
        } else {
            binding.btnNext.setOnClickListener { presenter.completeStepRequest() }
        }
    }

    private fun setStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    private fun applyTheme(context: Context, isExpanded: Boolean) {
        // On the pastel and go-girl-light themes, start and end are both the title color, so only
        // the status bar visibly changes. On other themes, expanding animates the close icon and
        // title from the title color to white, and collapsing animates them back.
        val isSpecialTheme = themeConfig.themeType == ThemeType.PASTEL_PINK || themeConfig.themeType == ThemeType.PASTEL_BLUE || themeConfig.themeType == ThemeType.GO_GIRL_LIGHT
        val statusBarCollapsedColor = ColorResolver.getResourceIdAttr(context, R.attr.onBoardingTitleTextColor)
        val statusBarColor = if (isSpecialTheme) statusBarCollapsedColor else R.color.both_white_100
        val toolbarStart = if (isExpanded) statusBarCollapsedColor else statusBarColor
        val toolbarEnd = if (isExpanded) statusBarColor else statusBarCollapsedColor
        updateStatusBar(isExpanded = isExpanded)
        ToolbarStyler.styleToolbar(binding.toolbar, isTransparent = !isExpanded)
        ViewAnimator.animateTint(context, binding.ibClose, toolbarStart, toolbarEnd)
        ViewAnimator.animateTextColor(context, binding.tvTitle, toolbarStart, toolbarEnd)
    }

    private fun updateStatusBar(isExpanded: Boolean) {
        // Expanding animates from the default to the expanded status bar color, and collapsing
        // does the reverse.
        val fromColor = if (isExpanded) defaultStatusBarColor else expandedStatusBarColor
        val toColor = if (isExpanded) expandedStatusBarColor else defaultStatusBarColor
        ViewAnimator.animateBackgroundColor(fromColor, toColor) { animator ->
            setStatusBarColor(animator.animatedValue as Int)
        }
        val context = context ?: return
        val defaultBarLight = ColorResolver.getBooleanAttr(context, R.attr.isStatusBarLight)
        val expandedBarLight = ColorResolver.getBooleanAttr(context, R.attr.isStatusBarExpandedLight)
        // The light status bar flag is changed only when the two theme attributes differ, since
        // otherwise it stays the same.
        if (expandedBarLight != defaultBarLight) {
            dialog?.window?.let { it.setStatusBarLight(if (isExpanded) expandedBarLight else defaultBarLight) }
        }
    }

    /**
     * The count is used both to pick the plural form and as its format argument, e.g. 3 gives the
     * three-days string.
     */
    private fun getDaysText(count: Int) = resources.getQuantityString(R.plurals.on_boarding_days, count, count)

    private fun setupDropdown() {
        val context = context ?: return
        // Items hold 1 to 7 days in order, so item position 2 maps to 3 days through position + 1
        // below.
        ArrayAdapter(context, R.layout.view_dropdown_item, (1..7).map { getDaysText(it) }.toTypedArray()).let {
            binding.tvDays.setAdapter(it)
        }
        binding.tvDays.setOnItemClickListener { _, _, position, _ ->
            presenter.onReminderDayChanged(position + 1)
        }
        binding.tvDays.setDropDownBackgroundResource(ColorResolver.getResourceIdAttr(context, R.attr.dropDownBackgroundColor))
    }

    companion object
}
