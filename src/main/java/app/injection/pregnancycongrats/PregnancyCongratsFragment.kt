/*
 * Shows the pregnancy congratulations onboarding step, with a presenter obtained from an injected
 * provider and a data-bound layout. onAttach injects before the presenter is used. onCreateView
 * assigns the binding, and onViewCreated then wires its action button to
 * presenter.onContinueClicked. When showEmptyState is called, the fragment opens a fixed external
 * link instead of changing its own views.
 */
package app.injection.pregnancycongrats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import injection.FragmentInjector
import javax.inject.Provider
import base.BaseToolbarFragment
import flow.ToolbarConfig
import app.ui.utils.PlayStoreOpener
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import onboarding.stepview.StepView
import app.binding.ActionCardBaseBinding as PregnancyCongratsBinding

class PregnancyCongratsFragment : BaseToolbarFragment(), StepView {

    @Inject
    lateinit var presenterProvider: Provider<PregnancyCongratsPresenter>

    override val presenter: PregnancyCongratsPresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        /**
         * The arguments carry only the toolbar configuration from
         * BaseToolbarFragment.createArguments.
         */
        fun newInstance(toolbarConfig: ToolbarConfig?): PregnancyCongratsFragment {
            val fragment = PregnancyCongratsFragment()
            val args = BaseToolbarFragment
                .createArguments(toolbarConfig)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so this only
     * works while attached.
     */
    override fun showEmptyState() {
        PlayStoreOpener.openLink(
            requireContext(),
            "https://app.adjust.com/YOUR_ADJUST_TRACKER_TOKEN?campaign=Pregnancy&adgroup=Account"
        )
    }

    /**
     * Assigned in onCreateView. onViewCreated and getRootLayout read it, so both depend on
     * onCreateView having run first.
     */
    private lateinit var binding: PregnancyCongratsBinding

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenterProvider exists before the
        // moxyPresenter lambda can run.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    private fun onNextClick(view: View) {
        presenter.onContinueClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_pregnancy_congrats,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            onNextClick(it)
        }
    }

    /**
     * Returns the rootLayout view from the binding, not binding.root; neither is available before
     * onCreateView.
     */
    override fun getRootLayout(): ConstraintLayout {
        return binding.rootLayout
    }
}
