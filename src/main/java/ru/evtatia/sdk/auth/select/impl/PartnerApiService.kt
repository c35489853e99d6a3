package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/** Where the account list screen reports its analytics events. */
class PartnerApiService(val reporter: AnalyticsLogger)
