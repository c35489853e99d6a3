/*
 * Shows the tiredness quiz intro step and manages the status bar style around it. The presenter is
 * injected in onAttach and handed to Moxy via providePresenter. The Next button reaches proceed,
 * while the toolbar back action and system back reach close. Results go to the parent as a
 * fragment result, and close finishes the whole activity. While the view exists the status bar is
 * set to non-light, and each exit path sets it back to light.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.description.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import stepresult.StepResult
import cn.TirednessQuizDescriptionStepView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.tiredness.description.mvp.TirednessQuizDescriptionStepPresenter
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import flow.ToolbarConfig
import javax.inject.Inject
import injection.Injector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import qh.setLightStatusBar
import xb.FrTirednessQuizStepDescriptionBinding

class TirednessQuizDescriptionStepFragment : BaseStepFragment(), TirednessQuizDescriptionStepView {

    companion object {
        /**
         * Uses a default ToolbarConfig, unlike the mood chart step, which turns back navigation
         * off.
         */
        fun newInstance(): TirednessQuizDescriptionStepFragment {
            return TirednessQuizDescriptionStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_toolbar_config", ToolbarConfig())
                }
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: TirednessQuizDescriptionStepPresenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: FrTirednessQuizStepDescriptionBinding

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit = {
            presenter.close()
        }

    @ProvidePresenter
    fun providePresenter(): TirednessQuizDescriptionStepPresenter {
        return presenter
    }

    override fun onResult(result: StepResult) {
        // Restores the light status bar before the parent moves on, since this fragment's
        // onDestroy may come much later.
        updateStatusBar(isLightTheme = true)
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    override fun close() {
        updateStatusBar(isLightTheme = true)
        // If the fragment is already detached, there is no activity, so close does nothing.
        val activity = activity ?: return
        activity.finish()
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FrTirednessQuizStepDescriptionBinding>(
        inflater,
        R.layout.fr_tiredness_quiz_step_description,
        container,
        false
    ).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener { presenter.proceed() }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.close()
                }
            })

        // Colours the toolbar white and switches to the non-light status bar that each exit path
        // undoes.
        configureToolbar(R.color.both_white_100)
        updateStatusBar(isLightTheme = false)
    }

    override fun onDestroy() {
        updateStatusBar(isLightTheme = true)
        super.onDestroy()
    }

    private fun updateStatusBar(isLightTheme: Boolean) {
        // Only a theme whose isDark is exactly false gets status bar changes. In a dark theme the
        // status bar is left alone, so every call here does nothing.
        if (theme.isDark == false) {
            activity?.window?.let { window ->
                window.setLightStatusBar(isLightTheme)
            }
        }
    }
}
