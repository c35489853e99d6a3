package feedback

import app.feedback.FeedbackData
import app.feedback.FeedbackUtils.FeedbackType
import onboarding7.Profile

/**
 * Feedback data for a stored profile: its uuid, premium flag and purchased guides, with the
 * given subject. No encrypted pin is attached.
 */
fun toFeedbackData(profile: Profile, subject: FeedbackType): FeedbackData = FeedbackData(
    userId = profile.uuid,
    isPremium = profile.isPremium,
    emailSubject = subject,
    ownedGuides = profile.purchasedGuides
)
