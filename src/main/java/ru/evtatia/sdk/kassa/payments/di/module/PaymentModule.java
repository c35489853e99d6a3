package ru.evtatia.sdk.kassa.payments.di.module;

/**
 * Empty final module class with no fields or methods.
 */
public final class PaymentModule { }
