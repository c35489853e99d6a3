package blockstep

import app.cycle3.CyclePhase
import flow.FlowStep

/**
 * The cycle-phase block's steps, walked by CyclePhaseBlockPresenter: Phase, then Next, then Done.
 * Each carries the user's next cycle phase.
 */
sealed interface CyclePhaseBlockStep : FlowStep {

    val phase: CyclePhase

    override val isExcluded: Boolean
        get() = false

    data class Phase(override val phase: CyclePhase) : CyclePhaseBlockStep

    data class Next(override val phase: CyclePhase) : CyclePhaseBlockStep

    data class Done(override val phase: CyclePhase) : CyclePhaseBlockStep
}
