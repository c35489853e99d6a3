/*
 * Hosts the conception-chances onboarding step. It inflates the layout and routes the next button,
 * system back and the base class's back action to the presenter. It then passes the result the
 * presenter picks to the parent fragment manager as a bundle. The presenter comes from the
 * injector and is handed to Moxy, so injection in onAttach has to finish first.
 */
package com.gartavio.womancalendar.onboarding.step.chances.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.chances.mvp.ConceptionChancesPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import databinding.ConceptionChancesBinding
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import chancesview.ConceptionChancesView
import injection.FragmentInjector
import javax.inject.Inject

class ConceptionChancesFragment : BaseStepFragment(), ConceptionChancesView {
    /**
     * FragmentInjector sets this and providePresenter returns it, so Moxy reuses the injected
     * instance instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ConceptionChancesPresenter

    private lateinit var binding: ConceptionChancesBinding

    /**
     * This reads binding, so calling it before onCreateView throws because the lateinit is not yet
     * set.
     */
    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit {
        return { presenter.onBackClicked() }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is filled before the base
        // class or Moxy can reach providePresenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_conception_chances, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //handle button actions
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }

        //handle back system action
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from the start and tied to viewLifecycleOwner, so it
                // catches system back only while the view exists and sends it through the
                // presenter instead of the default handling.
                override  fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        )
    }

    @ProvidePresenter
    fun providePresenter(): ConceptionChancesPresenter {
        return presenter
    }

    /**
     * The result goes to the parent fragment manager under "on_boarding_step_request"; the
     * listener registered for that key there receives the bundle built by StepResultBundles.
     */
    override fun showResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    companion object {
        /**
         * The arguments carry a default ToolbarConfig under "param_toolbar_config", stored as
         * Serializable.
         */
        fun newInstance() = ConceptionChancesFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param_toolbar_config", ToolbarConfig())
            }
        }
    }
}
