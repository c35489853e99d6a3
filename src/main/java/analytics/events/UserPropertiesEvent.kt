/*
 * Collects user-level properties into one "User Properties" event through a chainable builder
 * obtained from builder(). UserPropertiesBuilder wraps a fresh UserPropertiesEvent. Each setter
 * writes one or two keyed values through an inherited withInt, withString, withBoolean,
 * withStringValue or withRawParams call, then returns the same builder. Most values go in exactly
 * as passed. A few setters convert the value first: the one-based cycle day, the ISO-formatted
 * reminder date, the analyticsName of the store and theme, and the password presence flag.
 */
package analytics.events

import app.annotation.MethodMarker
import app.billing2.PurchaseStore
import app.common.StoryId
import app.common.ValueMap
import app.dradario.Theme
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import properties.PropertiesEvent

/**
 * User Properties Event
 */
class UserPropertiesEvent : PropertiesEvent("User Properties") {

    /**
     * Hands a new UserPropertiesEvent to the base EventBuilder and names itself as the builder
     * type parameter, so the setters here can return UserPropertiesBuilder and calls can be
     * chained.
     */
    class UserPropertiesBuilder : PropertiesEvent.EventBuilder<UserPropertiesEvent, UserPropertiesBuilder>(UserPropertiesEvent()) {
        /**
         * Returns this instance as the concrete builder type the base class is parameterised with.
         */
        override fun self(): UserPropertiesBuilder {
            return this
        }

        fun setCycleLength(cycleLength: Int): UserPropertiesBuilder {
            withInt("Cycle Length", cycleLength)

            return this
        }

        /**
         * Adds one before storing, so a cycleDay of 0 is reported as 1 and a cycleDay of 27 as 28.
         */
        fun setCycleDay(cycleDay: Int): UserPropertiesBuilder {
            withInt("cycle day", cycleDay + 1)

            return this
        }

        /**
         * ISO_LOCAL_DATE_TIME writes the date, a T, then hours, minutes and seconds, with no zone
         * or offset; a fraction is added only when the nanoseconds are non-zero.
         */
        fun setNextCycleReminderDate(dateTime: LocalDateTime): UserPropertiesBuilder {
            withString("Next Cycle Reminder Date", dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))

            return this
        }

        /**
         * Stores the id's toString text, so the reported value is whatever StoryId renders.
         */
        fun setUuid(id: StoryId): UserPropertiesBuilder {
            withString("Uuid", id.toString())

            return this
        }

        /**
         * Unlike most keys here, this one is lower-case snake style.
         */
        fun setBundleId(bundleId: String): UserPropertiesBuilder {
            withString("bundle_id", bundleId)

            return this
        }

        fun setActivated(isUserActivated: Boolean): UserPropertiesBuilder {
            withBoolean("Activated", isUserActivated)

            return this
        }

        /**
         * Stores the store's analyticsName string, not the PurchaseStore value itself.
         */
        fun setPurchaseStore(purchaseStore: PurchaseStore): UserPropertiesBuilder {
            withString("Purchase Store", purchaseStore.analyticsName)

            return this
        }

        fun setPeriodsLength(periodsLength: Int): UserPropertiesBuilder {
            withInt("Periods length", periodsLength)

            return this
        }

        /**
         * Takes a nullable id and writes it through withStringValue rather than withString;
         * clearReminderTimeLandador uses the same call with null.
         */
        fun setGaid(gaid: String?): UserPropertiesBuilder {
            withStringValue("GAID", gaid)

            return this
        }

        fun setPriceGroup(priceGroup: String): UserPropertiesBuilder {
            withString("PGroup", priceGroup)

            return this
        }

        /**
         * Like the purchase store, the theme is reported by its analyticsName.
         */
        fun setTheme(theme: Theme): UserPropertiesBuilder {
            withString("Theme", theme.analyticsName)

            return this
        }

        /**
         * Writes two separate integer keys in one call, width first and then height; no unit
         * conversion happens here.
         */
        fun setDisplaySize(widthDp: Int, heightDp: Int): UserPropertiesBuilder {
            withInt("Display width", widthDp)
            withInt("Display height", heightDp)

            return this
        }

        /**
         * Premium, B2B Premium and WebPremium are independent flags written by separate setters,
         * so setting one leaves the others as they were.
         */
        fun setPremium(isPremium: Boolean): UserPropertiesBuilder {
            withBoolean("Premium", isPremium)

            return this
        }

        fun setB2bPremium(isPremium: Boolean): UserPropertiesBuilder {
            withBoolean("B2B Premium", isPremium)

            return this
        }

        /**
         * The two PDF purchase flags are separate booleans, each set only by its own method.
         */
        fun setPurchaseBeforePregnancyPdf(isPurchased: Boolean): UserPropertiesBuilder {
            withBoolean("Purchase Before Pregnancy PDF", isPurchased)

            return this
        }

