/*
 * Maps each GuidanceTopic to cycle.decode.Topic; NUTRITION becomes FOOD.
 */
package app.ixnenex

import cycle.decode.Topic

fun GuidanceTopic.toTopic() = when (this) {
    GuidanceTopic.BODY -> Topic.BODY
    GuidanceTopic.MIND -> Topic.MIND
    GuidanceTopic.NUTRITION -> Topic.FOOD
}
