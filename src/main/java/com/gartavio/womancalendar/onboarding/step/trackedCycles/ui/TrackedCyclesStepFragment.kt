/*
 * Fragment for an onboarding step. It inflates its layout and routes the set button and the system
 * back press to the injected presenter. Each result goes up through the parent fragment manager's
 * fragment results under one request key. Dagger injection in onAttach must fill the presenter
 * field before Moxy's binder asks for it through createPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.trackedCycles.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import ui.binding.FrOnboardingStepAboutCycleBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.trackedCycles.mvp.TrackedCyclesStepPresenter
import injection.Injector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import stepresult.StepResult
import stepview.StepView
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.toBundle
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class TrackedCyclesStepFragment  : BaseStepFragment(), StepView {
    /**
     * The injector fills this field, and createPresenter then hands it to Moxy, so Moxy uses this
     * injected instance instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TrackedCyclesStepPresenter
    private lateinit var binding: FrOnboardingStepAboutCycleBinding


    private fun handleNextClick(view: View) {
            presenter.onNextClicked()
    }

    /**
     * StepResult and OnBoardingStepResult both go out under the same request key, so the parent's
     * listener for that key gets either bundle form.
     */
    override fun setResult(result: StepResult) {
        parentFragmentManager.setFragmentResult(
            ON_BOARDING_STEP_REQUEST,
            StepResultBundles.toBundle(result)
        )
    }

    override fun showNextStep() {
        setResult(StepResult.NextStep)
    }

    override fun showResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(ON_BOARDING_STEP_REQUEST, result.toBundle())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is set before any later
        // lifecycle step reads it.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_tracked_cycle,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSet.setOnClickListener{handleNextClick(it)}
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While it is active it catches the system back press and sends it to the presenter
        // instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
        binding.tvDescription.movementMethod = null

    }

    override fun getRootLayout() = binding.clRoot

    override fun createBackAction(): () -> Unit {
        return  {
            presenter.onBackPressed()
        }
    }

    @ProvidePresenter
    fun createPresenter()= presenter


    companion object{
        private const val ON_BOARDING_STEP_REQUEST = "on_boarding_step_request"

        fun newInstance():TrackedCyclesStepFragment{
            val fragment= TrackedCyclesStepFragment()
            val bundle=Bundle()
            // The toolbar config turns off back navigation for this step, so back is handled only
            // by the presenter.
            bundle.putSerializable("param_toolbar_config", ToolbarConfig(backNavigation = ToolbarConfig.BackNavigation.NONE))
            fragment.arguments=bundle
            return fragment
        }
    }
}
