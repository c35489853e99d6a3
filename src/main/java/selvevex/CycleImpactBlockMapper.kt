package selvevex

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import onboarding7.SleepQuality

/**
 * Maps the answer given on the first cycle-impact step to the stored sleep quality. An answer whose
 * analytics name is no SleepQuality name maps to NONE, as GetUserSleepQualityAction reads it back.
 */
object CycleImpactBlockMapper {

    fun map(answer: ResourceAnswer): SleepQuality {
        return SleepQuality.entries.find { it.name == answer.analyticsName } ?: SleepQuality.NONE
    }
}
