package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Whether a payment still needs the user to authorize it.
 */
public sealed class AuthStatus
