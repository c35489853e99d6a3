/*
 * Builds the "product" parameter group from cycle-tracking inputs: usage goal, cycle and period
 * lengths, next cycle date, contraceptive use, weight and passed_coregistrations. withCycleInfo
 * copies the current fields, appends one field for each input that yields a value, and returns a
 * new ProductParams, so the receiver stays unchanged.
 */
package app.analytics.params

import app.params.ParamField
import app.params.ParamFactory
import app.params.ParamGroup
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ProductParams(
    override val params: List<ParamField<*>> = emptyList()
) : ParamGroup {

    companion object {}

    override val name: String = "product"

    override val parent: ParamGroup? = null

    private val paramsByName = params.associateBy { it.name }

    enum class ProductParamKey(val fieldName: String) {
        GOAL("usage_goal"),
        CYCLE_LENGTH("cycle_length"),
        PERIOD_LENGTH("period_length"),
        NEXT_CYCLE_DATE("next_cycle_date"),
        USING_CONTRACEPTIVE("using_contraceptive"),
        WEIGHT_KG("weight_kg"),
        PASSED_COREGISTRATIONS("passed_coregistrations")
    }

    // Maps the goal id to the reported usage goal; other ids are not reported.
    private fun resolveGoalKey(goal: Int?): String? = when (goal) {
        // Several ids share one label, so a reported goal can't be traced back to a single id; for
        // example, goal 4 reports get_pregnant, while goal 1 adds no field.
        2, 5, 4 -> "get_pregnant"
        0, 3 -> "track_cycle"
        else -> null
    }

    private fun formatNextCycleDate(nextCycleDate: LocalDate?) =
        nextCycleDate?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }

    fun withCycleInfo(
        goal: Int? = null,
        cycleLength: Int? = null,
        periodLength: Int? = null,
        nextCycleDate: LocalDate? = null,
        isUsingContraceptive: Boolean? = null,
        weight: Int? = null,
        passedCoregistrations: List<String>? = null
    ): ProductParams {
        val list = params.toMutableList()
        // The goal is added only when resolveGoalKey gives a label, so a non-null but unmapped id
        // is dropped without notice.
        resolveGoalKey(goal)?.let { list.add(ParamFactory.stringField(it, ProductParamKey.GOAL.fieldName)) }
        cycleLength?.let { list.add(ParamFactory.intField(it, ProductParamKey.CYCLE_LENGTH.fieldName)) }
        periodLength?.let { list.add(ParamFactory.intField(it, ProductParamKey.PERIOD_LENGTH.fieldName)) }
        // The date goes out as ISO_LOCAL_DATE text in a string field, not as a date value.
        formatNextCycleDate(nextCycleDate)?.let {
            list.add(ParamFactory.stringField(it, ProductParamKey.NEXT_CYCLE_DATE.fieldName))
        }
        // Only null is skipped; false still adds a field.
        isUsingContraceptive?.let {
            list.add(ParamFactory.boolField(it, ProductParamKey.USING_CONTRACEPTIVE.fieldName))
        }
        // The weight is stored under weight_kg exactly as given, with no unit conversion here.
        weight?.let { list.add(ParamFactory.intField(it, ProductParamKey.WEIGHT_KG.fieldName)) }
        passedCoregistrations?.let {
            list.add(ParamFactory.stringListField(it, ProductParamKey.PASSED_COREGISTRATIONS.fieldName))
        }
        return ProductParams(list)
    }
}
