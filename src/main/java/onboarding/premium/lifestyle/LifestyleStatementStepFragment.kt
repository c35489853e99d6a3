/*
 * Shows one premium onboarding step that states the user's lifestyle and hands the continue tap
 * back to a Moxy presenter. FragmentInjector fills presenterProvider in onAttach, and
 * moxyPresenter creates the presenter lazily from that provider. The layout is inflated with data
 * binding in onCreateView. The presenter pushes a Lifestyle through showLifestyle, which maps it
 * to three string resources, and the button forwards taps to presenter.onContinue.
 */
package onboarding.premium.lifestyle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp.LifestyleStatementStepPresenter
import app.binding.QuestionBindingBase as LifestyleStatementBinding
import injection.FragmentInjector
import moxy.ktx.moxyPresenter
import base.BaseToolbarFragment
import lifestyleview.LifestyleStatementView
import flow.ToolbarConfig
import onboarding7.Lifestyle
import javax.inject.Inject
import javax.inject.Provider

class LifestyleStatementStepFragment : BaseToolbarFragment(), LifestyleStatementView {

    /**
     * The presenter is resolved lazily through the provider, so presenterProvider must already be
     * injected when presenter is first read.
     */
    override val presenter: LifestyleStatementStepPresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<LifestyleStatementStepPresenter>

    private lateinit var binding: LifestyleStatementBinding

    override fun getRootLayout(): ViewGroup = binding.root

    override fun onAttach(context: Context) {
        // Injection runs first so that presenterProvider is set before any later lifecycle step
        // reads presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and only assigned here, so getRootLayout and showLifestyle must not
        // run before onCreateView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_premium_onboarding_step_lifestyle_statement,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener(this::onContinueClicked)
    }

    override fun showLifestyle(value: Lifestyle?) {
        // The presenter reads the stored lifestyle with NONE as its default.
        val lifestyle = value ?: Lifestyle.NONE
        // For example, a null value becomes NONE, which picks the skipped label and title and the
        // shared default subtitle.
        with(binding) {
            tvLabel.setText(LifestyleTextMapper.getLifestyleRes(lifestyle))
            tvTitle.setText(LifestyleTextMapper.getTitleRes(lifestyle))
            tvSubtitle.setText(LifestyleTextMapper.getSubtitleRes(lifestyle))
        }
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinue()
    }

    companion object {
        fun newInstance(
            toolbarConfig: ToolbarConfig
        ): LifestyleStatementStepFragment {
            val fragment = LifestyleStatementStepFragment()
            // Toolbar settings travel in the arguments Bundle, so they come back when the system
            // recreates the fragment.
            fragment.arguments =
                BaseToolbarFragment.Builder.createArguments(toolbarConfig)
            return fragment
        }
    }
}
