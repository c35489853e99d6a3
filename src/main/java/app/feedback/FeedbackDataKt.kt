/*
 * Maps a UserProfile onto FeedbackData, taking premium from isPremiumCheckEnabled and guides from
 * subscriptionTypes; the caller supplies the subject and PIN.
 */
package app.feedback

import app.dradario.UserProfile
import app.feedback.FeedbackUtils.FeedbackType

fun UserProfile.toFeedbackData(
    subject: FeedbackType,
    encryptedPin: String? = null
) = FeedbackData(
    userId = userId,
    isPremium = isPremiumCheckEnabled,
    encryptedPin = encryptedPin,
    emailSubject = subject,
    ownedGuides = subscriptionTypes
)
