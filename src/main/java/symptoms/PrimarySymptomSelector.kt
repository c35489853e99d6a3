/*
 * Chooses one support topic for the current cycle phase. The phase selects a fixed candidate list,
 * candidates whose tag is not among the given tags are dropped, and the remaining one with the
 * highest priority wins. A null phase, an unlisted sub-phase or no matching tag all end in null.
 */
package symptoms

import app.cycle3.FollicularSubPhase
import app.cycle3.CyclePhase
import app.cycle3.LutealPhase
import support.SupportType
import app.analytics2.Tag
import usecase.ParamUseCase

class PrimarySymptomSelector : ParamUseCase<PrimarySymptomSelector.Param, SupportType?>() {

    /**
     * A null cyclePhase selects no candidates. Tags are matched with contains, so duplicate tags
     * change nothing.
     */
    data class Param(
            val cyclePhase: CyclePhase?,
            val tags: List<Tag>
    )

    // Picks the highest-priority symptom of the phase that is among the given tags
    override fun execute(param: Param): SupportType? {
        val phaseSymptoms = getSymptomsForPhase(param.cyclePhase)
        /**
         * maxByOrNull keeps the first of equal priorities, so list order breaks ties. For example,
         * in the PMS sub-phase with both PMS_HEADACHE and PMS_ACNE tagged at equal priority,
         * PMS_HEADACHE wins. An empty filter result returns null.
         */
        return phaseSymptoms.filter { param.tags.contains(it.tag) }.maxByOrNull { it.priority }
    }

    private fun getSymptomsForPhase(cyclePhase: CyclePhase?): List<SupportType> {
        // Branches are tried top to bottom, and a follicular or luteal phase whose sub-phase
        // matches none of the listed ones falls through to the empty list.
        return when {
            cyclePhase is CyclePhase.MenstruationPhase -> {
                listOf(
                        SupportType.PERIOD_CRAMPS,
                        SupportType.PERIOD_BACKACHE,
                        SupportType.PERIOD_APPETITE,
                        SupportType.PERIOD_DIARRHEA
                )
            }
            cyclePhase is CyclePhase.FollicularPhase && cyclePhase.subPhase is FollicularSubPhase.LowFollicularSubPhase -> {
                listOf(SupportType.FOLLICULAR_WEAKNESS)
            }
            ((cyclePhase is CyclePhase.FollicularPhase && cyclePhase.subPhase is FollicularSubPhase.HighFollicularSubPhase)
                    || cyclePhase is CyclePhase.OvulationPhase
                    || (cyclePhase is CyclePhase.LutealPhase && cyclePhase.subPhase is LutealPhase.HighLuteal)) -> {
                // High follicular, ovulation and high luteal share this single ovulation-pain
                // candidate.
                listOf(SupportType.OVULATION_PAIN)
            }
            cyclePhase is CyclePhase.LutealPhase && cyclePhase.subPhase is LutealPhase.LowLuteal -> {
                listOf(
                        SupportType.LOW_LUTEAL_BLOATING,
                        SupportType.LOW_LUTEAL_CRAMPS,
                        SupportType.LOW_LUTEAL_HEADACHE,
                        SupportType.LOW_LUTEAL_WEAKNESS
                )
            }
            cyclePhase is CyclePhase.LutealPhase && cyclePhase.subPhase is LutealPhase.PmsLuteal -> {
                listOf(
                        SupportType.PMS_LOWER_ABDOMINAL_PULLING,
                        SupportType.PMS_HEADACHE,
                        SupportType.PMS_ACNE,
                        SupportType.PMS_BREAST_SENSITIVITY
                )
            }
            else -> emptyList()
        }
    }
}
