/*
 * Turns the app's dynamic story parameters into the dynamic story request model, field by field,
 * with no logic beyond copying and converting the enum fields.
 */
package com.gartavio.womancalendar.data.story

import app.billing.DynamicStoryParam
import mapper.Mapper
import story2.StoryRequest

/**
 * Maps the parameters field by field.
 */
class StoryMapper : Mapper<DynamicStoryParam, StoryRequest.Dynamic> {

    /**
     * source becomes its sourceName and dayType its key, which stays null when dayType is null.
     * cyclesCount fills amountCycles.
     */
    override fun map(data: DynamicStoryParam): StoryRequest.Dynamic {
        with(data) {
            return StoryRequest.Dynamic(
                cycleDay = cycleDay,
                torreRel = torreRel,
                dayInApp = dayInApp,
                notes = notes,
                source = source.sourceName,
                dayType = dayType?.key,
                isPremium = isPremium,
                cyclePhase = cyclePhase,
                cycleSubPhase = cycleSubPhase,
                isFertileWindow = isFertileWindow,
                amountCycles = cyclesCount,
                isSaleActive = isSaleActive
            )
        }
    }

}
