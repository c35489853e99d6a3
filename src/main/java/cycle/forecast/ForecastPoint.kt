/*
 * One forecast day: its phase, sampled symptom tags, an icon tag among them, and a revealed flag.
 */
package cycle.forecast

import app.analytics2.Tag
import app.cycle3.CyclePhase
import org.threeten.bp.LocalDate

data class ForecastPoint(
    val date: LocalDate,
    val phase: CyclePhase,
    val symptoms: List<Tag>,
    val iconSymptom: Tag,
    val revealed: Boolean
)
