/*
 * Bottom sheet dialog where the user picks a health goal, driven by a Moxy presenter through the
 * GoalSelectionView callbacks. Fields are injected in onAttach, so the theme and presenter
 * provider are ready when onCreate picks the style and when the presenter is first created.
 * onViewCreated passes the launch source to the presenter and wires both buttons. The presenter
 * then calls back into showEmptyState, showSelectedGoals, setAvailable and close. Goals pass
 * between HealthGoal and Goal by enum name, so each goal used must exist under the same name in
 * both enums.
 */
package goal.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BottomSheetBinding2
import app.dradario.DradarioItem
import app.dradario.HealthGoal
import app.onboarding.goal.MultichoiceGoalAdapter
import app.ui.helpers.dpToPxInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.goal.mvp.GoalEditPresenter
import app.goals.GoalSelectionView
import goal.GoalEditSource
import onboarding7.Goal
import injection.Injector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import settings.analytics.AnalyticsSource
import base.BaseBottomSheetDialogFragment
import app.ui.SpacingItemDecoration

public class GoalEditDialogFragment : BaseBottomSheetDialogFragment(), GoalSelectionView {

    @Inject
    lateinit var theme: DradarioItem

    /**
     * Created on first access through presenterProvider, so presenterProvider must already be
     * injected by then.
     */
    private val presenter: GoalEditPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<GoalEditPresenter>

    private lateinit var binding: BottomSheetBinding2
    private lateinit var adapter: MultichoiceGoalAdapter

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills theme and presenterProvider before any later
        // lifecycle step reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    /**
     * An available theme gives the dark bottom sheet style; otherwise the light one is used.
     */
    private fun themeStyleRes(theme: DradarioItem): Int = when (theme.isAvailable()) {
        true -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogDark
        false -> R.style.WomanCalendar_Theme_GeneralBottomSheetDialogLight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and onCreate comes before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, themeStyleRes(theme))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // binding is set in onCreateView before the dialog shows. The sheet container is found
        // from the parent of its root view and forced to fully expanded rather than opening
        // part-way.
        dialog.setOnShowListener {
            val bottomSheet = (binding.root.parent as View)
                .findViewById<FrameLayout>(ru.evtatia.sdk.auth.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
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
        // A missing "source" gives null. A name that is not a GoalEditSource constant also
        // gives null.
        val source = arguments
            ?.getString("source")
            ?.let { name -> GoalEditSource.values().firstOrNull { it.name == name } }
        presenter.setSource(source)
        binding.toolbar.setNavigationOnClickListener(this::onCloseClicked)

        binding.doneButton.setOnClickListener(this::onSaveClicked)
    }

    private fun onCloseClicked(view: View) {
        close()
    }

    private fun onSaveClicked(view: View) {
        presenter.onDoneClicked()
    }

    override fun showEmptyState() {
        // The adapter exists only after showEmptyState, so showSelectedGoals called earlier fails on
        // the lateinit property.
        adapter = MultichoiceGoalAdapter(
            goalsList = listOf(
                HealthGoal.GET_PREGNANT_IN_TWO_YEARS,
                HealthGoal.GET_PREGNANT_NOT_IN_TWO_YEARS,
                HealthGoal.TRACK_PERIOD
            ),
            onGoalSelected = this::onGoalSelected
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only the last of the four spacing values is non-zero: 96 dp converted to pixels for this
        // device.
        val spacing = intArrayOf(0, 0, 0, 96.dpToPxInt())
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(*spacing))
        binding.recyclerView.adapter = adapter
    }

    private fun onGoalSelected(goal: HealthGoal) {
        // Goal.valueOf throws IllegalArgumentException if the HealthGoal name has no Goal
        // constant. TRACK_PERIOD, for example, must also exist as Goal.TRACK_PERIOD.
        presenter.selectGoal(Goal.valueOf(goal.name))
    }

    override fun setAvailable(isAvailable: Boolean) {
        // The presenter decides when a selection can be saved; Done stays disabled until it passes
        // true.
        binding.doneButton.isEnabled = isAvailable
    }

    override fun showSelectedGoals(selectedGoals: List<Goal>) {
        // This is the reverse name mapping, so a selected Goal with no HealthGoal of the same name
        // throws here.
        adapter.setSelectedGoals(selectedGoals.map { HealthGoal.valueOf(it.name) })
    }

    override fun close() {
        // The empty bundle carries no data. Listeners on this key learn only that the dialog
        // closed, whichever path called close.
        setFragmentResult("goal_edit_dialog_request_key", Bundle())
        // The dismissal goes through even after the fragment's state has been saved, without
        // throwing.
        dismissAllowingStateLoss()
    }

    companion object {
        public fun newInstance(source: AnalyticsSource?): GoalEditDialogFragment {
            val fragment = GoalEditDialogFragment()
            val bundle = Bundle()
            // Stored by enum name and read back as the GoalEditSource of that name. When omitted,
            // the source reads back as null.
            if (source != null) {
                bundle.putString("source", source.name)
            }
            // Arguments are restored when the fragment is recreated, so the source survives
            // process and configuration changes.
            fragment.arguments = bundle
            return fragment
        }
    }
}
