/*
 * Shows the symptom question as a three-column grid inside a host that listens on the parent
 * fragment manager. The EntryPoint argument is read in onAttach and passed to the presenter. Taps
 * and the apply button go to the presenter, and back presses ask it to close. The presenter
 * answers through showSymptoms, showAvailability, showPrediction and showResult, and showResult
 * posts a SyteRenResult as a fragment result.
 */
package com.gartavio.womancalendar.symptom.question.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.cycle3.CyclePhase
import app.analytics2.TagPrediction
import binding.FrQuestionSymptomsBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsPresenter
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import symptom.question.ui.SymptomAdapter
import symptoms.EntryPoint
import symptoms.SyteRenResult
import symptoms.view.SymptomsView

class QuestionSymptomsFragment : MvpAppCompatFragment(), SymptomsView {

    companion object Factory {
        fun newInstance(source: EntryPoint): QuestionSymptomsFragment {
            val fragment = QuestionSymptomsFragment()
            val bundle = Bundle()
            // This key must match the one read in onAttach.
            bundle.putSerializable("param_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionSymptomsPresenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: FrQuestionSymptomsBinding

    /**
     * The lambda reads presenter only when an item is tapped, after onAttach has injected it.
     */
    private val adapter = SymptomAdapter { presenter.onSymptomSelected(it) }

    @ProvidePresenter
    fun createPresenter(): QuestionSymptomsPresenter {
        return presenter
    }

    /**
     * Injection comes before super so that presenter is set when Moxy calls createPresenter, and
     * the source is set before the presenter's first view attach reads it.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
        presenter.setSource(readSource())
        // Tied to this fragment's lifecycle; while it is active, back presses go to
        // presenter.onCloseRequested in place of the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCloseRequested()
                }
            })
    }

    @Suppress("DEPRECATION")
    private fun readSource(): EntryPoint {
        // newInstance always sets the argument, so both branches throw only on a bare fragment.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("param_source", EntryPoint::class.java)!!
        } else {
            requireArguments().getSerializable("param_source") as EntryPoint
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_question_symptoms,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set on each new view, and the adapter is a field, so
        // a recreated view keeps the same adapter and its items.
        binding.rvSymptoms.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSymptoms.adapter = adapter
        binding.btnApply.setOnClickListener { presenter.onApplyRequested() }
    }

    override fun showSymptoms(symptoms: List<QuestionSymptomItem?>?) {
        // A null list shows as empty, and null entries are dropped before the adapter gets them.
        adapter.submitItems(symptoms.orEmpty().filterNotNull())
    }

    override fun showAvailability(isAvailable: Boolean) {
        // The apply button follows the presenter's availability flag; nothing else here enables
        // it.
        binding.btnApply.isEnabled = isAvailable
    }

    /**
     * Only a predicted list gets the line that says the symptoms were picked for the phase.
     */
    override fun showPrediction(source: EntryPoint, predictedType: TagPrediction?, cyclePhase: CyclePhase?) {
        // source and cyclePhase are not used; a FertilitySex prediction shows tvPredicted, and
        // every other value, null included, hides it.
        binding.tvPredicted.visibility = if (predictedType is TagPrediction.FertilitySex) View.VISIBLE else View.GONE
    }

    /**
     * The key must match the listener on the parent fragment manager, and the result goes under
     * "question_symptoms_result_key".
     */
    override fun showResult(result: SyteRenResult?) {
        val bundle = Bundle()
        // A null result is stored as null under the key. This fragment shares
        // "question_symptoms_request_key" with ResultQuestionSymptomsFragment, whose bundle is
        // built by QuestionSymptomResultMapper instead.
        bundle.putSerializable("question_symptoms_result_key", result)
        parentFragmentManager.setFragmentResult("question_symptoms_request_key", bundle)
    }
}
