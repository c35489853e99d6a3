package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import nr0.o_2
import nr0.r_2

internal class EsiaEffectRunner(
    private val store: r_2,
    private val source: o_2.a_2,
) {

    /**
     * Kotlin evaluates store.b() first, then source.c(), and calls the result of the first with
     * the second.
     */
    suspend operator fun invoke() = store.b()(source.c())
}
