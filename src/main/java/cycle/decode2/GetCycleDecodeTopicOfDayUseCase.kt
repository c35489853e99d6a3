package cycle.decode2

import app.cycle3.CycleDay
import app.cycle3.CyclePhase
import app.cycle3.LutealPhase
import cycle.decode.Topic
import usecase.ParamUseCase
import javax.inject.Inject

class GetCycleDecodeTopicOfDayUseCase @Inject constructor() : ParamUseCase<CycleDay, Topic?>() {
    override fun execute(param: CycleDay): Topic? {
        if (isExceptDay(param)) {
            return null
        }
        val topics = Topic.entries
        // mod keeps the index non-negative. With 3 topics, day 7 gives topics[1] and day -1 gives
        // topics[2]. No topics makes mod throw.
        return topics[param.dayOfCycle.mod(topics.size)]
    }

    // Days of type 4 and days in the late (delay) luteal phase have no topic
    private fun isExceptDay(day: CycleDay): Boolean =
        day.dayType == 4 ||
                day.phaseInfo.second == CyclePhase.LutealPhase(LutealPhase.LateLuteal)
}
