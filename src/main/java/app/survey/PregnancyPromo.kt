/*
 * Analytics event named Pregnancy Promo, with no extra properties set here.
 */
package app.survey

import analytics.AnalyticsEvent2

class PregnancyPromo : AnalyticsEvent2("Pregnancy Promo") {
    companion object
}
