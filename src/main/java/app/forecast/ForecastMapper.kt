/*
 * Turns a Forecast into JSON text and back, going through private DTO classes that Gson can write
 * and read. toJson flattens each point: the date becomes ISO text, the phase a key plus an
 * optional sub key, and the symptoms two parallel lists of category keys and tags, with the icon
 * symptom stored as its own category and tag. fromJson undoes each step and turns any failure into
 * null. phaseToKeys and toPhase must stay inverses, so that a stored forecast reads back
 * unchanged.
 */
package app.forecast

import app.analytics2.PillType as DradarioTag
import app.analytics2.DischargeType as Discharge
import app.analytics2.FlowType as FlowTag
import app.analytics2.MoodType as Mood
import app.analytics2.OvulationTestType as OvulationTest
import app.analytics2.PregnancyTestType as PregnancyTest
import app.analytics2.SexType as Sex
import app.analytics2.SymptomType as SymptomTag
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.cycle3.FollicularSubPhase
import app.cycle3.CyclePhase
import app.cycle3.LutealPhase
import cycle.forecast.ForecastPoint
import cycle.forecast.Forecast
import com.google.gson.Gson
import org.threeten.bp.LocalDate

internal class ForecastMapper(
    private val gson: Gson = Gson(),
) {
    // Gson representation of the stored forecast.
    private data class ForecastDto(
        val points: List<ForecastPointDto>,
    )

    /**
     * Gson uses these property names as the JSON keys. Renaming one means text stored earlier has
     * a missing key, so it fails to map and reads back as null.
     */
    private data class ForecastPointDto(
        val date: String,
        val phaseKey: String,
        val phaseSubKey: String?,
        val symptomCategories: List<String>,
        val symptomTags: List<String>,
        val iconCategory: String,
        val iconTag: String,
        val revealed: Boolean,
    )

    /**
     * Any follicular sub key other than "low" gives the high sub-phase. Any luteal sub key other
     * than high, low or pms, null included, gives late luteal. Menstruation and ovulation ignore
     * the sub key. An unknown phase key throws, and fromJson turns that into null.
     */
    private fun toPhase(
        key: String,
        sub: String?,
    ): CyclePhase =
        when (key) {
            "follicular" -> CyclePhase.FollicularPhase(if (sub == "low") FollicularSubPhase.LowFollicularSubPhase else FollicularSubPhase.HighFollicularSubPhase)
            "menstruation" -> CyclePhase.MenstruationPhase
            "ovulation" -> CyclePhase.OvulationPhase
            "luteal" ->
                CyclePhase.LutealPhase(
                    when (sub) {
                        "high" -> LutealPhase.HighLuteal
                        "low" -> LutealPhase.LowLuteal
                        "pms" -> LutealPhase.PmsLuteal
                        else -> LutealPhase.LateLuteal
                    },
                )
            else -> throw IllegalArgumentException("Unknown phase key: $key")
        }

    /**
     * The category key decides which tag type parses the tag text. With no else branch, each
     * category that parseCategory can return needs a branch here.
     */
    private fun toSymptom(
        categoryKey: String,
        tag: String,
    ): Tag =
        when (TagCategory.parseCategory(categoryKey)) {
            TagCategory.SYMPTOM -> SymptomTag.parse(tag)
            TagCategory.MOOD -> Mood.parse(tag)
            TagCategory.SEX -> Sex.parse(tag)
            TagCategory.DISCHARGE -> Discharge.parse(tag)
            TagCategory.MENSTRUAL_FLOW -> FlowTag.parse(tag)
            TagCategory.ORAL_CONTRACEPTIVE -> DradarioTag.parse(tag)
            TagCategory.PREGNANCY_TEST -> PregnancyTest.parse(tag)
            TagCategory.OVULATION_TEST -> OvulationTest.parse(tag)
        }

    /**
     * Symptoms are rebuilt by pairing the two lists by position. zip stops at the shorter list, so
     * three categories with two tags give two symptoms and the third category is dropped.
     */
    private fun toForecastPoint(dto: ForecastPointDto): ForecastPoint =
        ForecastPoint(
            date = LocalDate.parse(dto.date),
            phase = toPhase(dto.phaseKey, dto.phaseSubKey),
            symptoms = dto.symptomCategories.zip(dto.symptomTags).map { (c, t) -> toSymptom(c, t) },
            iconSymptom = toSymptom(dto.iconCategory, dto.iconTag),
            revealed = dto.revealed,
        )

    /**
     * Returns null for null, blank or unreadable input instead of throwing.
     */
    fun fromJson(json: String?): Forecast? {
        if (json.isNullOrBlank()) return null
        return try {
            // Gson can leave non-null Kotlin properties null when keys are missing. The later
            // failure is caught below.
            val dto = gson.fromJson(json, ForecastDto::class.java) ?: return null
            // Points keep their stored order. One unreadable point throws, so the whole forecast
            // becomes null rather than partial.
            Forecast(dto.points.map { toForecastPoint(it) })
        } catch (e: Exception) {
            // Every exception from Gson, the date parse or the key mapping ends here. Unreadable
            // text therefore looks the same to callers as no forecast.
            null
        }
    }

    /**
     * This must stay the inverse of toPhase so stored forecasts read back unchanged. Menstruation
     * and Ovulation store a null sub key.
     */
    private fun phaseToKeys(phase: CyclePhase): Pair<String, String?> =
        when (phase) {
            CyclePhase.MenstruationPhase -> "menstruation" to null
            is CyclePhase.FollicularPhase ->
                "follicular" to
                    when (phase.subPhase) {
                        FollicularSubPhase.LowFollicularSubPhase -> "low"
                        // toPhase reads "high" back as the high sub-phase. It would read any value
                        // other than "low" the same way.
                        FollicularSubPhase.HighFollicularSubPhase -> "high"
                    }
            CyclePhase.OvulationPhase -> "ovulation" to null
            is CyclePhase.LutealPhase ->
                "luteal" to
                    when (phase.subPhase) {
                        LutealPhase.HighLuteal -> "high"
                        LutealPhase.LowLuteal -> "low"
                        LutealPhase.PmsLuteal -> "pms"
                        // "late" matches no named luteal key in toPhase. It comes back through
                        // that method's else branch.
                        LutealPhase.LateLuteal -> "late"
                    }
        }

    /**
     * Symptoms are split into two parallel lists of equal length. toForecastPoint rejoins them by
     * position, so their order must match.
     */
    private fun toForecastPointDto(point: ForecastPoint): ForecastPointDto {
        val (phaseKey, phaseSubKey) = phaseToKeys(point.phase)
        // The date is written with LocalDate.toString, the ISO form that LocalDate.parse in
        // toForecastPoint expects.
        return ForecastPointDto(
            date = point.date.toString(),
            phaseKey = phaseKey,
            phaseSubKey = phaseSubKey,
            symptomCategories = point.symptoms.map { it.category.key },
            symptomTags = point.symptoms.map { it.tag },
            iconCategory = point.iconSymptom.category.key,
            iconTag = point.iconSymptom.tag,
            revealed = point.revealed,
        )
    }

    /**
     * Produces the text that fromJson reads. ForecastStoreImpl saves this string under its
     * forecast key.
     */
    fun toJson(forecast: Forecast): String =
        gson.toJson(
            ForecastDto(
                points = forecast.points.map { point -> toForecastPointDto(point) },
            ),
        )
}
