/*
 * Shows the mood chart onboarding step and passes its outcome to the hosting fragment. The
 * presenter comes from Injector during onAttach and reaches Moxy through providePresenter. The
 * Next button, the toolbar back action and the system back button all call into it. Every
 * StepResult it reports comes back through onResult and is posted to the parent as a fragment
 * result under the onboarding step request key.
 */
package com.gartavio.womancalendar.onboarding.step.moodChart.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import stepresult.StepResult
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.moodChart.mvp.MoodChartStepPresenter
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import flow.ToolbarConfig
import injection.Injector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import vl.MoodChartStepView
import xb.FrOnboardingStepMoodChartBinding
import javax.inject.Inject

class MoodChartStepFragment : BaseStepFragment(), MoodChartStepView {

    companion object {
        /**
         * Builds the step with a toolbar config whose back navigation is NONE, stored under the
         * param_toolbar_config argument.
         */
        fun newInstance(): MoodChartStepFragment {
            return MoodChartStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_toolbar_config", ToolbarConfig(backNavigation = ToolbarConfig.BackNavigation.NONE))
                }
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: MoodChartStepPresenter

    private lateinit var binding: FrOnboardingStepMoodChartBinding

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit = {
            presenter.skip()
        }

    @ProvidePresenter
    fun providePresenter(): MoodChartStepPresenter {
        return presenter
    }

    override fun onResult(result: StepResult) {
        // The parent fragment manager delivers this bundle to whichever listener is registered for
        // the same request key.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_mood_chart,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.proceed() }
        // The callback is tied to the view lifecycle, so it is dropped with the view. While it is
        // present and enabled, it takes the back press, so skip runs instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.skip()
                }
            })
        binding.tvDescription.movementMethod = null
    }
}
