/*
 * Analytics event named Move to Pregnancy, with no extra properties set here.
 */
package app.survey

import analytics.AnalyticsEvent2

class MoveToPregnancy : AnalyticsEvent2("Move to Pregnancy") {
    companion object
}
