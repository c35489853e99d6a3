package app.cycle3

/**
 * Represents the statistics for one displayed cycle
 *
 * @property cycleLength represents the length of each cycle in days
 * @property periodLength  represents the number of bleeding days of each cycle
 * @property cycleVariation represents the variation of the cycle lengths, if known
 * */
class CycleSummary (
    val cycleLength: Int,
    val cycleLengthAssessment: DorleTo,
    val periodLength: Int,
    val periodLengthAssessment: DorleTo,
    val cycleVariation: Pair<Int, Int>?,
    val cycleVariationAssessment: CycleType?
){
    /**
     * Pair equality is ordered, so a variation of (1, 2) differs from (2, 1).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CycleSummary) return false

        if (cycleLength != other.cycleLength) return false
        if (cycleLengthAssessment != other.cycleLengthAssessment) return false
        if (periodLength != other.periodLength) return false
        if (periodLengthAssessment != other.periodLengthAssessment) return false
        if (cycleVariation != other.cycleVariation) return false
        return cycleVariationAssessment == other.cycleVariationAssessment
    }

    /**
     * A null variation or assessment hashes as 0, matching equals, which treats two nulls as
     * equal.
     */
    override fun hashCode(): Int {
        var result = cycleLength.hashCode()
        result = 31 * result + cycleLengthAssessment.hashCode()
        result = 31 * result + periodLength.hashCode()
        result = 31 * result + periodLengthAssessment.hashCode()
        result = 31 * result + (cycleVariation?.hashCode() ?: 0)
        result = 31 * result + (cycleVariationAssessment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CycleSummary(cycleLength=$cycleLength, cycleLengthAssessment=$cycleLengthAssessment, periodLength=$periodLength, periodLengthAssessment=$periodLengthAssessment, cycleVariation=$cycleVariation, cycleVariationAssessment=$cycleVariationAssessment)"
    }
}
