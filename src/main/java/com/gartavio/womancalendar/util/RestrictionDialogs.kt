package com.gartavio.womancalendar.util

import android.content.Context
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import app.feedback.FeedbackUtils.FeedbackType
import com.gartavio.womancalendar.domain.restriction.RestrictionType

/**
 * The feedback mail of a rate banner restriction: the chooser of mail apps, with the rate subject
 * and the additional info (the encrypted PIN) in the technical details, as the built rate banner
 * sends it.
 */
object RestrictionDialogs {

    @JvmStatic
    fun show(context: Context, type: RestrictionType, additionalInfo: String?) {
        val subject = when (type) {
            RestrictionType.NEGATIVE_FEEDBACK -> FeedbackType.RATE
        }
        FeedbackUtils.sendFeedback(
            context,
            FeedbackData(encryptedPin = additionalInfo, emailSubject = subject)
        ) { context.startActivity(it) }
    }
}
