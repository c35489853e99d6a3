package ru.evtatia.sdk.kassa.payments.userAuth.di

/**
 * Module of the user auth screen's dependencies; its factories (MetricsReporterProvider) make what
 * it provides.
 */
class UserAuthModule
