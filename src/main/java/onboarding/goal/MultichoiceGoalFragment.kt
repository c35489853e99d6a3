/*
 * Shows the multiple-choice goal step. It relays taps on goals, the continue button and the
 * restore button to MultichoiceGoalPresenter, and the presenter drives the screen through the
 * MultichoiceGoalView callbacks. onAttach injects the dependencies and registers the notification
 * permission handler, and onCreateView creates the binding. setInitialState then builds the goal
 * list and its adapter. setSelectedGoals and setContinueEnabled update the list and the button
 * afterwards, and showRestoreCompleted overlays a restore dialog.
 */
package onboarding.goal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartavio.womancalendar.R
import injection.FragmentInjector
import base.BaseToolbarFragment
import flow.ToolbarConfig
import com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp.MultichoiceGoalPresenter
import multigoal.MultichoiceGoalView
import onboarding.restore.RestoreDataDialogFragment
import app.permission.NotificationPermissionHandler as NotificationPermissionManager
import app.permission2.PermissionsRequestType
import onboarding7.AppTheme
import onboarding7.Goal
import ui.binding.FrOnboardingStepGoalMultichoiceBinding
import app.ui.SpacingItemDecoration
import app.ui.helpers.dpToPxInt
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class MultichoiceGoalFragment : BaseToolbarFragment(), MultichoiceGoalView {

    @Inject
    lateinit var presenterProvider: Provider<MultichoiceGoalPresenter>

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var permissionRequestDelegate: NotificationPermissionManager

    override val presenter: MultichoiceGoalPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FrOnboardingStepGoalMultichoiceBinding
    private lateinit var adapter: GoalAdapter

    /**
     * This reads the binding, so it is valid only after onCreateView has run.
     */
    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun showRestoreCompleted() {
        // The dialog gets the current theme's dark flag.
        val textWithNoteFragment = RestoreDataDialogFragment.newInstance(theme.isDark)
        // The dialog is added by tag with no container view and fades in and out.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(textWithNoteFragment, CURRENT_FRAGMENT_TAG)
                .commit()
    }

    /**
     * setInitialState must have run first. The adapter is lateinit and is only created there.
     */
    override fun setSelectedGoals(selectedGoals: List<Goal>) = adapter.setSelectedGoals(selectedGoals)

    override fun setInitialState(isSexGoalAvailable: Boolean, isUnderstandBodyGoalAvailable: Boolean) {
        // With the sex goal unavailable, the list starts from defaultGoals instead of fullGoals.
        val originalGoals = if (isSexGoalAvailable) Goal.fullGoals else Goal.defaultGoals
        // When the understand-body goal is unavailable, the first UNDERSTAND_BODY entry is dropped
        // from the list.
        val goals = if (isUnderstandBodyGoalAvailable) originalGoals else originalGoals - Goal.UNDERSTAND_BODY

        // A non-null title makes the adapter show a header row, and true turns on the users-amount
        // display in each goal row. A new adapter starts with no goals selected.
        adapter = GoalAdapter(
                getString(R.string.on_boarding_multichoice_goal_title),
                getString(R.string.on_boarding_multichoice_goal_subtitle),
                true,
                goals,
                onGoalSelected = { presenter.onGoalSelected(it) }
        )

        binding.rvGoals.layoutManager = LinearLayoutManager(requireContext())
        // A fixed spacing of 144 dp is converted to pixels for the item decoration.
        binding.rvGoals.addItemDecoration(SpacingItemDecoration(0, 0, 0, 144.dpToPxInt()))
        binding.rvGoals.adapter = adapter
    }

    /**
     * The handler decides when to call the given lambda, and that lambda reports to the presenter
     * as onLaterClicked.
     */
    fun requestNotificationPermission() =
            permissionRequestDelegate.requestPermissions(PermissionsRequestType.All) { presenter.onLaterClicked() }

    /**
     * The list is already shown by setInitialState, so nothing is left to do here.
     */
    override fun onDataLoaded() = Unit

    override fun setContinueEnabled(isAvailable: Boolean) {
        binding.btnNext.isEnabled = isAvailable
    }

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
        // This must follow inject, because permissionRequestDelegate is set only by injection.
        permissionRequestDelegate.registerForFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every later use of binding, such as in getRootLayout, setInitialState or
        // setContinueEnabled, depends on this assignment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_goal_multichoice, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.onContinue() }
        // The skip button starts the restore flow by calling onRestoreClicked.
        binding.btnSkip.setOnClickListener { presenter.onRestoreClicked() }
    }

    companion object {
        private const val CURRENT_FRAGMENT_TAG = "current_fragment_tag"

        /**
         * The arguments contain only the toolbar configuration. The goal data comes from the
         * presenter through setInitialState.
         */
        fun newInstance(toolbarConfig: ToolbarConfig?) = MultichoiceGoalFragment().apply {
            arguments = BaseToolbarFragment.Builder.createArguments(toolbarConfig)
        }
    }
}
