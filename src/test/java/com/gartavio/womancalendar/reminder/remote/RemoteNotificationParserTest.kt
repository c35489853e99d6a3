/*
 * Checks how RemoteNotificationParser.fromMessage turns a push message's string data into a
 * RemoteNotification: which values are cleaned, which are optional, and which cause the whole
 * message to be rejected.
 */
package com.gartavio.womancalendar.reminder.remote

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteNotificationParserTest {

    /**
     * Builds a RemoteMessage from a Bundle holding each pair as a string; with no pairs the bundle
     * is empty.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun pushPayloadBecomesANotificationWithQuotesStrippedAndTypeMatched() {
        val parsed = RemoteNotificationParser.fromMessage(
            message(
                "type" to "\"trial_ended\"",
                "title" to "\"Sale\"",
                "body" to "Half price",
                "url" to "app://paywall",
                "analytics" to "{\"campaign\":\"spring\"}"
            )
        )

        // Expected result: quotes removed from type and title, body and url kept as given, the
        // analytics JSON object turned into a map, and "trial_ended" mapped to TRIAL_CANCELED.
        assertEquals(
            RemoteNotification(
                RemoteNotificationType.TRIAL_CANCELED, "Sale", "Half price", "app://paywall",
                mapOf("campaign" to "spring")
            ),
            parsed
        )
    }

    @Test
    fun unknownTypeAndBadAnalyticsAreToleratedButMissingRequiredFieldsDropTheMessage() {
        val tolerated = RemoteNotificationParser.fromMessage(
            message("type" to "other", "title" to "T", "body" to "B", "url" to "u", "analytics" to "not json")
        )!!
        // An unknown type gives a null type and non-JSON analytics give an empty map, yet the
        // message is still parsed, as the !! above requires.
        assertNull(tolerated.type)
        assertEquals(emptyMap<String, String>(), tolerated.analytics)

        // An empty message gives null, and so does each message that lacks one of url, body or
        // title.
        assertNull(RemoteNotificationParser.fromMessage(message()))
        assertNull(RemoteNotificationParser.fromMessage(message("title" to "T", "body" to "B")))
        assertNull(RemoteNotificationParser.fromMessage(message("title" to "T", "url" to "u")))
        assertNull(RemoteNotificationParser.fromMessage(message("body" to "B", "url" to "u")))
    }
}
