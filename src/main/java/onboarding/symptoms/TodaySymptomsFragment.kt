/*
 * Hosts the symptoms question as a child fragment inside an onboarding step and passes its
 * completed answer to the presenter. The fragment is injected on attach, and its presenter is then
 * built by Moxy from the injected provider. In onCreate it registers for the question's result,
 * and on first creation it places the question in its container. When the presenter calls
 * completeStep, the result is passed on through showResult.
 */
package onboarding.symptoms

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.symptoms.mvp.TodaySymptomsPresenter
import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment
import flow.ToolbarConfig
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult
import symptoms.EntryPoint
import symptoms.SyteRenResult
import todaysymptoms.TodaySymptomsView
import ui.binding.ContainerBinding

/**
 * Onboarding step that shows the symptoms question and hands its answer to the presenter.
 */
class TodaySymptomsFragment : BaseToolbarFragment(), TodaySymptomsView {
    @Inject
    lateinit var presenterProvider: Provider<TodaySymptomsPresenter>

    private lateinit var binding: ContainerBinding

    override val presenter: TodaySymptomsPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so presenterProvider is already set when the
        // moxyPresenter delegate first asks it for a presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The question fragment posts its answer to this fragment's child fragment manager.
        childFragmentManager.setFragmentResultListener("question_symptoms_request_key", this) { _, result ->
            val questionResult: SyteRenResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The request and result keys must match the ones QuestionSymptomsFragment posts
                // with, or this listener never fires. From API 33 the typed overload is used;
                // older releases read the value untyped and cast it, and a missing value gives
                // null, which the safe cast below ignores.
                result.getSerializable("question_symptoms_result_key", SyteRenResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("question_symptoms_result_key") as SyteRenResult?
            }
            // A cancelled question leaves the step open.
            (questionResult as? SyteRenResult.Completed)?.let { presenter.onSymptomsResult(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it (false), because the fragment manager adds
        // the returned root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_fragment_container, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added only once: after recreation the fragment manager restores the question itself.
        if (savedInstanceState == null) {
            // replace, not add, so the container holds only the question, even if something was
            // placed there before.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, QuestionSymptomsFragment.newInstance(EntryPoint.ONBOARDING))
                .commit()
        }
    }

    override fun getRootLayout(): ConstraintLayout {
        // binding is lateinit, so calling this before onCreateView has run throws
        // UninitializedPropertyAccessException.
        return binding.rootLayout
    }

    /**
     * The step's result goes up under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    companion object {
        fun newInstance(toolbarConfig: ToolbarConfig?): TodaySymptomsFragment {
            val fragment = TodaySymptomsFragment()
            // A null toolbarConfig is handed to createArguments as it is; the arguments are set
            // before the fragment is attached, as the platform requires.
            fragment.arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            return fragment
        }
    }
}
