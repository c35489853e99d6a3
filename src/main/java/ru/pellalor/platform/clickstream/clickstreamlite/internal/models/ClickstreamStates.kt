package ru.pellalor.platform.clickstream.clickstreamlite.internal.models

/**
 * The shared entries of [ClickstreamState] that ClickstreamModels.getState returns, the same object
 * on every call.
 */
object ClickstreamStates {
    @JvmField
    val entries: mn0.b_2<ClickstreamState> = mn0.b_2.of(ClickstreamState.entries)
}
