/*
 * Hosts the doctors onboarding step. It inflates a data-bound layout, sends both the continue
 * button and system back to the presenter, and reports the resulting StepResult to the parent
 * fragment manager as a fragment result. The presenter is injected in onAttach, and
 * providePresenter returns that same instance, so the injected object is the one Moxy binds and
 * keeps.
 */
package com.gartavio.womancalendar.onboarding.step.doctors.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.doctors.mvp.DoctorsStepPresenter
import ek.DoctorsStepView
import basestep.BaseStepFragment
import injection.Injector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResult
import stepresult.StepResultBundles as ResultBundles
import flow.ToolbarConfig
import wb.FrOnboardingStepDoctorsBinding
import javax.inject.Inject

class DoctorsStepFragment : BaseStepFragment(), DoctorsStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: DoctorsStepPresenter

    private lateinit var binding: FrOnboardingStepDoctorsBinding

    override fun getRootLayout(): ConstraintLayout = binding.rootLayout

    @ProvidePresenter
    fun providePresenter(): DoctorsStepPresenter {
        return presenter
    }

    /**
     * Back action given to the base step class; it sends the same Back result as the system back
     * button.
     */
    override fun createBackAction(): () -> Unit = {
            presenter.onBackClicked()
        }

    override fun sendResult(result: StepResult) {
        // Results go to the parent manager under a fixed request key, so the listener there must
        // register with the same key to receive them.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(result)
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is set before any later
        // lifecycle step reads it.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_doctors, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener { presenter.onContinueClicked() }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            })
    }

    companion object {
        fun newInstance(): DoctorsStepFragment {
            val fragment = DoctorsStepFragment()
            val args = Bundle()
            args.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = args
            return fragment
        }
    }
}
