/*
 * Turns a Firebase data message into a RemoteNotification, or returns null when the message lacks
 * what a notification needs. Values may arrive wrapped in quotes, so each one is unwrapped before
 * use.
 */
package com.gartavio.womancalendar.reminder.remote

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object RemoteNotificationParser {

    private val gson: Gson = GsonBuilder()
        .create()

    private val STRING_MAP_TYPE = object : TypeToken<Map<String, String>>() {}.type

    //region Parse values
    private fun stripQuotes(value: String?): String? {
        // A quote is dropped only when the value both starts and ends with one. A value quoted on
        // both sides, like "promo", comes back as promo, while one with only a leading quote is
        // unchanged.
        return value?.removeSurrounding("\"")
    }

    @Suppress("SwallowedException")
    private fun parseAnalytics(rawData: String?): Map<String, String> {
        if (rawData == null) {
            return emptyMap()
        }
        return try {
            // Malformed JSON is logged and replaced by an empty map, so bad analytics never block
            // the notification.
            gson.fromJson<Map<String, String>>(rawData, STRING_MAP_TYPE)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
            emptyMap()
        }
    }
    //endregion

    @Suppress("SwallowedException")
    fun fromMessage(message: RemoteMessage): RemoteNotification? {
        if (message.data.isEmpty()) return null

        // An unknown or missing type leaves type null but keeps the message. Only an empty data
        // map or a missing title, body or url makes the result null.
        val type = try {
            stripQuotes(message.data["type"])?.let { rawType ->
                RemoteNotificationType.entries
                    .find { it.value == rawType }
            }
        } catch (e: Exception) {
            null
        }

        val title = stripQuotes(message.data["title"]) ?: return null

        val body = stripQuotes(message.data["body"]) ?: return null

        val uri = stripQuotes(message.data["url"]) ?: return null

        val analytics: Map<String, String> = parseAnalytics(message.data["analytics"])

        return RemoteNotification(type, title, body, uri, analytics)
    }
}
