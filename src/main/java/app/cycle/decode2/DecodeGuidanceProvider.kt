/*
 * Maps one CycleDay to a short list of guidance cards built from Android string resource ids and
 * fixed chart values. getCards reads the day's phase pair and keeps the CyclePhase constants whose
 * cyclePhase equals the pair's second value. It then wraps the pair's first value around that list
 * to pick one constant, and passes the constant to buildCards. buildCards is a pure lookup: each
 * constant yields a LessonCard plus either a PhaseProfileCard or, for LATE_PERIOD_REASONS, the
 * LateReasonsCard. The object keeps no state between calls, and the declaration order of
 * CyclePhase.entries decides which constant a given day lands on.
 */
package app.cycle.decode2

import app.cycle.decode2.CyclePhase.*
import app.cycle3.CycleDay
import app.tuple.LabeledValue
import chart.radar.Metric
import chart.radar.SuperPower
import chart.radar.SuperPowerKind
import com.gartavio.womancalendar.R
import cycle.decode.guidance.GuidanceItem

/**
 * Singleton with no fields, so callers reach getCards without constructing or injecting anything.
 * Each call builds fresh card lists with listOf, and no result is cached between calls.
 */
object DecodeGuidanceProvider {
    // Wraps the day around the list; the index stays non-negative for negative days
    private fun pickByDay(list: List<CyclePhase>, dayInPhase: Int): CyclePhase {
        // Worked example with three matching constants: day 4 gives 4.mod(3) = 1, the second
        // constant, and day -1 gives 2, the last one, where the % operator would give -1 and fail
        // the index. The list must not be empty, because mod by a size of zero throws
        // ArithmeticException. So every value that phaseInfo.second can take needs at least one
        // CyclePhase constant carrying that cyclePhase.
        return list[dayInPhase.mod(list.size)]
    }

    /**
     * Turns one calendar day into the cards to show for it. The result always holds exactly two
     * cards with the LessonCard first, because every branch of buildCards returns a two-element
     * list in that order. The second card is a PhaseProfileCard in every case but
     * LATE_PERIOD_REASONS, which gives the LateReasonsCard instead.
     */
    fun getCards(cycleDay: CycleDay): List<GuidanceCard> {
        // The pair is read once into a local, so the filter and the index below work from the same
        // value. first is the day count handed to pickByDay, and second is the value compared with
        // each constant's cyclePhase.
        val phaseInfo = cycleDay.phaseInfo
        // filter keeps the declaration order of CyclePhase.entries, so reordering constants that
        // share a cyclePhase changes which lesson each day receives. Adding a constant to a group
        // also changes the list size, and with it the mapping of the later days. For example,
        // growing a group from 3 to 4 entries moves day 3 from index 0 to index 3. Matching uses
        // the == of whatever type cyclePhase has.
        val cyclePhases = CyclePhase.entries.filter { it.cyclePhase == phaseInfo.second }
        // Only the chosen constant reaches buildCards, so two days that pick the same constant get
        // equal card content, whatever else differs between them.
        return buildCards(pickByDay(cyclePhases, phaseInfo.first))
    }

