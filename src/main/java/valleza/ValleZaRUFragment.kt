/*
 * An onboarding step fragment that inflates a data-bound layout and hands button clicks to a Moxy
 * presenter created from an injected provider. It reports its outcome to the parent by posting a
 * fragment result under REQUEST_KEY_ON_BOARDING_STEP. Injection happens in onAttach, binding in
 * onCreateView and the click listener in onViewCreated, so each stage relies on the one before.
 */
package valleza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ImageActionBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.view.complete.BaseStepView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp.ValleZaRUPresenter
import moxy.ktx.MoxyKtxDelegate
import prepaywallru.ValleZaRUView
import scope.ScopeResult
import stepresult.StepResultBundles
import javax.inject.Inject
import javax.inject.Provider
import injection.Injector

class ValleZaRUFragment : OnBoardingStepFragment(), BaseStepView, ValleZaRUView {

    companion object {
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): ValleZaRUFragment {
            val fragment = ValleZaRUFragment()
            val args = createArguments(toolbarConfig)
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ValleZaRUPresenter>
    override val presenter: ValleZaRUPresenter by MoxyKtxDelegate(mvpDelegate, ValleZaRUPresenter::class.java.name + ".presenter") { presenterProvider.get() }

    /**
     * Reads binding, so it is valid only after onCreateView has assigned it; reading it earlier
     * throws because binding is lateinit.
     */
    override val toolbarContainer: ConstraintLayout
        get() = binding.constraintLayout

    private lateinit var binding: ImageActionBinding

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_ru_pre_paywall, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The method reference fits View.OnClickListener's single View parameter, and the clicked
        // view is not used.
        binding.button.setOnClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinue()
    }

    /**
     * The result is converted with StepResultBundles.toBundle and sent through
     * parentFragmentManager, so the parent must listen under the same request key to receive it.
     */
    override fun completeStep(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY_ON_BOARDING_STEP, StepResultBundles.toBundle(result))
    }
}
