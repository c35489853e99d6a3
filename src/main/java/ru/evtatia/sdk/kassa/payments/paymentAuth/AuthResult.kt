package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Outcome of a payment authorization step.
 */
public sealed class AuthResult
