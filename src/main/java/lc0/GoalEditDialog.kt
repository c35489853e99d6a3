/*
 * A bottom-sheet dialog lets the user pick goals from a list and hands each pick and the Done tap
 * to a Moxy-managed GoalEditPresenter. Dependencies are injected in onAttach, the injected theme
 * picks the dialog style in onCreate, and the layout is inflated with data binding. The source
 * argument then goes to the presenter. The presenter drives the view through the GoalSelectionView
 * callbacks. close posts an empty fragment result and dismisses the sheet.
 */
package lc0

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.goal.mvp.GoalEditPresenter
import onboarding.goal.GoalAdapter
import goal.GoalEditSource
import javax.inject.Inject
import app.goals.GoalSelectionView
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ui.binding.PageRecord
import onboarding7.AppTheme
import onboarding7.Goal
import app.ui.utils.dpToPxInt
import injection.FragmentInjector
import base.BaseBottomSheetDialogFragment
import app.ui.SpacingItemDecoration

class GoalEditDialog : BaseBottomSheetDialogFragment(), GoalSelectionView {

    companion object {
        /**
         * The source is stored by its enum name under "source". A null source leaves the key out,
         * and onViewCreated then passes null to the presenter.
         */
        fun newInstance(source: GoalEditSource?): GoalEditDialog {
            return GoalEditDialog().apply {
                arguments = Bundle().apply {
                    if (source != null) {
                        putString("source", source.name)
                    }
                }
            }
        }
    }

    /**
     * This is filled by FragmentInjector in onAttach, which runs before onCreate reads it.
     */
    @Inject lateinit var theme: AppTheme
    @Inject lateinit var presenterProvider: Provider<GoalEditPresenter>

    private lateinit var binding: PageRecord

    /**
     * The presenter is built lazily from the injected provider. Moxy keeps it across configuration
     * changes instead of building a new one.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * This is assigned only in showEmptyState, so showSelectedGoals called before it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GoalAdapter

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return if (theme.isDark)
            R.style.WomanCalendar_Theme_SettingsBottomSheetDialogDark
        else
            R.style.WomanCalendar_Theme_SettingsBottomSheetDialogLight
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the theme and provider are ready for onCreate
        // and the presenter delegate.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the chosen style is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, resolveThemeStyle(theme))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.dismissWithAnimation = true

        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The sheet is forced to fully expanded each time it is shown. binding already exists
            // by then because onCreateView has run.
            setOnShowListener {
                val contentView = binding.root.parent as View
                val bottomSheetBehavior = BottomSheetBehavior.from(
                    contentView.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                )
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_goal_edit_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GoalEditSource.valueOf throws IllegalArgumentException if the stored name matches no
        // constant.
        presenter.setSource(arguments?.getString("source")?.let(GoalEditSource::valueOf))

        binding.toolbar.setNavigationOnClickListener { close() }

        binding.btnDone.setOnClickListener {
            presenter.onDoneClicked()
        }
    }

    override fun close() {
        // The empty bundle only tells listeners on this request key that the dialog has closed.
        setFragmentResult("goal_edit_dialog_request_key", Bundle())

        // State loss is allowed so closing still works after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun showEmptyState() {
        // Two goals are offered, and the pregnancy goal shows a settings-specific title instead of
        // its default one.
        adapter = GoalAdapter(
            goalsList = listOf(Goal.GET_PREGNANT_IN_TWO_YEARS, Goal.TRACK_PERIOD),
            onGoalSelected = { presenter.selectGoal(it) },
            titleOverrides = mapOf(Goal.GET_PREGNANT_IN_TWO_YEARS to R.string.settings_goal_get_pregnant),
        )

        binding.rvGoals.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGoals.addItemDecoration(
            SpacingItemDecoration(0, 0, 0, 96.dpToPxInt())
        )
        binding.rvGoals.adapter = adapter
    }

    override fun showSelectedGoals(selectedGoals: List<Goal>) {
        adapter.setSelectedGoals(selectedGoals)
    }

    override fun setAvailable(isAvailable: Boolean) {
        // The Done button's enabled state follows whatever availability the presenter reports.
        binding.btnDone.isEnabled = isAvailable

    }
}
