/*
 * Hosts the multi-choice goal step of onboarding: a list of goal cards, a continue button and a
 * restore container, with every action routed to a Moxy presenter. The presenter drives the screen
 * through GoalsView. showSexGoalAvailability builds the adapter and picks which goal list to show,
 * showSelectedGoals updates selection, and the remaining callbacks toggle the button, show a
 * restore dialog or hand an error to the permission delegate. User actions return to the presenter
 * as onContinue, onRestoreClicked, onGoalSelected and onLaterClicked.
 */
package app.onboarding.goal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dradario.HealthGoal
import app.dradario.ThemeSource
import injection.Injector
import app.goals.GoalsView
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.permission.NotificationPermissionHandler
import app.permission2.PermissionRequest
import app.binding.ButtonListBaseBinding
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp.MultichoiceGoalPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import onboarding.restore.RestoreDataDialogFragment
import app.ui.SpacingItemDecoration
import javax.inject.Provider

class MultichoiceGoalFragment : OnBoardingStepFragment(), GoalsView {

    @Inject
    lateinit var permissionRequestDelegate: NotificationPermissionHandler

    @Inject
    lateinit var theme: ThemeSource

    @Inject
    lateinit var presenterProvider: Provider<MultichoiceGoalPresenter>

    /**
     * Moxy calls the provider only when it needs a new presenter, so a retained presenter survives
     * configuration changes.
     */
    override val presenter: MultichoiceGoalPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: ButtonListBaseBinding

    /**
     * Created in showSexGoalAvailability; showSelectedGoals relies on that call having come first.
     */
    private lateinit var adapter: MultichoiceGoalAdapter

    companion object {
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) =
            MultichoiceGoalFragment().apply {
                arguments = OnBoardingStepFragment.createArguments(toolbarConfig)
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so permissionRequestDelegate exists when registerForFragment is
        // called below.
        Injector.inject(this)
        super.onAttach(context)
        permissionRequestDelegate.registerForFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated, toolbarContainer and the show methods all read binding, so they rely on
        // this having run.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_goal_multichoice,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAction.setOnClickListener {
            presenter.onContinue()
        }

        binding.llContainer.setOnClickListener {
            presenter.onRestoreClicked()
        }
    }

    override val toolbarContainer: ConstraintLayout get() = binding.clRoot

    override fun showSexGoalAvailability(isSexGoalAvailable: Boolean) {
        // Rebuilds the adapter with a header and users counts turned on; each goal tap goes
        // straight to the presenter.
        adapter = MultichoiceGoalAdapter(
            title = getString(R.string.on_boarding_multichoice_goal_title),
            subtitle = getString(R.string.on_boarding_multichoice_goal_subtitle),
            isUsersAmountAvailable = true,
            goalsList = when {
                isSexGoalAvailable -> HealthGoal.multiChoiceGoals
                else -> HealthGoal.singleChoiceGoals
            },
        ) {
            presenter.onGoalSelected(it)
        }

        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.addItemDecoration(
            SpacingItemDecoration(0, 0, 0, 144.dpToPxInt())
        )
        binding.rvItems.adapter = adapter
    }

    override fun showSelectedGoals(selectedGoals: List<HealthGoal>) {
        adapter.setSelectedGoals(selectedGoals)
    }

    override fun showGoalsLoading() {
        // The restore dialog is added as a child fragment with a fade, under a fixed tag.
        val dialog = RestoreDataDialogFragment.newInstance(theme.currentTheme())
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .add(dialog, "current_fragment_tag")
            .commit()
    }

    override fun showGoalsError() {
        // Errors go through the permission delegate under GOALS_ERROR; when it invokes the
        // callback, the presenter handles it as a later choice.
        permissionRequestDelegate.requestPermissions(PermissionRequest.GOALS_ERROR) {
            presenter.onLaterClicked()
        }
    }

    override fun showAvailability(isAvailable: Boolean) {
        binding.btnAction.isEnabled = isAvailable
    }
}
