package timesource

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Converts [value] given in [sourceUnit] to [targetUnit], truncating toward zero.
 */
internal fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
