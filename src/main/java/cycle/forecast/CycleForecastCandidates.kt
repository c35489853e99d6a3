/*
 * Per cycle phase, the dates a forecast point may be drawn from.
 */
package cycle.forecast

import app.cycle3.CyclePhase
import org.threeten.bp.LocalDate

data class CycleForecastCandidates(
    val phaseDates: Map<CyclePhase, List<LocalDate>>
)