    /**
     * This is a when expression over CyclePhase with no else branch, so it must be exhaustive:
     * adding an enum constant fails compilation until a branch is added here. Each profile branch
     * builds a LessonCard from a GuidanceCategory, a title id, a text id and three point ids. It
     * then builds a PhaseProfileCard from five SuperPower values, a SuperPowerKind paired with a
     * main-superpower string, and a Metric paired with a growth-point string. Across all branches
     * the floats lie between 0.35 and 0.95. The cards hold resource ids, not text, so the text is
     * resolved wherever they are displayed.
     */
    private fun buildCards(phase: CyclePhase) = when (phase) {
        // BODY lesson. The profile peaks at FATIGUE 0.85 and bottoms at MOTIVATION 0.40, and that
        // lowest metric is the one reused as the growth point. The main kind, INTUITION, shares
        // its name with the 0.80 entry. Because the Metric and SuperPowerKind enums are separate
        // types, that match exists only in naming.
        MENSTRUATION_RESET -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_natural_reset,
                    R.string.cycle_decode_guidance_text_natural_reset,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_natural_reset,
                        R.string.cycle_decode_guidance_second_point_natural_reset,
                        R.string.cycle_decode_guidance_third_point_natural_reset
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.50f, Metric.FOCUS),
                    SuperPower(0.40f, Metric.MOTIVATION),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.80f, Metric.INTUITION),
                    SuperPower(0.85f, Metric.FATIGUE)
                ),
                LabeledValue.of(SuperPowerKind.INTUITION, R.string.cycle_decode_main_superpower_natural_reset),
                LabeledValue.of(Metric.MOTIVATION, R.string.cycle_decode_growth_point_natural_reset),
            )
        )

        // NUTRITION lesson. The growth-point metric, CRAVINGS, is here the highest of the five at
        // 0.80, unlike the previous branch where the growth point is the lowest. ENERGY at 0.50 is
        // the minimum. The main kind, BODY_AWARENESS, has no matching metric among the five
        // plotted values.
        MENSTRUATION_WARM -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_gentle_and_warm,
                    R.string.cycle_decode_guidance_text_gentle_and_warm,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_gentle_and_warm,
                        R.string.cycle_decode_guidance_second_point_gentle_and_warm,
                        R.string.cycle_decode_guidance_third_point_gentle_and_warm
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.CRAVINGS),
                    SuperPower(0.50f, Metric.ENERGY),
                    SuperPower(0.75f, Metric.APPETITE),
                    SuperPower(0.65f, Metric.COMFORT),
                    SuperPower(0.60f, Metric.BLOATING)
                ),
                LabeledValue.of(
                    SuperPowerKind.BODY_AWARENESS,
                    R.string.cycle_decode_main_superpower_gentle_and_warm
                ),
                LabeledValue.of(Metric.CRAVINGS, R.string.cycle_decode_growth_point_gentle_and_warm),
            )
        )

        // MIND lesson. EMOTIONAL_DEPTH peaks at 0.85 and FOCUS is lowest at 0.45. FOCUS is also
        // the growth point, so the growth metric is the weakest plotted value. The main kind is
        // EMOTIONAL_CLARITY, which does not appear among this branch's five metrics.
        MENSTRUATION_SLOW_THOUGHTS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_thoughts_slow_down,
                    R.string.cycle_decode_guidance_text_thoughts_slow_down,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_thoughts_slow_down,
                        R.string.cycle_decode_guidance_second_point_thoughts_slow_down,
                        R.string.cycle_decode_guidance_third_point_thoughts_slow_down
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.45f, Metric.FOCUS),
                    SuperPower(0.80f, Metric.SENSITIVITY),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.85f, Metric.EMOTIONAL_DEPTH),
                    SuperPower(0.55f, Metric.CREATIVITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.EMOTIONAL_CLARITY,
                    R.string.cycle_decode_main_superpower_thoughts_slow_down
                ),
                LabeledValue.of(Metric.FOCUS, R.string.cycle_decode_growth_point_thoughts_slow_down),
            )
        )

        // BODY lesson. CALM peaks at 0.75 and PAIN is lowest at 0.40. The growth point is ENERGY
        // at 0.55, which sits in the middle of the five values rather than at the bottom. The main
        // kind, SELF_LISTENING, has no same-named metric in the list.
        MENSTRUATION_SLOW_BODY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_move_slowly,
                    R.string.cycle_decode_guidance_text_move_slowly,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_move_slowly,
                        R.string.cycle_decode_guidance_second_point_move_slowly,
                        R.string.cycle_decode_guidance_third_point_move_slowly
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.55f, Metric.ENERGY),
                    SuperPower(0.75f, Metric.CALM),
                    SuperPower(0.65f, Metric.SENSITIVITY),
                    SuperPower(0.70f, Metric.FLEXIBILITY),
                    SuperPower(0.40f, Metric.PAIN)
                ),
                LabeledValue.of(
                    SuperPowerKind.SELF_LISTENING,
                    R.string.cycle_decode_main_superpower_move_slowly
                ),
                LabeledValue.of(Metric.ENERGY, R.string.cycle_decode_growth_point_move_slowly),
            )
        )

        // MIND lesson with a flat profile: all five values lie between 0.55 and 0.70, with CALM
        // highest and SENSITIVITY lowest. The growth point is FOCUS, plotted at 0.65, which ties
        // with CLARITY. The main kind is REFLECTION.
        MENSTRUATION_GENTLE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_gentle_vision,
                    R.string.cycle_decode_guidance_text_gentle_vision,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_gentle_vision,
                        R.string.cycle_decode_guidance_second_point_gentle_vision,
                        R.string.cycle_decode_guidance_third_point_gentle_vision
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.65f, Metric.FOCUS),
                    SuperPower(0.60f, Metric.MOTIVATION),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.55f, Metric.SENSITIVITY),
                    SuperPower(0.65f, Metric.CLARITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.REFLECTION,
                    R.string.cycle_decode_main_superpower_gentle_vision
                ),
                LabeledValue.of(Metric.FOCUS, R.string.cycle_decode_growth_point_gentle_vision),
            )
        )


        // BODY lesson holding the smallest value in the whole lookup, FATIGUE at 0.35. MOOD peaks
        // at 0.80. The growth point uses Metric.BALANCE, which is not one of the five plotted
        // metrics, so the growth label has no matching entry among this card's SuperPower values.
        // The main kind is RENEWAL.
        MENSTRUATION_ENERGY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_energy_rise,
                    R.string.cycle_decode_guidance_text_energy_rise,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_energy_rise,
                        R.string.cycle_decode_guidance_second_point_energy_rise,
                        R.string.cycle_decode_guidance_third_point_energy_rise
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.60f, Metric.FOCUS),
                    SuperPower(0.70f, Metric.ENERGY),
                    SuperPower(0.75f, Metric.MOTIVATION),
                    SuperPower(0.80f, Metric.MOOD),
                    SuperPower(0.35f, Metric.FATIGUE)
                ),
                LabeledValue.of(
                    SuperPowerKind.RENEWAL,
                    R.string.cycle_decode_main_superpower_energy_rise
                ),
                LabeledValue.of(Metric.BALANCE, R.string.cycle_decode_growth_point_energy_rise),
            )
        )

        // MIND lesson. In source order this branch starts a run of LOW_FOLLICULAR branches whose
        // lesson category rotates MIND, NUTRITION, BODY and keeps that rotation through
        // LOW_FOLLICULAR_HONOR_RHYTHM. CREATIVITY peaks at 0.85, and the lowest value, CALM at
        // 0.60, is reused as the growth point. The main kind is MENTAL_CLARITY.
        LOW_FOLLICULAR_CLEARER -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_brain_clearer,
                    R.string.cycle_decode_guidance_text_brain_clearer,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_brain_clearer,
                        R.string.cycle_decode_guidance_second_point_brain_clearer,
                        R.string.cycle_decode_guidance_third_point_brain_clearer
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.75f, Metric.FOCUS),
                    SuperPower(0.80f, Metric.CLARITY),
                    SuperPower(0.70f, Metric.ENERGY),
                    SuperPower(0.85f, Metric.CREATIVITY),
                    SuperPower(0.60f, Metric.CALM)
                ),
                LabeledValue.of(
                    SuperPowerKind.MENTAL_CLARITY,
                    R.string.cycle_decode_main_superpower_brain_clearer
                ),
                LabeledValue.of(Metric.CALM, R.string.cycle_decode_growth_point_brain_clearer),
            )
        )

        // NUTRITION lesson in the rotation. MOOD peaks at 0.85 and HUNGER is lowest at 0.60. The
        // growth point uses Metric.ROUTINE, which is absent from the five plotted metrics. The
        // main kind, STRENGTH_BUILDING, also has no same-named plotted metric.
        LOW_FOLLICULAR_BUILD -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_build_from_within,
                    R.string.cycle_decode_guidance_text_build_from_within,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_build_from_within,
                        R.string.cycle_decode_guidance_second_point_build_from_within,
                        R.string.cycle_decode_guidance_third_point_build_from_within
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.FOCUS),
                    SuperPower(0.80f, Metric.ENERGY),
                    SuperPower(0.60f, Metric.HUNGER),
                    SuperPower(0.75f, Metric.STABILITY),
                    SuperPower(0.85f, Metric.MOOD)
                ),
                LabeledValue.of(
                    SuperPowerKind.STRENGTH_BUILDING,
                    R.string.cycle_decode_main_superpower_build_from_within
                ),
                LabeledValue.of(Metric.ROUTINE, R.string.cycle_decode_growth_point_build_from_within),
            )
        )

        // BODY lesson closing the first MIND, NUTRITION, BODY round. ENERGY peaks at 0.85, and the
        // lowest value, CALM at 0.60, is again the growth point, as in LOW_FOLLICULAR_CLEARER. The
        // main kind is VITALITY.
        LOW_FOLLICULAR_JOY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_move_with_joy,
                    R.string.cycle_decode_guidance_text_move_with_joy,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_move_with_joy,
                        R.string.cycle_decode_guidance_second_point_move_with_joy,
                        R.string.cycle_decode_guidance_third_point_move_with_joy
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.FOCUS),
                    SuperPower(0.85f, Metric.ENERGY),
                    SuperPower(0.60f, Metric.CALM),
                    SuperPower(0.75f, Metric.CREATIVITY),
                    SuperPower(0.80f, Metric.STRENGTH)
                ),
                LabeledValue.of(
                    SuperPowerKind.VITALITY,
                    R.string.cycle_decode_main_superpower_move_with_joy
                ),
                LabeledValue.of(Metric.CALM, R.string.cycle_decode_growth_point_move_with_joy),
            )
        )

        // MIND lesson. CURIOSITY peaks at 0.90 and matches the main kind's name,
        // SuperPowerKind.CURIOSITY, which LOW_FOLLICULAR_KINDNESS also uses. CALM at 0.60 is both
        // the minimum and the growth point. FOCUS at 0.85 is the highest FOCUS value among the
        // LOW_FOLLICULAR branches.
        LOW_FOLLICULAR_ORGANIZE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_organize_ideas,
                    R.string.cycle_decode_guidance_text_organize_ideas,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_organize_ideas,
                        R.string.cycle_decode_guidance_second_point_organize_ideas,
                        R.string.cycle_decode_guidance_third_point_organize_ideas
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.85f, Metric.FOCUS),
                    SuperPower(0.75f, Metric.MOTIVATION),
                    SuperPower(0.60f, Metric.CALM),
                    SuperPower(0.90f, Metric.CURIOSITY),
                    SuperPower(0.80f, Metric.CONFIDENCE)
                ),
                LabeledValue.of(
                    SuperPowerKind.CURIOSITY,
                    R.string.cycle_decode_main_superpower_organize_ideas
                ),
                LabeledValue.of(Metric.CALM, R.string.cycle_decode_growth_point_organize_ideas),
            )
        )

        // NUTRITION lesson. From here, most branches list their five values in falling order; this
        // one runs 0.70, 0.65, 0.60, 0.45, 0.40. The main kind matches the first metric,
        // APPETITE_BALANCE. The growth point uses WEAK_FULLNESS_SIGNALS, a different constant from
        // the plotted FULLNESS_SIGNALS at 0.45, so it matches none of the five entries.
        LOW_FOLLICULAR_TODAY_PLATE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_decode_today_plate,
                    R.string.cycle_decode_guidance_text_today_plate,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_today_plate,
                        R.string.cycle_decode_guidance_second_point_today_plate,
                        R.string.cycle_decode_guidance_third_point_today_plate
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.APPETITE_BALANCE),
                    SuperPower(0.65f, Metric.DIGESTIVE_EASE),
                    SuperPower(0.60f, Metric.ENERGY_RISE),
                    SuperPower(0.45f, Metric.FULLNESS_SIGNALS),
                    SuperPower(0.40f, Metric.SALT_CRAVINGS)
                ),
                LabeledValue.of(
                    SuperPowerKind.APPETITE_BALANCE,
                    R.string.cycle_decode_main_superpower_today_plate
                ),
                LabeledValue.of(
                    Metric.WEAK_FULLNESS_SIGNALS,
                    R.string.cycle_decode_growth_point_today_plate
                ),
            )
        )

        // BODY lesson. MOBILITY is the peak at 0.70 and gives its name to the main kind, although
        // it is listed second after BODY_LIGHTNESS at 0.65. The growth point is STRENGTH_RESERVE
        // at 0.45, the second-lowest value; the lowest is TENSION_AWARENESS at 0.40.
        LOW_FOLLICULAR_TUNE_BODY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_tune_into_body,
                    R.string.cycle_decode_guidance_text_tune_into_body,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_tune_into_body,
                        R.string.cycle_decode_guidance_second_point_tune_into_body,
                        R.string.cycle_decode_guidance_third_point_tune_into_body
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.65f, Metric.BODY_LIGHTNESS),
                    SuperPower(0.70f, Metric.MOBILITY),
                    SuperPower(0.55f, Metric.MUSCLE_SENSITIVITY),
                    SuperPower(0.45f, Metric.STRENGTH_RESERVE),
                    SuperPower(0.40f, Metric.TENSION_AWARENESS)
                ),
                LabeledValue.of(
                    SuperPowerKind.MOBILITY,
                    R.string.cycle_decode_main_superpower_tune_into_body
                ),
                LabeledValue.of(
                    Metric.STRENGTH_RESERVE,
                    R.string.cycle_decode_growth_point_tune_into_body
                ),
            )
        )

        // MIND lesson with values in strictly falling order: 0.75, 0.65, 0.60, 0.45, 0.40. The
        // main kind matches the first and highest metric, MENTAL_CLARITY, the same SuperPowerKind
        // as LOW_FOLLICULAR_CLEARER. The growth point is the last and lowest metric,
        // ATTENTION_STAMINA.
        LOW_FOLLICULAR_MAP_STEPS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_map_next_steps,
                    R.string.cycle_decode_guidance_text_map_next_steps,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_map_next_steps,
                        R.string.cycle_decode_guidance_second_point_map_next_steps,
                        R.string.cycle_decode_guidance_third_point_map_next_steps
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.75f, Metric.MENTAL_CLARITY),
                    SuperPower(0.65f, Metric.FOCUS),
                    SuperPower(0.60f, Metric.MOTIVATION),
                    SuperPower(0.45f, Metric.DECISION_EASE),
                    SuperPower(0.40f, Metric.ATTENTION_STAMINA)
                ),
                LabeledValue.of(
                    SuperPowerKind.MENTAL_CLARITY,
                    R.string.cycle_decode_main_superpower_map_next_steps
                ),
                LabeledValue.of(
                    Metric.ATTENTION_STAMINA,
                    R.string.cycle_decode_growth_point_map_next_steps
                ),
            )
        )

        // NUTRITION lesson using the falling 0.70, 0.65, 0.60, 0.50, 0.40 shape that recurs in
        // most of the following LOW_FOLLICULAR branches. The first metric, IRON_UPTAKE, names the
        // main kind, and the last, CAFFEINE_SENSITIVITY, is the growth point. Several of the
        // following branches keep this first-is-main, last-is-growth pattern.
        LOW_FOLLICULAR_SUPPORT_RECOVERY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_support_recovery,
                    R.string.cycle_decode_guidance_text_support_recovery,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_support_recovery,
                        R.string.cycle_decode_guidance_second_point_support_recovery,
                        R.string.cycle_decode_guidance_third_point_support_recovery
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.IRON_UPTAKE),
                    SuperPower(0.65f, Metric.ENERGY_STABILITY),
                    SuperPower(0.60f, Metric.APPETITE_STEADINESS),
                    SuperPower(
                        0.50f,
                        Metric.BITTER_SENSITIVITY
                    ),
                    SuperPower(
                        0.40f,
                        Metric.CAFFEINE_SENSITIVITY
                    )
                ),
                LabeledValue.of(
                    SuperPowerKind.IRON_UPTAKE,
                    R.string.cycle_decode_main_superpower_support_recovery
                ),
                LabeledValue.of(
                    Metric.CAFFEINE_SENSITIVITY,
                    R.string.cycle_decode_growth_point_support_recovery
                ),
            )
        )

        // BODY lesson. LIGHT_ENERGY is highest at 0.70. The order is not strictly falling, since
        // ENDURANCE_START at 0.60 comes before BREATH_COMFORT at 0.65. The main kind is
        // BREATH_COMFORT, the third entry, rather than the top one. The growth point is the last
        // and lowest entry, FATIGUE_RISK at 0.40.
        LOW_FOLLICULAR_MOVE_WITH_SOFTNESS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_move_with_softness,
                    R.string.cycle_decode_guidance_text_move_with_softness,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_move_with_softness,
                        R.string.cycle_decode_guidance_second_point_move_with_softness,
                        R.string.cycle_decode_guidance_third_point_move_with_softness
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.LIGHT_ENERGY),
                    SuperPower(0.60f, Metric.ENDURANCE_START),
                    SuperPower(0.65f, Metric.BREATH_COMFORT),
                    SuperPower(
                        0.45f,
                        Metric.MUSCLE_READINESS
                    ),
                    SuperPower(0.40f, Metric.FATIGUE_RISK)
                ),
                LabeledValue.of(
                    SuperPowerKind.BREATH_COMFORT,
                    R.string.cycle_decode_main_superpower_move_with_softness
                ),
                LabeledValue.of(
                    Metric.FATIGUE_RISK,
                    R.string.cycle_decode_growth_point_move_with_softness
                ),
            )
        )

        // MIND lesson. Values fall 0.75, 0.65, 0.60, 0.50, 0.40. The first metric, MOOD_STABILITY,
        // names the main kind, and the last, OVERWHELM_RISK, is the growth point. SENSITIVITY
        // appears at 0.50, a plain Metric constant also used by the menstruation and luteal
        // branches.
        LOW_FOLLICULAR_UNDERSTAND_MOOD -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_understand_mood,
                    R.string.cycle_decode_guidance_text_understand_mood,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_understand_mood,
                        R.string.cycle_decode_guidance_second_point_understand_mood,
                        R.string.cycle_decode_guidance_third_point_understand_mood
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.75f, Metric.MOOD_STABILITY),
                    SuperPower(0.65f, Metric.EMOTIONAL_CLARITY),
                    SuperPower(0.60f, Metric.SOCIAL_OPENNESS),
                    SuperPower(0.50f, Metric.SENSITIVITY),
                    SuperPower(0.40f, Metric.OVERWHELM_RISK)
                ),
                LabeledValue.of(
                    SuperPowerKind.MOOD_STABILITY,
                    R.string.cycle_decode_main_superpower_understand_mood
                ),
                LabeledValue.of(
                    Metric.OVERWHELM_RISK,
                    R.string.cycle_decode_growth_point_understand_mood
                ),
            )
        )

        // NUTRITION lesson. Values fall 0.75, 0.70, 0.60, 0.50, 0.40. GLUCOSE_STABILITY, first and
        // highest, names the main kind. SWEET_SENSITIVITY, last and lowest, is the growth point.
        LOW_FOLLICULAR_KEEP_ENERGY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_keep_energy_steady,
                    R.string.cycle_decode_guidance_text_keep_energy_steady,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_keep_energy_steady,
                        R.string.cycle_decode_guidance_second_point_keep_energy_steady,
                        R.string.cycle_decode_guidance_third_point_keep_energy_steady
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.75f, Metric.GLUCOSE_STABILITY),
                    SuperPower(
                        0.70f,
                        Metric.HUNGER_PREDICTABILITY
                    ),
                    SuperPower(0.60f, Metric.CRAVE_CONTROL),
                    SuperPower(
                        0.50f,
                        Metric.LATE_HUNGER_CUES
                    ),
                    SuperPower(0.40f, Metric.SWEET_SENSITIVITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.GLUCOSE_STABILITY,
                    R.string.cycle_decode_main_superpower_keep_energy_steady
                ),
                LabeledValue.of(
                    Metric.SWEET_SENSITIVITY,
                    R.string.cycle_decode_growth_point_keep_energy_steady
                ),
            )
        )

        // BODY lesson on the 0.70, 0.65, 0.60, 0.50, 0.40 shape. CIRCULATION_FLOW, first, names
        // the main kind, and DIZZINESS_RISK, last, is the growth point.
        LOW_FOLLICULAR_BOOST_VITALITY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_boost_vitality,
                    R.string.cycle_decode_guidance_text_boost_vitality,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_boost_vitality,
                        R.string.cycle_decode_guidance_second_point_boost_vitality,
                        R.string.cycle_decode_guidance_third_point_boost_vitality
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.CIRCULATION_FLOW),
                    SuperPower(0.65f, Metric.WARMTH_RETURN),
                    SuperPower(0.60f, Metric.MUSCLE_OXYGENATION),
                    SuperPower(
                        0.50f,
                        Metric.SWELLING_SENSITIVITY
                    ),
                    SuperPower(0.40f, Metric.DIZZINESS_RISK)
                ),
                LabeledValue.of(
                    SuperPowerKind.CIRCULATION_FLOW,
                    R.string.cycle_decode_main_superpower_boost_vitality
                ),
                LabeledValue.of(
                    Metric.DIZZINESS_RISK,
                    R.string.cycle_decode_growth_point_boost_vitality
                ),
            )
        )

        // MIND lesson on the 0.70, 0.65, 0.60, 0.50, 0.40 shape. The main kind is
        // SuperPowerKind.CURIOSITY, shared with LOW_FOLLICULAR_ORGANIZE, and it matches this
        // branch's first metric. OVERTHINKING, last and lowest, is the growth point.
        LOW_FOLLICULAR_KINDNESS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_plan_with_kindness,
                    R.string.cycle_decode_guidance_text_plan_with_kindness,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_plan_with_kindness,
                        R.string.cycle_decode_guidance_second_point_plan_with_kindness,
                        R.string.cycle_decode_guidance_third_point_plan_with_kindness
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.CURIOSITY),
                    SuperPower(0.65f, Metric.MOTIVATION),
                    SuperPower(0.60f, Metric.IDEA_CLARITY),
                    SuperPower(0.50f, Metric.DECISION_ENERGY),
                    SuperPower(0.40f, Metric.OVERTHINKING)
                ),
                LabeledValue.of(
                    SuperPowerKind.CURIOSITY,
                    R.string.cycle_decode_main_superpower_plan_with_kindness
                ),
                LabeledValue.of(
                    Metric.OVERTHINKING,
                    R.string.cycle_decode_growth_point_plan_with_kindness
                ),
            )
        )

        // NUTRITION lesson with a tie at the top: DIGESTIVE_COMFORT and BLOATING_RELIEF both sit
        // at 0.70. The main kind takes the first of the two. The remaining values fall 0.60, 0.50,
        // 0.40, and the last, GAS_SENSITIVITY, is the growth point.
        LOW_FOLLICULAR_BOOST_FEED_GENTLY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_feed_gently,
                    R.string.cycle_decode_guidance_text_feed_gently,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_feed_gently,
                        R.string.cycle_decode_guidance_second_point_feed_gently,
                        R.string.cycle_decode_guidance_third_point_feed_gently
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(
                        0.70f,
                        Metric.DIGESTIVE_COMFORT
                    ),
                    SuperPower(
                        0.70f,
                        Metric.BLOATING_RELIEF
                    ),
                    SuperPower(0.60f, Metric.GUT_MOTILITY),
                    SuperPower(
                        0.50f,
                        Metric.FIBER_TOLERANCE
                    ),
                    SuperPower(
                        0.40f,
                        Metric.GAS_SENSITIVITY
                    )
                ),
                LabeledValue.of(
                    SuperPowerKind.DIGESTIVE_COMFORT,
                    R.string.cycle_decode_main_superpower_feed_gently
                ),
                LabeledValue.of(
                    Metric.GAS_SENSITIVITY,
                    R.string.cycle_decode_growth_point_feed_gently
                ),
            )
        )

        // BODY lesson on the 0.70, 0.65, 0.60, 0.50, 0.40 shape. POSTURE_EASE, first, names the
        // main kind, and SLUMP_TENDENCY, last, is the growth point.
        LOW_FOLLICULAR_SUPPORT_POSTURE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_support_posture,
                    R.string.cycle_decode_guidance_text_support_posture,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_support_posture,
                        R.string.cycle_decode_guidance_second_point_support_posture,
                        R.string.cycle_decode_guidance_third_point_support_posture
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.POSTURE_EASE),
                    SuperPower(0.65f, Metric.CORE_AWARENESS),
                    SuperPower(0.60f, Metric.BODY_STABILITY),
                    SuperPower(0.50f, Metric.BACK_SENSITIVITY),
                    SuperPower(0.40f, Metric.SLUMP_TENDENCY)
                ),
                LabeledValue.of(
                    SuperPowerKind.POSTURE_EASE,
                    R.string.cycle_decode_main_superpower_support_posture
                ),
                LabeledValue.of(
                    Metric.SLUMP_TENDENCY,
                    R.string.cycle_decode_growth_point_support_posture
                ),
            )
        )

        // MIND lesson on the 0.70, 0.65, 0.60, 0.50, 0.40 shape. THOUGHT_CLARITY, first, names the
        // main kind, and MENTAL_FATIGUE, last, is the growth point.
        LOW_FOLLICULAR_THINK_WITH_EASE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_think_with_ease,
                    R.string.cycle_decode_guidance_text_think_with_ease,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_think_with_ease,
                        R.string.cycle_decode_guidance_second_point_think_with_ease,
                        R.string.cycle_decode_guidance_third_point_think_with_ease
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.THOUGHT_CLARITY),
                    SuperPower(0.65f, Metric.LEARNING_EASE),
                    SuperPower(0.60f, Metric.FOCUS_RETURN),
                    SuperPower(
                        0.50f,
                        Metric.PROCESSING_SPEED
                    ),
                    SuperPower(0.40f, Metric.MENTAL_FATIGUE)
                ),
                LabeledValue.of(
                    SuperPowerKind.THOUGHT_CLARITY,
                    R.string.cycle_decode_main_superpower_think_with_ease
                ),
                LabeledValue.of(
                    Metric.MENTAL_FATIGUE,
                    R.string.cycle_decode_growth_point_think_with_ease
                ),
            )
        )

        // NUTRITION lesson. Values fall 0.75, 0.65, 0.60, 0.50, 0.40. HYDRATION_RESPONSE, first,
        // names the main kind, and DEHYDRATION_SENSITIVITY, last, is the growth point.
        LOW_FOLLICULAR_HYDRATE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_hydrate_smartly,
                    R.string.cycle_decode_guidance_text_hydrate_smartly,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_hydrate_smartly,
                        R.string.cycle_decode_guidance_second_point_hydrate_smartly,
                        R.string.cycle_decode_guidance_third_point_hydrate_smartly
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(
                        0.75f,
                        Metric.HYDRATION_RESPONSE
                    ),
                    SuperPower(
                        0.65f,
                        Metric.SKIN_MOISTURE
                    ),
                    SuperPower(0.60f, Metric.THIRST_CUES),
                    SuperPower(
                        0.50f,
                        Metric.ELECTROLYTE_NEED
                    ),
                    SuperPower(
                        0.40f,
                        Metric.DEHYDRATION_SENSITIVITY
                    )
                ),
                LabeledValue.of(
                    SuperPowerKind.HYDRATION_RESPONSE,
                    R.string.cycle_decode_main_superpower_hydrate_smartly
                ),
                LabeledValue.of(
                    Metric.DEHYDRATION_SENSITIVITY,
                    R.string.cycle_decode_growth_point_hydrate_smartly
                ),
            )
        )

        // BODY lesson ending the MIND, NUTRITION, BODY rotation that began at
        // LOW_FOLLICULAR_CLEARER; in source order that covers 18 branches, six full rounds. Values
        // fall 0.70, 0.65, 0.60, 0.50, 0.40. SENSORY_CALM names the main kind, and OVERSTIMULATION
        // is the growth point.
        LOW_FOLLICULAR_HONOR_RHYTHM -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_honor_your_rhythm,
                    R.string.cycle_decode_guidance_text_honor_your_rhythm,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_honor_your_rhythm,
                        R.string.cycle_decode_guidance_second_point_honor_your_rhythm,
                        R.string.cycle_decode_guidance_third_point_honor_your_rhythm
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.SENSORY_CALM),
                    SuperPower(0.65f, Metric.TOUCH_COMFORT),
                    SuperPower(
                        0.60f,
                        Metric.SOUND_TOLERANCE
                    ),
                    SuperPower(
                        0.50f,
                        Metric.LIGHT_SENSITIVITY
                    ),
                    SuperPower(
                        0.40f,
                        Metric.OVERSTIMULATION
                    )
                ),
                LabeledValue.of(
                    SuperPowerKind.SENSORY_CALM,
                    R.string.cycle_decode_main_superpower_honor_your_rhythm
                ),
                LabeledValue.of(
                    Metric.OVERSTIMULATION,
                    R.string.cycle_decode_growth_point_honor_your_rhythm
                ),
            )
        )

        // NUTRITION lesson. ENERGY and MOOD tie at the top at 0.85, and HUNGER is lowest at 0.65.
        // The growth point uses Metric.AWARENESS, which is not among the plotted metrics. The main
        // kind, CONSISTENCY, has no same-named metric here.
        HIGH_FOLLICULAR_FOCUS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_feed_focus,
                    R.string.cycle_decode_guidance_text_feed_focus,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_feed_focus,
                        R.string.cycle_decode_guidance_second_point_feed_focus,
                        R.string.cycle_decode_guidance_third_point_feed_focus
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.FOCUS),
                    SuperPower(0.85f, Metric.ENERGY),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.85f, Metric.MOOD),
                    SuperPower(0.65f, Metric.HUNGER)
                ),
                LabeledValue.of(
                    SuperPowerKind.CONSISTENCY,
                    R.string.cycle_decode_main_superpower_feed_focus
                ),
                LabeledValue.of(
                    Metric.AWARENESS,
                    R.string.cycle_decode_growth_point_feed_focus
                ),
            )
        )

        // BODY lesson. STRENGTH peaks at 0.90 and CALM is lowest at 0.60. ENERGY and CONFIDENCE
        // both sit at 0.85. The growth point uses Metric.REST, absent from the five plotted
        // values. The main kind is RADIANCE.
        HIGH_FOLLICULAR_MOTION -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_confidence_in_motion,
                    R.string.cycle_decode_guidance_text_confidence_in_motion,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_confidence_in_motion,
                        R.string.cycle_decode_guidance_second_point_confidence_in_motion,
                        R.string.cycle_decode_guidance_third_point_confidence_in_motion
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.FOCUS),
                    SuperPower(0.90f, Metric.STRENGTH),
                    SuperPower(0.60f, Metric.CALM),
                    SuperPower(0.85f, Metric.ENERGY),
                    SuperPower(0.85f, Metric.CONFIDENCE)
                ),
                LabeledValue.of(
                    SuperPowerKind.RADIANCE,
                    R.string.cycle_decode_main_superpower_confidence_in_motion
                ),
                LabeledValue.of(
                    Metric.REST,
                    R.string.cycle_decode_growth_point_confidence_in_motion
                ),
            )
        )

        // MIND lesson. CONFIDENCE and INSPIRATION tie at 0.90. The lowest value, CALM at 0.65, is
        // the growth point. The main kind is VISION, with no same-named metric.
        HIGH_FOLLICULAR_THINK -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_think_big,
                    R.string.cycle_decode_guidance_text_think_big,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_think_big,
                        R.string.cycle_decode_guidance_second_point_think_big,
                        R.string.cycle_decode_guidance_third_point_think_big
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.90f, Metric.CONFIDENCE),
                    SuperPower(0.85f, Metric.CLARITY),
                    SuperPower(0.80f, Metric.FOCUS),
                    SuperPower(0.90f, Metric.INSPIRATION),
                    SuperPower(0.65f, Metric.CALM)
                ),
                LabeledValue.of(
                    SuperPowerKind.VISION,
                    R.string.cycle_decode_main_superpower_think_big
                ),
                LabeledValue.of(
                    Metric.CALM,
                    R.string.cycle_decode_growth_point_think_big
                ),
            )
        )

        // MIND lesson, so this and HIGH_FOLLICULAR_THINK give two MIND lessons in a row in source
        // order. COMMUNICATION at 0.95 is one of the two highest values in the lookup. CALM at
        // 0.65 is the minimum and the growth point. The main kind is EXPRESSION.
        HIGH_FOLLICULAR_CONNECT -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_communicate_and_connect,
                    R.string.cycle_decode_guidance_text_communicate_and_connect,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_communicate_and_connect,
                        R.string.cycle_decode_guidance_second_point_communicate_and_connect,
                        R.string.cycle_decode_guidance_third_point_communicate_and_connect
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.95f, Metric.COMMUNICATION),
                    SuperPower(0.85f, Metric.CONFIDENCE),
                    SuperPower(0.80f, Metric.FOCUS),
                    SuperPower(0.65f, Metric.CALM),
                    SuperPower(0.85f, Metric.CREATIVITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.EXPRESSION,
                    R.string.cycle_decode_main_superpower_communicate_and_connect
                ),
                LabeledValue.of(
                    Metric.CALM,
                    R.string.cycle_decode_growth_point_communicate_and_connect
                ),
            )
        )

        // BODY lesson. CONFIDENCE at 0.95 ties with COMMUNICATION in HIGH_FOLLICULAR_CONNECT as
        // the largest value in the lookup. CALM at 0.60 is the minimum and is reused as the growth
        // point. The main kind is MAGNETISM.
        OVULATION_GLOWING -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_glowing_within,
                    R.string.cycle_decode_guidance_text_glowing_within,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_glowing_within,
                        R.string.cycle_decode_guidance_second_point_glowing_within,
                        R.string.cycle_decode_guidance_third_point_glowing_within
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.FOCUS),
                    SuperPower(0.90f, Metric.ENERGY),
                    SuperPower(0.95f, Metric.CONFIDENCE),
                    SuperPower(0.85f, Metric.STRENGTH),
                    SuperPower(0.60f, Metric.CALM)
                ),
                LabeledValue.of(
                    SuperPowerKind.MAGNETISM,
                    R.string.cycle_decode_main_superpower_glowing_within
                ),
                LabeledValue.of(
                    Metric.CALM,
                    R.string.cycle_decode_growth_point_glowing_within
                ),
            )
        )

        // NUTRITION lesson. COMFORT peaks at 0.85 and FOCUS is lowest at 0.65; FOCUS is also the
        // growth point. The main kind is SuperPowerKind.BALANCE, a different enum from the
        // Metric.BALANCE that MENSTRUATION_ENERGY passes as a growth point.
        HIGH_LUTEAL_BALANCED -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_keep_balanced,
                    R.string.cycle_decode_guidance_text_keep_balanced,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_keep_balanced,
                        R.string.cycle_decode_guidance_second_point_keep_balanced,
                        R.string.cycle_decode_guidance_third_point_keep_balanced
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.75f, Metric.LIGHTNESS),
                    SuperPower(0.70f, Metric.APPETITE),
                    SuperPower(0.80f, Metric.ENERGY),
                    SuperPower(0.85f, Metric.COMFORT),
                    SuperPower(0.65f, Metric.FOCUS)
                ),
                LabeledValue.of(
                    SuperPowerKind.BALANCE,
                    R.string.cycle_decode_main_superpower_keep_balanced
                ),
                LabeledValue.of(
                    Metric.FOCUS,
                    R.string.cycle_decode_growth_point_keep_balanced
                ),
            )
        )

        // MIND lesson. GRATITUDE peaks at 0.90, a metric no other branch uses. SENSITIVITY at 0.65
        // is both the minimum and the growth point. The main kind is INSIGHT.
        HIGH_LUTEAL_CLARITY -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_clarity,
                    R.string.cycle_decode_guidance_text_clarity,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_clarity,
                        R.string.cycle_decode_guidance_second_point_clarity,
                        R.string.cycle_decode_guidance_third_point_clarity
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.85f, Metric.CLARITY),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.90f, Metric.GRATITUDE),
                    SuperPower(0.75f, Metric.ENERGY),
                    SuperPower(0.65f, Metric.SENSITIVITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.INSIGHT,
                    R.string.cycle_decode_main_superpower_clarity
                ),
                LabeledValue.of(
                    Metric.SENSITIVITY,
                    R.string.cycle_decode_growth_point_clarity
                ),
            )
        )

        // MIND lesson. FOCUS is highest at 0.80, consistent with the main kind DEEP_FOCUS. The
        // lowest value, CONFIDENCE at 0.60, is the growth point.
        LOW_LUTEAL_FOCUS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_focus_inward,
                    R.string.cycle_decode_guidance_text_focus_inward,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_focus_inward,
                        R.string.cycle_decode_guidance_second_point_focus_inward,
                        R.string.cycle_decode_guidance_third_point_focus_inward
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.FOCUS),
                    SuperPower(0.75f, Metric.CALM),
                    SuperPower(0.65f, Metric.ENERGY),
                    SuperPower(0.70f, Metric.SENSITIVITY),
                    SuperPower(0.60f, Metric.CONFIDENCE)
                ),
                LabeledValue.of(
                    SuperPowerKind.DEEP_FOCUS,
                    R.string.cycle_decode_main_superpower_focus_inward
                ),
                LabeledValue.of(
                    Metric.CONFIDENCE,
                    R.string.cycle_decode_growth_point_focus_inward
                ),
            )
        )

        // MIND lesson. SENSITIVITY peaks at 0.85. FOCUS, listed first at 0.50, is the minimum and
        // the growth point. The main kind is EMOTIONAL_INSIGHT.
        LOW_LUTEAL_REST_THOUGHTS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_rest_thoughts,
                    R.string.cycle_decode_guidance_text_rest_thoughts,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_rest_thoughts,
                        R.string.cycle_decode_guidance_second_point_rest_thoughts,
                        R.string.cycle_decode_guidance_third_point_rest_thoughts
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.50f, Metric.FOCUS),
                    SuperPower(0.85f, Metric.SENSITIVITY),
                    SuperPower(0.65f, Metric.CALM),
                    SuperPower(0.75f, Metric.CREATIVITY),
                    SuperPower(0.60f, Metric.FATIGUE)
                ),
                LabeledValue.of(
                    SuperPowerKind.EMOTIONAL_INSIGHT,
                    R.string.cycle_decode_main_superpower_rest_thoughts
                ),
                LabeledValue.of(
                    Metric.FOCUS,
                    R.string.cycle_decode_growth_point_rest_thoughts
                ),
            )
        )

        // BODY lesson. CALM and COMFORT tie at 0.80. ENERGY at 0.60 is the minimum and is reused
        // as the growth point. The main kind is SERENITY.
        LOW_LUTEAL_PRESSURE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_let_go_pressure,
                    R.string.cycle_decode_guidance_text_let_go_pressure,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_let_go_pressure,
                        R.string.cycle_decode_guidance_second_point_let_go_pressure,
                        R.string.cycle_decode_guidance_third_point_let_go_pressure
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.CALM),
                    SuperPower(0.60f, Metric.ENERGY),
                    SuperPower(0.70f, Metric.SENSITIVITY),
                    SuperPower(0.80f, Metric.COMFORT),
                    SuperPower(0.65f, Metric.MOOD)
                ),
                LabeledValue.of(
                    SuperPowerKind.SERENITY,
                    R.string.cycle_decode_main_superpower_let_go_pressure
                ),
                LabeledValue.of(
                    Metric.ENERGY,
                    R.string.cycle_decode_growth_point_let_go_pressure
                ),
            )
        )

        // MIND lesson. SENSITIVITY peaks at 0.80. The growth point is FOCUS at 0.65, while the
        // actual minimum is ENERGY at 0.60, so here the growth metric is not the weakest plotted
        // value. The main kind is INTUITIVE_THINKING.
        LOW_LUTEAL_GENTLE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_stay_gentle,
                    R.string.cycle_decode_guidance_text_stay_gentle,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_stay_gentle,
                        R.string.cycle_decode_guidance_second_point_stay_gentle,
                        R.string.cycle_decode_guidance_third_point_stay_gentle
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.65f, Metric.FOCUS),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.80f, Metric.SENSITIVITY),
                    SuperPower(0.60f, Metric.ENERGY),
                    SuperPower(0.75f, Metric.CREATIVITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.INTUITIVE_THINKING,
                    R.string.cycle_decode_main_superpower_stay_gentle
                ),
                LabeledValue.of(
                    Metric.FOCUS,
                    R.string.cycle_decode_growth_point_stay_gentle
                ),
            )
        )

        // BODY lesson. SENSITIVITY peaks at 0.80. ENERGY at 0.55 is the minimum and the growth
        // point. The main kind is SELF_COMPASSION.
        LOW_LUTEAL_SOFTNESS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_needs_softness,
                    R.string.cycle_decode_guidance_text_needs_softness,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_needs_softness,
                        R.string.cycle_decode_guidance_second_point_needs_softness,
                        R.string.cycle_decode_guidance_third_point_needs_softness
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.SENSITIVITY),
                    SuperPower(0.55f, Metric.ENERGY),
                    SuperPower(0.60f, Metric.CALM),
                    SuperPower(0.65f, Metric.MOOD),
                    SuperPower(0.70f, Metric.COMFORT)
                ),
                LabeledValue.of(
                    SuperPowerKind.SELF_COMPASSION,
                    R.string.cycle_decode_main_superpower_needs_softness
                ),
                LabeledValue.of(
                    Metric.ENERGY,
                    R.string.cycle_decode_growth_point_needs_softness
                ),
            )
        )

        // MIND lesson. SENSITIVITY peaks at 0.85 and ENERGY is lowest at 0.50. The growth point is
        // FOCUS at 0.55, the second-lowest value. The main kind is AWARENESS, a different
        // SuperPowerKind constant from AWARENESS_OF_LIMITS in PMS_SOOTHE.
        LOW_LUTEAL_REST_BODY_AND_MIND -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_rest_mind_and_body,
                    R.string.cycle_decode_guidance_text_rest_mind_and_body,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_rest_mind_and_body,
                        R.string.cycle_decode_guidance_second_point_rest_mind_and_body,
                        R.string.cycle_decode_guidance_third_point_rest_mind_and_body
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.50f, Metric.ENERGY),
                    SuperPower(0.65f, Metric.CALM),
                    SuperPower(0.85f, Metric.SENSITIVITY),
                    SuperPower(0.55f, Metric.FOCUS),
                    SuperPower(0.60f, Metric.COMFORT)
                ),
                LabeledValue.of(
                    SuperPowerKind.AWARENESS,
                    R.string.cycle_decode_main_superpower_rest_mind_and_body
                ),
                LabeledValue.of(
                    Metric.FOCUS,
                    R.string.cycle_decode_growth_point_rest_mind_and_body
                ),
            )
        )

        // BODY lesson. FATIGUE is listed first and is highest at 0.80. FOCUS at 0.55 is the
        // minimum and the growth point. The main kind is AWARENESS_OF_LIMITS.
        PMS_SOOTHE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_soothe_yourself,
                    R.string.cycle_decode_guidance_text_soothe_yourself,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_soothe_yourself,
                        R.string.cycle_decode_guidance_second_point_soothe_yourself,
                        R.string.cycle_decode_guidance_third_point_soothe_yourself
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.80f, Metric.FATIGUE),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.75f, Metric.SENSITIVITY),
                    SuperPower(0.55f, Metric.FOCUS),
                    SuperPower(0.65f, Metric.COMFORT)
                ),
                LabeledValue.of(
                    SuperPowerKind.AWARENESS_OF_LIMITS,
                    R.string.cycle_decode_main_superpower_soothe_yourself
                ),
                LabeledValue.of(
                    Metric.FOCUS,
                    R.string.cycle_decode_growth_point_soothe_yourself
                ),
            )
        )

        // NUTRITION lesson. SENSITIVITY peaks at 0.80, listed last. ENERGY at 0.55 is the minimum
        // and is reused as the growth point. The main kind is SELF_AWARENESS.
        PMS_EASE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.NUTRITION,
                    R.string.cycle_decode_guidance_title_ease_the_load,
                    R.string.cycle_decode_guidance_text_ease_the_load,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_ease_the_load,
                        R.string.cycle_decode_guidance_second_point_ease_the_load,
                        R.string.cycle_decode_guidance_third_point_ease_the_load
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.70f, Metric.COMFORT),
                    SuperPower(0.75f, Metric.APPETITE),
                    SuperPower(0.55f, Metric.ENERGY),
                    SuperPower(0.65f, Metric.CALM),
                    SuperPower(0.80f, Metric.SENSITIVITY)
                ),
                LabeledValue.of(
                    SuperPowerKind.SELF_AWARENESS,
                    R.string.cycle_decode_main_superpower_ease_the_load
                ),
                LabeledValue.of(
                    Metric.ENERGY,
                    R.string.cycle_decode_growth_point_ease_the_load
                ),
            )
        )

        // BODY lesson. FATIGUE peaks at 0.85 and FOCUS is lowest at 0.50. The growth point is
        // COMFORT at 0.65, which sits in the middle of the five rather than at the bottom. The
        // main kind is STILLNESS.
        PMS_CALM -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_sink_into_calm,
                    R.string.cycle_decode_guidance_text_sink_into_calm,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_sink_into_calm,
                        R.string.cycle_decode_guidance_second_point_sink_into_calm,
                        R.string.cycle_decode_guidance_third_point_sink_into_calm
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.85f, Metric.FATIGUE),
                    SuperPower(0.70f, Metric.CALM),
                    SuperPower(0.75f, Metric.SENSITIVITY),
                    SuperPower(0.65f, Metric.COMFORT),
                    SuperPower(0.50f, Metric.FOCUS)
                ),
                LabeledValue.of(
                    SuperPowerKind.STILLNESS,
                    R.string.cycle_decode_main_superpower_sink_into_calm
                ),
                LabeledValue.of(
                    Metric.COMFORT,
                    R.string.cycle_decode_growth_point_sink_into_calm
                ),
            )
        )

        // MIND lesson. SENSITIVITY peaks at 0.90, and ENERGY at 0.50 is both the minimum and the
        // growth point. The main kind is SuperPowerKind.EMOTIONAL_DEPTH, a separate enum constant
        // from the Metric.EMOTIONAL_DEPTH plotted in MENSTRUATION_SLOW_THOUGHTS.
        PMS_EMBRACE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.MIND,
                    R.string.cycle_decode_guidance_title_embrace_release,
                    R.string.cycle_decode_guidance_text_embrace_release,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_embrace_release,
                        R.string.cycle_decode_guidance_second_point_embrace_release,
                        R.string.cycle_decode_guidance_third_point_embrace_release
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.90f, Metric.SENSITIVITY),
                    SuperPower(0.60f, Metric.CALM),
                    SuperPower(0.55f, Metric.FOCUS),
                    SuperPower(0.50f, Metric.ENERGY),
                    SuperPower(0.70f, Metric.MOOD)
                ),
                LabeledValue.of(
                    SuperPowerKind.EMOTIONAL_DEPTH,
                    R.string.cycle_decode_main_superpower_embrace_release
                ),
                LabeledValue.of(
                    Metric.ENERGY,
                    R.string.cycle_decode_growth_point_embrace_release
                ),
            )
        )

        // BODY lesson. FATIGUE peaks at 0.85 and FOCUS is lowest at 0.55. The growth point uses
        // Metric.MOTIVATION, which is not among the five plotted metrics here. The main kind is
        // RENEWAL_THROUGH_REST.
        PMS_FULL_CIRCLE -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_guidance_title_full_circle,
                    R.string.cycle_decode_guidance_text_full_circle,
                    listOf(
                        R.string.cycle_decode_guidance_first_point_full_circle,
                        R.string.cycle_decode_guidance_second_point_full_circle,
                        R.string.cycle_decode_guidance_third_point_full_circle
                    )
                )
            ),
            GuidanceCard.PhaseProfileCard(
                listOf(
                    SuperPower(0.75f, Metric.CALM),
                    SuperPower(0.85f, Metric.FATIGUE),
                    SuperPower(0.80f, Metric.SENSITIVITY),
                    SuperPower(0.55f, Metric.FOCUS),
                    SuperPower(0.70f, Metric.COMFORT)
                ),
                LabeledValue.of(
                    SuperPowerKind.RENEWAL_THROUGH_REST,
                    R.string.cycle_decode_main_superpower_full_circle
                ),
                LabeledValue.of(
                    Metric.MOTIVATION,
                    R.string.cycle_decode_growth_point_full_circle
                ),
            )
        )

        // This branch returns no PhaseProfileCard. Its second card is the LateReasonsCard, used
        // without construction, so it carries no values from this call. Code that reads the second
        // card of a getCards result must therefore handle this card type as well as
        // PhaseProfileCard. The lesson ids follow the cycle_decode_period_late naming instead of
        // the cycle_decode_guidance pattern used by every other branch.
        LATE_PERIOD_REASONS -> listOf(
            GuidanceCard.LessonCard(
                GuidanceItem(
                    GuidanceCategory.BODY,
                    R.string.cycle_decode_period_late_title,
                    R.string.cycle_decode_period_late_guidance_text,
                    listOf(
                        R.string.cycle_decode_period_late_guidance_first_point,
                        R.string.cycle_decode_period_late_guidance_second_point,
                        R.string.cycle_decode_period_late_guidance_third_point
                    )
                )
            ),
            GuidanceCard.LateReasonsCard
        )
    }
}