        fun setPurchaseScreeningsPdf(isPurchased: Boolean): UserPropertiesBuilder {
            withBoolean("Purchase Screenings PDF", isPurchased)

            return this
        }

        fun setWebPremium(isPremium: Boolean): UserPropertiesBuilder {
            withBoolean("WebPremium", isPremium)

            return this
        }

        fun setRestored(isRestored: Boolean): UserPropertiesBuilder {
            withBoolean("restored", isRestored)

            return this
        }

        /**
         * The key says Birthdate, but only the year integer is written; no day or month is stored.
         */
        fun setBirthdate(yearOfBirth: Int): UserPropertiesBuilder {
            withInt("Birthdate", yearOfBirth)

            return this
        }

        /**
         * The Remind setters store on/off booleans, while the separate Reminder Time setters store
         * integers.
         */
        fun setRemind(canRemind: Boolean): UserPropertiesBuilder {
            withBoolean("Remind", canRemind)

            return this
        }

        /**
         * Reports only whether a password is set: null or "" give false and any other string gives
         * true. The password text itself is not written.
         */
        fun setPassword(password: String?): UserPropertiesBuilder {
            withBoolean("Password", !password.isNullOrEmpty())

            return this
        }

        fun setRemindDelay(canRemind: Boolean): UserPropertiesBuilder {
            withBoolean("Remind Delay", canRemind)

            return this
        }

        /**
         * Stores the integer as passed; the parameter name gives minutes from midnight as the
         * expected unit, and no conversion is done here.
         */
        fun setReminderTime(minutesFromMidnight: Int): UserPropertiesBuilder {
            withInt("Reminder Time", minutesFromMidnight)

            return this
        }

        /**
         * The day count is stored as given, without the one-based shift that setCycleDay applies.
         */
        fun setReminderDaysBefore(daysTillNewCycle: Int): UserPropertiesBuilder {
            withInt("Reminder Days Before", daysTillNewCycle)

            return this
        }

        /**
         * Stores the integer unchanged; this code does not fix its unit.
         */
        fun setReminderTimeDelay(time: Int): UserPropertiesBuilder {
            withInt("Reminder Time Delay", time)

            return this
        }

        /**
         * Stores the method string as given, with no check against a known set of values.
         */
        fun setRemindDradario(dradarioMethod: String): UserPropertiesBuilder {
            withString("Remind Dradario", dradarioMethod)

            return this
        }

        fun setRemindLandador(canRemind: Boolean): UserPropertiesBuilder {
            withBoolean("Remind Landador", canRemind)

            return this
        }

        fun setReminderTimeLandador(time: Int, position: Int): UserPropertiesBuilder {
            // Key is one-based: position 0 writes "Reminder Time Landador 1", position 2 writes
            // "Reminder Time Landador 3".
            withInt("Reminder Time Landador " + (position + 1), time)

            return this
        }

        fun clearReminderTimeLandador(position: Int): UserPropertiesBuilder {
            // Clears by writing null through withStringValue under the same one-based key
            // setReminderTimeLandador uses for that position.
            withStringValue("Reminder Time Landador " + (position + 1), null)

            return this
        }

        fun setRemindPeriodLastDay(canRemind: Boolean): UserPropertiesBuilder {
            withBoolean("Remind Period Last Day", canRemind)

            return this
        }

        /**
         * The time values for the Dradario, period last day, weight monitor and ovulation
         * reminders are all plain integers, stored as passed.
         */
        fun setReminderTimeDradario(time: Int): UserPropertiesBuilder {
            withInt("Reminder Time Dradario", time)

            return this
        }

        fun setReminderTimePeriodLastDay(time: Int): UserPropertiesBuilder {
            withInt("Reminder Time Period Last Day", time)

            return this
        }

        fun setRemindBasalTemperatureTracker(canRemind: Boolean): UserPropertiesBuilder {
            withBoolean("Remind Basal Temperature Tracker", canRemind)

            return this
        }

        fun setRemindBasalTemperatureTime(time: Int): UserPropertiesBuilder {
            withInt("Remind Basal Temperature Tracker", time)

            return this
        }

        fun setRemindWeightMonitor(canRemind: Boolean): UserPropertiesBuilder {
            withBoolean("Remind Weight Monitor", canRemind)

            return this
        }

        fun setReminderTimeWeightMonitor(time: Int): UserPropertiesBuilder {
            withInt("Reminder Time Weight Monitor", time)

            return this
        }

        fun setReminderTimeOvulation(time: Int): UserPropertiesBuilder {
            withInt("Reminder Time Ovulation", time)

            return this
        }

        /**
         * Stores the count as passed.
         */
        fun setMarkedCycles(markedCycles: Int): UserPropertiesBuilder {
            withInt("Marked Cycles", markedCycles)

            return this
        }

