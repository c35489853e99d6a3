/*
 * Assembles the "User Properties" event through a fluent Builder. create() or builder() returns a
 * Builder wrapping a fresh UserPropertiesEvent, and each setter writes its value and returns that
 * same Builder, so calls chain in any order. Keys are private constants in the companion.
 * Split-test flags get the "[Split Testing] " prefix, and a few keys are built at call time from a
 * slot number or a campaign name. Most values are stored as given; a few setters convert them,
 * such as turning a password into a presence flag, shifting the cycle day by one, or mapping a
 * flag to "Auto" or "Manual".
 */
package app.analytics.event

import storage.SettingsMap
import app.common.StoryId
import campaign.CoRegistrationCampaign
import tracking.FeatureToggleSource
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import onboarding7.ThemeType
import subscription.PurchaseStore

/**
 * Only EVENT_NAME is passed up; every property value arrives later through the Builder.
 */
class UserPropertiesEvent : FeatureToggleSource(EVENT_NAME) {
    /**
     * Each Builder creates its own UserPropertiesEvent in the superclass call, so two create()
     * calls yield two independent events.
     */
    class Builder :
        FeatureToggleSource.PropertyEventBuilder<UserPropertiesEvent, Builder>(
            UserPropertiesEvent()
        ) {
        /**
         * Returns this typed as Builder, which matches the second type argument given to
         * PropertyEventBuilder.
         */
        override fun self(): Builder {
            return this
        }

        fun withPriceGroup(priceGroup: String): Builder {
            putString(KEY_PRICE_GROUP, priceGroup)
            return this
        }

        fun withActivated(isUserActivated: Boolean): Builder {
            putBoolean(KEY_ACTIVATED, isUserActivated)
            return this
        }

        fun withReminderDaysBefore(daysTillNewCycle: Int): Builder {
            putInt(KEY_REMINDER_DAYS_BEFORE, daysTillNewCycle)
            return this
        }

        /**
         * Each reminder flag setter writes its own boolean key; for example,
         * withRemindLandador(true) writes "Remind Landador" = true.
         */
        fun withRemind(canRemind: Boolean): Builder {
            putBoolean(KEY_REMIND, canRemind)
            return this
        }

        /**
         * Only a year is stored, for example 1990 under "Birthdate", not a full date.
         */
        fun withBirthdate(yearOfBirth: Int): Builder {
            putInt(KEY_BIRTHDATE, yearOfBirth)
            return this
        }

        fun withRemindDelay(canRemind: Boolean): Builder {
            putBoolean(KEY_REMIND_DELAY, canRemind)
            return this
        }

        fun withRemindLandador(canRemind: Boolean): Builder {
            putBoolean(KEY_REMIND_LANDADOR, canRemind)
            return this
        }

        fun withRemindPeriodLastDay(canRemind: Boolean): Builder {
            putBoolean(KEY_REMIND_PERIOD_LAST_DAY, canRemind)
            return this
        }


        fun withB2bPremium(isPremium: Boolean): Builder {
            putBoolean(KEY_B2B_PREMIUM, isPremium)
            return this
        }

        fun withRemindBasalTemperatureTracker(canRemind: Boolean): Builder {
            putBoolean(KEY_REMIND_BASAL_TEMPERATURE_TRACKER, canRemind)
            return this
        }

        fun withRemindWeightMonitor(canRemind: Boolean): Builder {
            putBoolean(KEY_REMIND_WEIGHT_MONITOR, canRemind)
            return this
        }

        /**
         * Both prediction-type setters share this mapping: true gives "Auto" and false gives
         * "Manual".
         */
        private fun typeLabel(isAuto: Boolean): String {
            return if (isAuto) "Auto" else "Manual"
        }

        /**
         * For example, withCyclePredictionType(false) writes "Manual" under "Cycle Prediction
         * Type".
         */
        fun withCyclePredictionType(isAuto: Boolean): Builder {
            putString(KEY_CYCLE_PREDICTION_TYPE, typeLabel(isAuto))
            return this
        }

        fun withPeriodPredictionType(isAuto: Boolean): Builder {
            putString(KEY_PERIOD_PREDICTION_TYPE, typeLabel(isAuto))
            return this
        }

        fun withWeightMonitorReminderTime(time: Int): Builder {
            putInt(KEY_REMIND_WEIGHT_MONITOR_TIME, time)
            return this
        }

        /**
         * Split flags join the prefix and a suffix, so true here writes "[Split Testing]
         * after_six_months_conceive_date" = true.
         */
        fun withSplitAfterSixMonthsConceiveDate(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_SIX_MONTHS_CONCEIVE_DATE,
                testGroup
            )
            return this
        }

