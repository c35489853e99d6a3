package ru.evtatia.sdk.kassa.payments.tmx

/**
 * Service of the payment profiling session, made by TmxProvider.
 */
class TmxService
