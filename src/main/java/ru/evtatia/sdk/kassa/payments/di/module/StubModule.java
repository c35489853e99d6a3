/*
 * Empty final module class with no fields or methods.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

public final class StubModule { }
