/*
 * Known notification types, matched by the raw type string in messages.
 */
package com.gartavio.womancalendar.reminder.remote

enum class RemoteNotificationType(private val rawType: String) {
    TRIAL_CANCELED("trial_ended"),
    PROMO("promo");

    val value: String get() = rawType
}
