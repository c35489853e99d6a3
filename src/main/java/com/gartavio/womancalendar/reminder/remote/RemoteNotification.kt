/*
 * Holds one parsed push notification, with a null type when unrecognised.
 */
package com.gartavio.womancalendar.reminder.remote

data class RemoteNotification(
    val type: RemoteNotificationType?,
    val title: String,
    val body: String,
    val actionUri: String,
    val analytics: Map<String, String>
)
