/*
 * Shows one menstrual-cycle phase: a chart plus a phase name and description. newInstance stores
 * the story in the fragment arguments. onAttach injects the presenter provider, onCreateView
 * inflates the binding, and onViewCreated reads the story back and passes it to the presenter.
 * showCyclePhase implements the view callback and fills the binding, so it needs onCreateView to
 * have run first.
 */
package af0

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.cycle.items.phase.mvp.NorsaVanPhaseItemPresenter
import app.content.NorsaVanEntity as NorsaVan
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.cycle3.FollicularSubPhase
import app.cycle3.CyclePhase
import app.binding.CyclePhaseChartBinding as NorsaVanPhaseItemBinding
import injection.FragmentInjector
import app.cyclephase.CyclePhaseView as NorsaVanPhaseItemView

class NorsaVanPhaseFragment : MvpAppCompatFragment(), NorsaVanPhaseItemView {

    companion object {
        fun newInstance(norsaVan: NorsaVan): NorsaVanPhaseFragment {
            val bundle = Bundle()
            // This key must match the two getSerializable reads in onViewCreated.
            bundle.putSerializable("param_story", norsaVan)

            val fragment = NorsaVanPhaseFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The moxyPresenter delegate calls presenterProvider.get() only on first use, so injection in
     * onAttach must come before that.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<NorsaVanPhaseItemPresenter>

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NorsaVanPhaseItemBinding

    override fun showCyclePhase(cyclePhase: CyclePhase) {
        binding.chart.setPhase(cyclePhase)

        // Both when blocks are used as expressions, so they must cover every CyclePhase subtype; a
        // new subtype needs a branch in each.
        binding.subtitle.setText(
            when (cyclePhase) {
                is CyclePhase.MenstruationPhase -> R.string.cycle_phase_period
                is CyclePhase.FollicularPhase -> R.string.cycle_phase_follicular_title
                is CyclePhase.OvulationPhase -> R.string.cycle_phase_ovulation
                is CyclePhase.LutealPhase -> R.string.cycle_phase_luteal_title
            }
        )

        // The title shows the longer description resources, while the subtitle above shows the
        // phase name.
        binding.title.setText(
            when (cyclePhase) {
                is CyclePhase.MenstruationPhase -> R.string.cycle_phase_period_description
                is CyclePhase.FollicularPhase -> {
                    // Only FollicularSubPhase.LowFollicularSubPhase gets the low-chance text; every other level shows the
                    // high-chance description.
                    if (cyclePhase.subPhase is FollicularSubPhase.LowFollicularSubPhase) {
                        R.string.cycle_phase_follicular_low_chance_description
                    } else {
                        R.string.cycle_phase_follicular_high_chance_description
                    }
                }
                is CyclePhase.OvulationPhase -> R.string.cycle_phase_ovulation_description
                is CyclePhase.LutealPhase -> R.string.cycle_phase_luteal_description
            }
        )
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets presenterProvider before anything can touch the
        // presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_cycle_phase_item, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val story = arguments
            ?.let {
                // The typed getSerializable overload exists only from API 33; older devices use
                // the untyped call and a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "param_story",
                        NorsaVan::class.java
                    )
                } else {
                    // A missing key yields null here, while a value of another type throws
                    // ClassCastException.
                    it.getSerializable("param_story") as NorsaVan?
                }
            }
        if (story != null) {
            presenter.setStory(story)
        } else {
            // Missing arguments or a missing story stop the fragment at once instead of leaving
            // the presenter without data.
            throw RuntimeException("Cannot find cycle story")
        }
    }
}
