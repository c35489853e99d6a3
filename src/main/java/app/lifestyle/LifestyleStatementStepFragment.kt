/*
 * One onboarding step screen that shows a statement about the user's lifestyle and a continue
 * button. The presenter pushes the stored lifestyle through showLifestyle, which turns it into
 * three texts by way of LifestyleTextMapper. A tap on continue goes to presenter.onContinue. The
 * outcome comes back through showResult and is posted to the parent as a fragment result.
 * Injection in onAttach must fill presenterProvider before the moxyPresenter delegate first builds
 * the presenter.
 */
package app.lifestyle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.binding.QuestionBindingBase
import onboarding7.Lifestyle
import lifestyleview.LifestyleStatementView
import scope.ScopeResult
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp.LifestyleStatementStepPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class LifestyleStatementStepFragment : OnBoardingStepFragment(), LifestyleStatementView {

    companion object {
        /**
         * The arguments come from the base class's createArguments, so the toolbar config travels
         * in the fragment's arguments bundle and is restored after the fragment is recreated.
         */
        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): LifestyleStatementStepFragment {
            val fragment = LifestyleStatementStepFragment()
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }

    /**
     * This is a Provider rather than an instance, so moxyPresenter calls get() only when it needs
     * a new presenter; otherwise it reuses the one it keeps across configuration changes.
     */
    @Inject
    lateinit var presenterProvider: Provider<LifestyleStatementStepPresenter>

    override val presenter: LifestyleStatementStepPresenter
            by moxyPresenter { presenterProvider.get() }

    /**
     * This is set in onCreateView. Reading it or toolbarContainer before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuestionBindingBase

    override val toolbarContainer: ViewGroup get() = binding.root

    override fun onAttach(context: Context) {
        // This fills presenterProvider, which the presenter delegate needs the first time the
        // presenter is read, so it runs before anything else in the lifecycle.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<QuestionBindingBase>(
            inflater,
            R.layout.fr_premium_onboarding_step_lifestyle_statement,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set here, after onCreateView has assigned the binding.
        binding.button.setOnClickListener(::onNextClicked)
    }

    override fun showLifestyle(value: Lifestyle?) {
        // The presenter reads the stored lifestyle with NONE as its default.
        val lifestyle = value ?: Lifestyle.NONE
        // Example: a null value becomes NONE, which gives the skipped label and the skipped title
        // together with the generic subtitle.
        binding.tvLabel.setText(LifestyleTextMapper.getLabelRes(lifestyle))
        binding.tvTitle.setText(LifestyleTextMapper.getTitleRes(lifestyle))
        binding.tvSubtitle.setText(LifestyleTextMapper.getSubtitleRes(lifestyle))
    }

    private fun onNextClicked(view: View) {
        presenter.onContinue()
    }

    override fun showResult(result: ScopeResult) {
        // The parent must listen on REQUEST_KEY_ON_BOARDING_STEP and read the
        // "on_boarding_step_result" key. putSerializable requires ScopeResult to be Serializable.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }
}
