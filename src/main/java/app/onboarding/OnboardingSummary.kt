/*
 * Holds selected onboarding answers and two free-text strings; every field is nullable and
 * defaults to null.
 */
package app.onboarding

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import java.io.Serializable

data class OnboardingSummary(
    val prenatalSupplements: ResourceAnswer? = null,
    val cycleRegularity: ResourceAnswer? = null,
    val physicalActivity: ResourceAnswer? = null,
    val conceiveDate: String? = null,
    val howLong: String? = null
) : Serializable
