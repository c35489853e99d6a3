/*
 * Builds copies of a parentless field group named "product" that carries cycle and goal data.
 * withCycleInfo copies the existing fields and converts the goal code and the next cycle date to
 * strings. It then appends one field for each argument that is non-null after conversion and
 * returns a new instance. Integer, boolean and list arguments are stored as given, with no range
 * checks.
 */
package app.params2

import app.paramtree.ParamField
import app.paramtree.ParamFieldFactory
import app.paramtree.ParamGroup
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Fields for product.
 */
class ProductParams internal constructor(
    override val params: List<ParamField<*>> = emptyList(),
) : ParamGroup {
    override val parent: ParamGroup? = null
    override val name: String = "product"

    private val paramsByName = params.associateBy { it.name }

    enum class ProductParamName(val fieldName: String) {
        GOAL("usage_goal"),
        CYCLE_LENGTH("cycle_length"),
        PERIOD_LENGTH("period_length"),
        NEXT_CYCLE_DATE("next_cycle_date"),
        USING_CONTRACEPTIVE("using_contraceptive"),
        WEIGHT_KG("weight_kg"),
        PASSED_COREGISTRATIONS("passed_coregistrations"),
    }

    // Maps the numeric usage goal to its reported value
    private fun mapGoal(goal: Int?): String? = when (goal) {
        // Several codes share one value: goal 4 yields "get_pregnant" and goal 3 yields
        // "track_cycle". A code such as 1, or a null goal, yields null, so withCycleInfo adds no
        // goal field.
        2, 5, 4 -> "get_pregnant"
        0, 3 -> "track_cycle"
        else -> null
    }

    /**
     * Renders the date in ISO yyyy-MM-dd form; null stays null, and then no field is added.
     */
    private fun formatNextCycleDate(nextCycleDate: LocalDate?): String? {
        return nextCycleDate?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }
    }

    fun withCycleInfo(
        goal: Int? = null,
        cycleLength: Int? = null,
        periodLength: Int? = null,
        nextCycleDate: LocalDate? = null,
        isUsingContraceptive: Boolean? = null,
        weight: Int? = null,
        passedCoregistrations: List<String>? = null,
    ): ProductParams {
        val newParams = params.toMutableList()

        mapGoal(goal)?.let {
            newParams.add(ParamFieldFactory.stringParam(it, ProductParamName.GOAL.fieldName))
        }
        cycleLength?.let {
            newParams.add(ParamFieldFactory.intParam(it, ProductParamName.CYCLE_LENGTH.fieldName))
        }
        periodLength?.let {
            newParams.add(ParamFieldFactory.intParam(it, ProductParamName.PERIOD_LENGTH.fieldName))
        }
        formatNextCycleDate(nextCycleDate)?.let {
            newParams.add(ParamFieldFactory.stringParam(it, ProductParamName.NEXT_CYCLE_DATE.fieldName))
        }
        isUsingContraceptive?.let {
            newParams.add(ParamFieldFactory.boolParam(it, ProductParamName.USING_CONTRACEPTIVE.fieldName))
        }
        // The weight is written under weight_kg exactly as passed; no unit conversion happens
        // here.
        weight?.let {
            newParams.add(ParamFieldFactory.intParam(it, ProductParamName.WEIGHT_KG.fieldName))
        }
        // An empty list still adds a field, since only null is skipped.
        passedCoregistrations?.let {
            newParams.add(ParamFieldFactory.stringListParam(it, ProductParamName.PASSED_COREGISTRATIONS.fieldName))
        }

        return ProductParams(newParams)
    }

    companion object
}
