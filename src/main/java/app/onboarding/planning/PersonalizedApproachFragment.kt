/*
 * Shows one onboarding screen inside a toolbar-hosting base fragment and passes its only user
 * action, the button press, to a Moxy presenter. The fragment is injected in onAttach, inflates
 * its data-binding layout in onCreateView and wires the button in onViewCreated. completeStep,
 * part of the view contract, forwards a result through showResult.
 */
package app.onboarding.planning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import base.BaseToolbarFragment
import personalizedapproach.PersonalizedApproachView
import flow.ToolbarConfig
import scope.ScopeResult
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.planning.personalized.mvp.PersonalizedApproachPresenter
import injection.FragmentInjector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.binding.LinkedTextBinding2 as PersonalizedApproachBinding

class PersonalizedApproachFragment : BaseToolbarFragment(), PersonalizedApproachView {

    private lateinit var binding: PersonalizedApproachBinding
    /**
     * Built lazily by moxyPresenter from presenterProvider, so the provider must already be
     * injected when the presenter is first read.
     */
    override val presenter: PersonalizedApproachPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<PersonalizedApproachPresenter>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before the lazily
        // created presenter can be requested.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_planning_personalized, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
            presenter.onContinue()
        }
        // With no movement method, links in the text do not react to taps.
        binding.linkedText.movementMethod = null
    }

    override fun getRootLayout(): ConstraintLayout {
        // Needs binding, so this is valid only after onCreateView has run.
        return binding.root
    }

    /**
     * The step's result goes up under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    companion object PersonalizedApproachFactory {

        /**
         * toolbarConfig may be null; it goes into the argument bundle, which the framework keeps
         * when it recreates the fragment.
         */
        fun newInstance(toolbarConfig: ToolbarConfig?): PersonalizedApproachFragment {
            val fragment = PersonalizedApproachFragment()

            val args = BaseToolbarFragment.createArguments(toolbarConfig)
            fragment.arguments = args
            return fragment
        }
    }
}
