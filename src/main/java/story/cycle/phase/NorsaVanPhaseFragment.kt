/*
 * Shows one cycle phase page of a story as a chart plus two text lines that name and describe the
 * phase. newInstance passes the entity through the arguments, and onViewCreated reads it back and
 * hands it to a Moxy presenter, which then calls showCyclePhase. Injection in onAttach has to come
 * before the presenter is first requested, because the delegate builds the presenter from the
 * injected provider.
 */
package story.cycle.phase

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CyclePhaseChartBinding
import app.content.NorsaVanEntity
import app.cycle3.CyclePhase
import app.cycle3.FollicularSubPhase
import app.cyclephase.CyclePhaseView
import injection.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.cycle.items.phase.mvp.NorsaVanPhaseItemPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class NorsaVanPhaseFragment : MvpAppCompatFragment(), CyclePhaseView {

    @Inject
    lateinit var presenterProvider: Provider<NorsaVanPhaseItemPresenter>

    /**
     * The Moxy delegate stores the presenter under this tag, and the provider lambda runs only
     * when a new presenter has to be created.
     */
    private val presenter: NorsaVanPhaseItemPresenter by MoxyKtxDelegate(
        mvpDelegate,
        NorsaVanPhaseItemPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private lateinit var binding: CyclePhaseChartBinding

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that presenterProvider is already set when
        // later lifecycle steps ask the delegate for the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CyclePhaseChartBinding>(
            inflater,
            R.layout.fr_story_cycle_phase_item,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // On API 33 and newer the typed getSerializable overload is used, and older versions
            // use the deprecated untyped call with a cast.
            val norsaVan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_STORY, NorsaVanEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARAM_STORY) as NorsaVanEntity?
            }
            // A bundle without the entry fails here.
            if (norsaVan == null) throw RuntimeException("Cannot find cycle story")
            presenter.setStory(norsaVan)
            // Returning here skips the throw below, so that throw is reached only when arguments
            // is null.
            return
        }
        throw RuntimeException("Cannot find cycle story")
    }

    override fun showCyclePhase(cyclePhase: CyclePhase) = with(binding) {
        // The subtitle gets the phase name and the title gets its description.
        chart.setPhase(cyclePhase)

        subtitle.setText(
            when (cyclePhase) {
                is CyclePhase.MenstruationPhase -> R.string.cycle_phase_period
                is CyclePhase.FollicularPhase -> R.string.cycle_phase_follicular_title
                is CyclePhase.OvulationPhase -> R.string.cycle_phase_ovulation
                is CyclePhase.LutealPhase -> R.string.cycle_phase_luteal_title
            }
        )

        // The follicular text depends on the sub-phase: LowFollicularSubPhase picks the low-chance
        // description, and any other sub-phase picks the high-chance one.
        title.setText(
            when (cyclePhase) {
                is CyclePhase.MenstruationPhase -> R.string.cycle_phase_period_description
                is CyclePhase.FollicularPhase -> if (cyclePhase.subPhase is FollicularSubPhase.LowFollicularSubPhase)
                    R.string.cycle_phase_follicular_low_chance_description else
                    R.string.cycle_phase_follicular_high_chance_description
                is CyclePhase.OvulationPhase -> R.string.cycle_phase_ovulation_description
                is CyclePhase.LutealPhase -> R.string.cycle_phase_luteal_description
            }
        )
    }

    companion object {
        private const val PARAM_STORY = "param_story"

        fun newInstance(norsaVan: NorsaVanEntity) = NorsaVanPhaseFragment().apply {
            arguments = Bundle().apply {
                // The entity is stored under the same key that onViewCreated reads back.
                putSerializable(PARAM_STORY, norsaVan)
            }
        }
    }
}
