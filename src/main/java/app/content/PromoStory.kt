/*
 * Promo story with fixed values: every instance shares one id created once when the companion
 * initializes, all instances compare equal, and the hash is the class's own.
 */
package app.content

import app.common.StoryId

class PromoStory : StoryEntity(
    id = InstructionLandadorStoryEntityCompanion.instructionLandadorId,
    analyticsTag = "Instruction Landador",
    unread = true,
    isFree = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoStory) return false
        return true
    }

    override fun hashCode(): Int = PromoStory::class.java.hashCode()

    companion object InstructionLandadorStoryEntityCompanion {
        val instructionLandadorId: StoryId = StoryId.newId()
    }
}
