/*
 * Holds what a feedback email needs: the subject type, user id, premium flag, optional PIN text
 * and owned guides.
 */
package app.feedback

import app.common.StoryId
import app.feedback.FeedbackUtils.FeedbackType
import app.guide.GuideType

class FeedbackData(
    val userId: StoryId? = null,
    val isPremium: Boolean = false,
    val encryptedPin: String? = null,
    val emailSubject: FeedbackType,
    val ownedGuides: List<GuideType> = emptyList()
)
