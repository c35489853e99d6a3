package com.gartavio.womancalendar.util

import android.content.Context
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import app.ui.helpers.PlayStoreLauncher

/**
 * Support and option links of the older settings screen.
 */
object ContextHelper {

    /**
     * The support mail: the chooser of mail apps with the feedback subject, as the built settings
     * send feedback.
     */
    @JvmStatic
    fun openSupport(context: Context) {
        FeedbackUtils.sendFeedback(
            context,
            FeedbackData(emailSubject = FeedbackUtils.FeedbackType.FEEDBACK)
        ) { context.startActivity(it) }
    }

    /**
     * An option's link (one of our apps), opened in the Play Store as the built settings open it.
     */
    @JvmStatic
    fun openLink(context: Context, link: String) {
        PlayStoreLauncher.openLink(context, link)
    }
}