        /**
         * Passes the whole ValueMap to withRawParams instead of writing one fixed key as the other
         * setters do.
         */
        fun setRawParams(rawParams: ValueMap): UserPropertiesBuilder {
            withRawParams(rawParams)

            return this
        }

        /**
         * Goal and notifications request are free-form strings, stored as given.
         */
        fun setGoal(goal: String): UserPropertiesBuilder {
            withString("Goal", goal)

            return this
        }

        fun setNotificationsRequest(type: String): UserPropertiesBuilder {
            withString("Notifications Request", type)

            return this
        }

        /**
         * From here on, each split-testing setter stores the caller's group flag as a boolean
         * under a key prefixed "[Split Testing]". The key text is fixed in each method, and that
         * text, not the method name, identifies the test in the event.
         */
        fun set535UniqueStoriesTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] 5/35 Unique Stories", testGroup)

            return this
        }

        fun setAiHydrationOnboardingTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] ai_hydration_onboarding", testGroup)

            return this
        }

        fun setButtonNewMainScreenWithoutButtonTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Button New Main Screen Without Button", testGroup)

            return this
        }

        fun setCycleTalneDexQuestionSymptomsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Cycle Day Story Question Symptoms", testGroup)

            return this
        }

        fun setDay0MainScreenConceptionTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Day 0 Main Screen Conception And Good Day For Stories", testGroup)

            return this
        }

        fun setEditHowLongTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Edit How Long", testGroup)

            return this
        }

        fun setFeatureOrderYesterdayTomorrowTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Feature Order Yesterday and Tomorrow", testGroup)

            return this
        }

        /**
         * True or false is stored exactly as the caller decided the group; no group assignment
         * happens in this builder.
         */
        fun setFreeStoriesTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Free Stories", testGroup)

            return this
        }

        fun setGenericPaywallDefaultTrialTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Generic Paywall Default Trial", testGroup)

            return this
        }

        fun setGiftPdfDayAfterTrialTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Gift PDF Day After Trial", testGroup)

            return this
        }

        fun setGynecologicalConditionsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Gynecological Conditions", testGroup)

            return this
        }

        fun setHealthInsightsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Health Insights", testGroup)

            return this
        }

        fun setNewSelfCareWithTestsAndInstrumentsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] New Self-Care With Tests And Instruments", testGroup)

            return this
        }

        fun setNewVisualOfPcosTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] New visual of PCOS", testGroup)

            return this
        }

        fun setOnboardingCustomCalendarTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Onboarding Custom Calendar", testGroup)

            return this
        }

        fun setOnboardingWeightTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Onboarding Weight", testGroup)

            return this
        }

        fun setPaywallSwitchStarsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Paywall Switch Stars ", testGroup)

            return this
        }

        fun setTorviRioTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Pregnancy Plan", testGroup)

            return this
        }

        fun setQuestionAboutCycleTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Question About Cycle", testGroup)

            return this
        }

        fun setQuestionAdhdTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Question ADHD", testGroup)

            return this
        }

        fun setQuestionDueDateTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Question Due Date", testGroup)

            return this
        }

        fun setQuestionJustWantTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Question Just Want", testGroup)

            return this
        }

        fun setQuestionPregnantFeelingsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Question Pregnant Feelings", testGroup)

            return this
        }

        fun setQuestionSmartWatchTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Question Smart Watch", testGroup)

            return this
        }

        fun setStoryBadgePersonalTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Story Badge Personal", testGroup)

            return this
        }

        fun setSubForGaPaidTrafficTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Sub for GA Paid Traffic", testGroup)

            return this
        }

        /**
         * Follows the same fixed-key boolean pattern as the other split-testing setters above.
         */
        fun setTrialPaywallMatchingGameTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Trial Paywall Matching Game", testGroup)

            return this
        }

        fun setDayInfoSymptomsTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] DayInfo Symptoms", testGroup)

            return this
        }

        fun setChanceAndDueDateTest(testGroup: Boolean): UserPropertiesBuilder {
            withBoolean("[Split Testing] Chance and Due date", testGroup)

            return this
        }

        /**
         * Not a split test: it records whether the log symptoms hint was shown, under a key
         * without the test prefix.
         */
        fun setLogSymptomsHintShown(isShown: Boolean): UserPropertiesBuilder {
            withBoolean("Log Symptoms Hint Shown", isShown)

            return this
        }
    }

    companion object {

        /**
         * JvmStatic exposes builder() as a static method on UserPropertiesEvent for Java callers,
         * besides the Kotlin companion call.
         */
        @JvmStatic
        @MethodMarker
        fun builder(): UserPropertiesBuilder {
            // Each call creates a new builder around its own new event, so separate callers never
            // share one builder or event.
            return UserPropertiesBuilder()
        }
    }
}