        /**
         * The key written is "[Split Testing] self_care_plus_three_tests"; the method name does
         * not appear in it.
         */
        fun withSplitSelfCarePlusThreeTests(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_THREE_TESTS,
                testGroup
            )
            return this
        }

        /**
         * This is a plain count under "Marked Cycles" and gets no split prefix.
         */
        fun withMarkedCycles(markedCycles: Int): Builder {
            putInt(KEY_MARKED_CYCLES, markedCycles)
            return this
        }

        fun withSplitIntroOnlyOneReview(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_INTRO_ONLY_ONE_REVIEW,
                testGroup
            )
            return this
        }

        /**
         * Writes the "[Split Testing] pregnancy_plan_new_name" key; the method name does not
         * appear in the key.
         */
        fun withSplitTorviRioNewName(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_PREGNANCY_PLAN_NEW_NAME,
                testGroup
            )
            return this
        }

        fun withSplitNotAloneAndSymptomStory(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_NOT_ALONE_SYMPTOM_STORY,
                testGroup
            )
            return this
        }

        /**
         * Suffix casing varies between keys: this one writes "[Split Testing] DynPrice Pills",
         * while the next writes "[Split Testing] dynprice_cycle_over_35".
         */
        fun withSplitDynPricePills(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DYN_PRICE_PILLS,
                testGroup
            )
            return this
        }

        fun withSplitDynPriceCycleOver35(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DYN_PRICE_CYCLE_OVER_35,
                testGroup
            )
            return this
        }

        fun withSplitDynPriceMillenials(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DYN_PRICE_MILLENIALS,
                testGroup
            )
            return this
        }

        fun withSplitDynPriceSleep(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DYN_PRICE_SLEEP,
                testGroup
            )
            return this
        }

        fun withSplitDynPriceSportActivity(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DYN_PRICE_SPORT_ACTIVITY,
                testGroup
            )
            return this
        }

        fun withSplitEarlyOnboardingPaywall(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_EARLY_ONBOARDING_PAYWALL,
                testGroup
            )
            return this
        }

        fun withSplitTrialAlertAfterOnboardingPaywall(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_TRIAL_ALERT_AFTER_ONBOARDING_PAYWALL,
                testGroup
            )
            return this
        }

        fun withSplitMammoNotV2(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_MAMMO_NOT_V2,
                testGroup
            )
            return this
        }

        fun withSplitOnboardingFlowOptimization(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_ONBOARDING_FLOW_OPTIMIZATION,
                testGroup
            )
            return this
        }

        fun withSplitDailyCheckinsAnotherPreview(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DAILY_CHECK_INS_ANOTHER_PREVIEW,
                testGroup
            )
            return this
        }

        fun withSplitDailyTasksPrePregnancy(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_DAILY_TASKS_PRE_PREGNANCY,
                testGroup
            )
            return this
        }

        fun withSplitValidation(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_VALIDATION,
                testGroup
            )
            return this
        }

        fun withSplitThreeReviewsLocalPlus(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_THREE_REVIEWS_LOCAL_PLUS,
                testGroup
            )
            return this
        }

        fun withSplitCycleDecodeSixPages(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_SPLIT_CYCLE_DECODE_SIX_PAGES,
                testGroup
            )
            return this
        }

        /**
         * Uses a KEY_QUESTION constant rather than a KEY_SPLIT one, yet the value still receives
         * the split prefix.
         */
        fun withSplitQuestionMeditation(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_QUESTION_MEDITATION,
                testGroup
            )
            return this
        }

        fun withSplitQuestionWorkWithNutritionist(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_QUESTION_WORK_WITH_NUTRITIONIST,
                testGroup
            )
            return this
        }

        /**
         * Writes "[Split Testing] Cycle Phase On Today You Are Expecting"; this suffix is in title
         * case, unlike most split suffixes.
         */
        fun withSplitCyclePhaseOnTodayYouAreExpecting(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_CYCLE_PHASE_ON_TODAY_YOU_ARE_EXPECTING,
                testGroup
            )
            return this
        }

        fun withSplitStepLoadingWithStoriesName(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_STEP_LOADING_WITH_STORIES_NAME,
                testGroup
            )
            return this
        }

        fun withSplitQuestionGuiltyPleasureNeutralLastAnswer(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_QUESTION_GUILTY_PLEASURE_NEUTRAL_LAST_ANSWER,
                testGroup
            )
            return this
        }

        fun withSplitStopAdMob(testGroup: Boolean): Builder {
            putBoolean(
                KEY_SPLIT_PREFIX + KEY_STOP_ADMOB,
                testGroup
            )
            return this
        }

        /**
         * This setter is separate from setNotificationPermission: this one writes "Notifications
         * Request" and that one writes "Notification Permission".
         */
        fun withNotificationsRequest(type: String): Builder {
            putString(KEY_NOTIFICATIONS_REQUEST, type)
            return this
        }

        /**
         * Stores a text value under "Remind Dradario", a key named like the boolean reminder keys
         * but holding a string.
         */
        fun withDradarioMethod(dradarioMethod: String): Builder {
            putString(KEY_REMIND_DRADARIO_METHOD, dradarioMethod)
            return this
        }

        /**
         * Writes two keys in one call; for example, (360, 640) gives "Display width" = 360 and
         * "Display height" = 640.
         */
        fun withDisplaySize(widthDp: Int, heightDp: Int): Builder {
            putInt(KEY_DISPLAY_WIDTH, widthDp)
            putInt(KEY_DISPLAY_HEIGHT, heightDp)
            return this
        }

        /**
         * For example, 09:30 is 9 × 60 + 30 = 570 minutes, stored as 570 under "Reminder Time".
         */
        fun withReminderTime(minutesFromMidnight: Int): Builder {
            putInt(KEY_REMINDER_TIME, minutesFromMidnight)
            return this
        }

        fun withReminderTimeDelay(time: Int): Builder {
            putInt(KEY_REMINDER_TIME_DELAY, time)
            return this
        }

        /**
         * Position is zero-based while the key is one-based: position 0 writes "Reminder Time
         * Landador 1", position 2 writes "Reminder Time Landador 3".
         */
        fun withLandadorReminderTime(time: Int, position: Int): Builder {
            putInt(KEY_LANDADOR_REMINDER_TIME + (position + 1), time)
            return this
        }

        // Puts an empty value for the Landador reminder time of the given slot
        fun withLandadorReminderSlot(position: Int): Builder {
            // Uses the same one-based slot key as withLandadorReminderTime, so the empty value lands
            // on the slot a time would occupy.
            putNullableString(KEY_LANDADOR_REMINDER_TIME + (position + 1), null)
            return this
        }

        fun withReminderTimeOvulation(time: Int): Builder {
            putInt(KEY_REMINDER_TIME_OVULATION, time)
            return this
        }

        fun withReminderTimePeriodLastDay(time: Int): Builder {
            putInt(KEY_REMINDER_TIME_PERIOD_LAST_DAY, time)
            return this
        }

        fun withDradarioReminderTime(time: Int): Builder {
            putInt(KEY_REMINDER_TIME_DRADARIO, time)
            return this
        }

        fun withBasalTemperatureReminderTime(time: Int): Builder {
            putInt(KEY_REMIND_BASAL_TEMPERATURE_TIME, time)
            return this
        }

        /**
         * Stores the text returned by StoryId's toString, so the value's format follows StoryId.
         */
        fun withUuid(id: StoryId): Builder {
            putString(KEY_UUID, id.toString())
            return this
        }

        /**
         * Adds one before storing, so cycleDay 0 is written as 1 and cycleDay 13 as 14 under
         * "cycle day".
         */
        fun withCycleDay(cycleDay: Int): Builder {
            putInt(KEY_CYCLE_DAY, cycleDay + 1)
            return this
        }

        fun withPeriodsLength(periodsLength: Int): Builder {
            putInt(KEY_PERIODS_LENGTH, periodsLength)
            return this
        }

        fun withCycleLength(cycleLength: Int): Builder {
            putInt(KEY_CYCLE_LENGTH, cycleLength)
            return this
        }

        /**
         * Writes the theme's analyticsName, not the ThemeType value itself.
         */
        fun withTheme(theme: ThemeType): Builder {
            putString(KEY_THEME, theme.analyticsName)
            return this
        }

        /**
         * ISO_LOCAL_DATE_TIME writes the date and the time joined by 'T', with no zone or offset,
         * since LocalDateTime carries neither.
         */
        fun withNextCycleReminderDate(dateTime: LocalDateTime): Builder {
            putString(
                KEY_NEXT_CYCLE_REMINDER_DATE,
                dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            )
            return this
        }

        /**
         * Only whether a password exists is recorded: null and "" give false, and any other
         * string, even "  ", gives true; the password text itself is never stored.
         */
        fun withPassword(password: String?): Builder {
            putBoolean(KEY_PASSWORD, !password.isNullOrEmpty())
            return this
        }

        /**
         * Goes through putNullableString, so a null GAID can be passed straight through.
         */
        fun withGaid(gaid: String?): Builder {
            putNullableString(KEY_GAID, gaid)
            return this
        }

        fun withGoal(goal: String): Builder {
            putString(KEY_GOAL, goal)
            return this
        }

        /**
         * Hands the whole SettingsMap to putSettings; its keys are not checked against the
         * constants in this class.
         */
        fun withRawParams(rawParams: SettingsMap): Builder {
            putSettings(rawParams)
            return this
        }

        fun withDeviceCountryCode(countryStore: String): Builder {
            putString(KEY_DEVICE_COUNTRY_CODE, countryStore)
            return this
        }

        fun setNotificationPermission(permission: String): Builder {
            putString(KEY_NOTIFICATION_PERMISSION, permission)
            return this
        }

        /**
         * Writes the store's analyticsName, not the PurchaseStore value itself.
         */
        fun withPurchaseStore(purchaseStore: PurchaseStore): Builder {
            putString(KEY_PURCHASE_STORE, purchaseStore.analyticsName)
            return this
        }

        /**
         * Store and device country codes go to separate keys, and both keys begin with a literal
         * dollar sign.
         */
        fun withStoreCountryCode(countryStore: String): Builder {
            putString(KEY_STORE_COUNTRY_CODE, countryStore)
            return this
        }

        fun withPurchasedScreeningsPdf(isPurchased: Boolean): Builder {
            putBoolean(KEY_IS_PURCHASED_SCREENINGS_PDF, isPurchased)
            return this
        }

        fun withPurchasedBeforePregnancyPdf(isPurchased: Boolean): Builder {
            putBoolean(KEY_IS_PURCHASED_BEFORE_PREGNANCY_PDF, isPurchased)
            return this
        }

        fun withPassedHappyPath(isCompleted: Boolean): Builder {
            putBoolean(KEY_PASSED_HAPPY_PATH, isCompleted)
            return this
        }

        fun withWebPremium(isPremium: Boolean): Builder {
            putBoolean(KEY_IS_WEB_PREMIUM, isPremium)
            return this
        }

        fun withRestored(isRestored: Boolean): Builder {
            putBoolean(KEY_IS_RESTORED, isRestored)
            return this
        }

        fun withBundleId(bundleId: String): Builder {
            putString(KEY_BUNDLE_ID, bundleId)
            return this
        }

        /**
         * Uses the literal key "Premium", which is separate from "WebPremium" and "B2B Premium",
         * so each of these flags is stored on its own.
         */
        fun withPremium(isPremium: Boolean): Builder {
            putBoolean("Premium", isPremium)
            return this
        }

        /**
         * Whether the user accepted a co-registration partner's offer, e.g. "PG Accepted".
         */
        fun withCoRegistrationAccepted(campaign: CoRegistrationCampaign, accepted: Boolean): Builder {
            putBoolean("${campaign.analyticsName} Accepted", accepted)
            return this
        }

    }

    companion object Factory {
        @JvmStatic
        fun create(): Builder {
            return Builder()
        }

        /**
         * Only delegates to create(), so both factory methods always return a new Builder.
         */
        @JvmStatic
        fun builder(): Builder = create()

        private const val EVENT_NAME = "User Properties"

        private const val KEY_PASSWORD = "Password"
        private const val KEY_NOTIFICATION_PERMISSION = "Notification Permission"
        private const val KEY_BIRTHDATE = "Birthdate"
        private const val KEY_GOAL = "Goal"
        private const val KEY_UUID = "Uuid"

        /**
         * The trailing space separates the prefix from the suffix, as in "[Split Testing]
         * validation_split".
         */
        private const val KEY_SPLIT_PREFIX = "[Split Testing] "

        /**
         * This key is lowercase; withCycleDay stores a value one greater than its argument under
         * it.
         */
        private const val KEY_CYCLE_DAY = "cycle day"
        private const val KEY_PRICE_GROUP = "PGroup"
        private const val KEY_ACTIVATED = "Activated"

        private const val KEY_MARKED_CYCLES = "Marked Cycles"
        private const val KEY_REMIND = "Remind"
        private const val KEY_REMIND_LANDADOR = "Remind Landador"
        private const val KEY_REMIND_PERIOD_LAST_DAY = "Remind Period Last Day"
        private const val KEY_REMIND_BASAL_TEMPERATURE_TRACKER = "Remind Basal Temperature Tracker"
        private const val KEY_REMIND_DRADARIO_METHOD = "Remind Dradario"
        private const val KEY_REMIND_WEIGHT_MONITOR_TIME = "Reminder Time Weight Monitor"
        private const val KEY_REMIND_BASAL_TEMPERATURE_TIME = "Remind Basal Temperature Tracker"
        private const val KEY_REMIND_DELAY = "Remind Delay"
        private const val KEY_REMIND_WEIGHT_MONITOR = "Remind Weight Monitor"
        private const val KEY_REMINDER_TIME = "Reminder Time"
        private const val KEY_REMINDER_TIME_DELAY = "Reminder Time Delay"
        /**
         * The trailing space separates the slot number the Landador methods append, as in "Reminder
         * Time Landador 1".
         */
        private const val KEY_LANDADOR_REMINDER_TIME = "Reminder Time Landador "
        private const val KEY_REMINDER_TIME_OVULATION = "Reminder Time Ovulation"
        private const val KEY_REMINDER_TIME_PERIOD_LAST_DAY = "Reminder Time Period Last Day"
        private const val KEY_REMINDER_TIME_DRADARIO = "Reminder Time Dradario"
        private const val KEY_REMINDER_DAYS_BEFORE = "Reminder Days Before"
        private const val KEY_B2B_PREMIUM = "B2B Premium"

        /**
         * The suffixes below are only ever used after KEY_SPLIT_PREFIX and are sent with their
         * casing as written.
         */
        private const val KEY_SPLIT_SIX_MONTHS_CONCEIVE_DATE = "after_six_months_conceive_date"
        private const val KEY_SPLIT_INTRO_ONLY_ONE_REVIEW = "intro_only_one_review"
        private const val KEY_SPLIT_PREGNANCY_PLAN_NEW_NAME = "pregnancy_plan_new_name"
        private const val KEY_SPLIT_NOT_ALONE_SYMPTOM_STORY = "not_alone_and_symptom_story"
        private const val KEY_SPLIT_DYN_PRICE_PILLS = "DynPrice Pills"
        private const val KEY_SPLIT_DYN_PRICE_CYCLE_OVER_35 = "dynprice_cycle_over_35"
        private const val KEY_SPLIT_DYN_PRICE_MILLENIALS = "dynprice_millenials"
        private const val KEY_SPLIT_MAMMO_NOT_V2 = "mammo_not_v2"
        private const val KEY_SPLIT_DYN_PRICE_SLEEP = "DynPrice Sleep"
        private const val KEY_SPLIT_DYN_PRICE_SPORT_ACTIVITY = "DynPrice Sport Activity"
        private const val KEY_SPLIT_EARLY_ONBOARDING_PAYWALL = "early_onboarding_paywall"
        private const val KEY_SPLIT_TRIAL_ALERT_AFTER_ONBOARDING_PAYWALL =
            "trial_alert_after_onboarding_paywall"
        private const val KEY_SPLIT_ONBOARDING_FLOW_OPTIMIZATION =
            "onboarding_flow_optimization_upd1"
        private const val KEY_SPLIT_DAILY_CHECK_INS_ANOTHER_PREVIEW =
            "daily_checkins_another_preview"
        private const val KEY_SPLIT_DAILY_TASKS_PRE_PREGNANCY =
            "Daily Tasks Pre-Pregnancy"
        private const val KEY_SPLIT_VALIDATION =
            "validation_split"
        private const val KEY_SPLIT_THREE_REVIEWS_LOCAL_PLUS = "three_reviews_local_plus"
        /**
         * Although its name lacks SPLIT, this constant is used only after the split prefix, like
         * KEY_QUESTION_MEDITATION and the constants that follow it.
         */
        private const val KEY_QUESTION_GUILTY_PLEASURE_NEUTRAL_LAST_ANSWER =
            "question_guilty_pleasure_neutral_last_answer"
        private const val KEY_SPLIT_THREE_TESTS = "self_care_plus_three_tests"
        private const val KEY_SPLIT_CYCLE_DECODE_SIX_PAGES = "cycle_decode_six_pages"
        private const val KEY_QUESTION_MEDITATION = "question_meditation"
        private const val KEY_QUESTION_WORK_WITH_NUTRITIONIST = "question_work_with_nutritionist"
        private const val KEY_CYCLE_PHASE_ON_TODAY_YOU_ARE_EXPECTING =
            "Cycle Phase On Today You Are Expecting"
        private const val KEY_STEP_LOADING_WITH_STORIES_NAME = "step_loading_with_stories_name"
        private const val KEY_STOP_ADMOB = "Stop AdMob"

        /**
         * These two keys hold the booleans from the two purchased-PDF setters.
         */
        private const val KEY_IS_PURCHASED_SCREENINGS_PDF = "Purchase Screenings PDF"
        private const val KEY_IS_PURCHASED_BEFORE_PREGNANCY_PDF = "Purchase Before Pregnancy PDF"
        private const val KEY_PASSED_HAPPY_PATH = "Passed Happy Path"
        private const val KEY_CYCLE_PREDICTION_TYPE = "Cycle Prediction Type"
        private const val KEY_PERIOD_PREDICTION_TYPE = "Period Prediction Type"

        private const val KEY_IS_WEB_PREMIUM = "WebPremium"
        private const val KEY_IS_RESTORED = "restored"
        private const val KEY_PURCHASE_STORE = "Purchase Store"

        private const val KEY_NOTIFICATIONS_REQUEST = "Notifications Request"

        private const val KEY_DISPLAY_WIDTH = "Display width"
        private const val KEY_DISPLAY_HEIGHT = "Display height"

        /**
         * The backslash escapes Kotlin's string templating, so the key literally begins with "$",
         * as in $store_country_code.
         */
        private const val KEY_STORE_COUNTRY_CODE = "\$store_country_code"
        private const val KEY_DEVICE_COUNTRY_CODE = "\$device_country_code"

        private const val KEY_PERIODS_LENGTH = "Periods length"
        private const val KEY_CYCLE_LENGTH = "Cycle Length"
        private const val KEY_NEXT_CYCLE_REMINDER_DATE = "Next Cycle Reminder Date"

        private const val KEY_GAID = "GAID"

        private const val KEY_BUNDLE_ID = "bundle_id"

        private const val KEY_THEME = "Theme"

    }
}
