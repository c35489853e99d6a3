/*
 * Shows a single-button onboarding step from an image-and-action layout and reports the step's
 * outcome upward. Dependencies are injected on attach, and the presenter is created by Moxy
 * through the injected provider. The button's tap goes to the presenter, which answers with
 * completeStep, and that result is passed on through showResult.
 */
package onboarding.valleza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ImageActionBinding
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.valleza.zalbeRix.mvp.ZalbeRixValleZaPresenter
import flow.ToolbarConfig
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult
import zalberix.ZalbeRixValleZaView

/**
 * Single-button pre-paywall step of the goal flows; the button only forwards to
 * presenter.onContinue.
 */
class ZalbeRixValleZaFragment : BaseToolbarFragment(), ZalbeRixValleZaView {
    @Inject
    lateinit var presenterProvider: Provider<ZalbeRixValleZaPresenter>

    private lateinit var binding: ImageActionBinding

    override val presenter: ZalbeRixValleZaPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so presenterProvider is already set when the
        // moxyPresenter delegate first needs a presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_with_clover_pre_paywall, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set again on each view creation, so a recreated view is wired to the
        // same presenter that Moxy keeps.
        binding.button.setOnClickListener { presenter.onContinue() }
    }

    override fun getRootLayout(): ConstraintLayout {
        // binding is lateinit, so this throws if it is called before onCreateView has inflated the
        // layout.
        return binding.constraintLayout
    }

    /**
     * The step's result goes up under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    companion object {
        fun newInstance(toolbarConfig: ToolbarConfig?): ZalbeRixValleZaFragment {
            val fragment = ZalbeRixValleZaFragment()
            fragment.arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            return fragment
        }
    }
}
