/*
 * Covers the holiday campaign notifications and the lookup of the active sale.
 * HolidayNotificationFactory.create is checked on each Ramadan reminder date for the title prefix
 * and subtitle, and for the type it returns for another campaign. ActiveSaleFinder is checked at
 * fixed times under changed default locales. A campaign the factory has no notification for must
 * throw.
 */
package app.notification.holiday

import app.promo2.BlackFridayCampaign
import app.promo2.Campaign
import app.promo2.RamadanCampaign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import sales.ActiveSaleFinder
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HolidayNotificationFactoryTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun campaignTextFollowsTheReminderDay() {
        val sale = RamadanCampaign()
        // dates[1] is read as a middle day, so the middle and last checks differ only when the
        // list holds at least three dates.
        val dates = sale.reminderDates!!
        val title = context.getString(com.gartavio.womancalendar.R.string.holiday_offer_notification_title_ramadan)
        // The subtitles carry the 80% discount; the last day's also its emoji.
        val unlock = context.getString(com.gartavio.womancalendar.R.string.holiday_offer_notification_subtitle_unlock_now, "80%")
        val lifetime = context.getString(com.gartavio.womancalendar.R.string.holiday_offer_notification_subtitle_lifetime_discount, "80%", "\u2728")

        // The first day yields a RamadanNotification with the unlock subtitle.
        val first = HolidayNotificationFactory.create(context, dates.first(), sale)
        assertTrue(first is RamadanNotification)
        assertEquals("\ud83c\udf19 $title", first.getTitle())
        assertEquals(unlock, first.getSubtitle())

        val middle = HolidayNotificationFactory.create(context, dates[1], sale)
        assertEquals("\u2728 $title", middle.getTitle())
        assertEquals(unlock, middle.getSubtitle())

        // Only the last date switches to the lifetime subtitle. toString joins title and subtitle
        // with " / ".
        val last = HolidayNotificationFactory.create(context, dates.last(), sale)
        assertEquals("\ud83d\udd4c $title", last.getTitle())
        assertEquals(lifetime, last.getSubtitle())
        assertEquals("\ud83d\udd4c $title / $lifetime", last.toString())

        // Another campaign yields its own notification type.
        assertTrue(HolidayNotificationFactory.create(context, dates.first(), BlackFridayCampaign()) is BlackFridayOffer)
    }

    @Test
    fun currentCampaignFollowsLocaleAndInclusiveDates() {
        val finder = ActiveSaleFinder()
        // The default locale is global JVM state, so it is saved here and restored in finally even
        // when an assertion fails.
        val saved = Locale.getDefault()
        fun campaignAt(locale: Locale, at: LocalDateTime): String? {
            Locale.setDefault(locale)
            // single() also checks that the active sale carries exactly one name.
            return finder.executeRaw(at)?.names?.single()
        }
        val arabic = Locale("ar", "SA")
        try {
            // The same instant yields Ramadan under a Saudi Arabic locale but nothing under US, so
            // which campaign is active depends on the locale.
            assertEquals("Ramadan", campaignAt(arabic, LocalDateTime.of(2026, 2, 6, 12, 0)))
            assertNull(campaignAt(Locale.US, LocalDateTime.of(2026, 2, 6, 12, 0)))
            assertEquals("Valentine cats", campaignAt(arabic, LocalDateTime.of(2026, 2, 10, 12, 0)))
            // The cut-off lies between 23:59:59 on the 18th and midnight on the 19th: the last
            // second still counts.
            assertEquals("Valentine cats", campaignAt(Locale.US, LocalDateTime.of(2026, 2, 18, 23, 59, 59)))
            assertNull(campaignAt(Locale.US, LocalDateTime.of(2026, 2, 19, 0, 0)))
            // At midnight on 1 March the US locale already gets the March campaign, while the
            // Arabic locale gets none.
            assertEquals("March 8 Flowers", campaignAt(Locale.US, LocalDateTime.of(2026, 3, 1, 0, 0)))
            assertNull(campaignAt(arabic, LocalDateTime.of(2026, 3, 1, 0, 0)))
        } finally {
            Locale.setDefault(saved)
        }
    }

    /**
     * Any RuntimeException, or a subclass of it, satisfies the test.
     */
    @Test(expected = RuntimeException::class)
    fun campaignWithoutNotificationIsRejected() {
        // A campaign type the factory has no notification for. Its fields only need to be valid
        // for the object to be built.
        val unknown = object : Campaign() {
            override val names = listOf("Unknown")
            override val countries = listOf<String>()
            override val languages = listOf<String>()
            override val start: LocalDateTime = LocalDate.of(2026, 1, 1).atStartOfDay()
            override val end: LocalDateTime = LocalDate.of(2026, 1, 2).atStartOfDay()
            override val isExcludeCountries = true
            override val isExcludeLanguages = true
            override val reminderDates = listOf(LocalDate.of(2026, 1, 1))
        }
        HolidayNotificationFactory.create(context, LocalDate.of(2026, 1, 1), unknown)
    }
}
