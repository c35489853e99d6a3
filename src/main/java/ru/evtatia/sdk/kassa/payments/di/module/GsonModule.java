package ru.evtatia.sdk.kassa.payments.di.module;

/**
 * Memberless module, taken as the constructor argument by TmxProvider.
 */
public final class GsonModule { }
