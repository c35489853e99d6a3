package ru.pellalor.platform.clickstream.clickstreamlite.internal.models

import kotlin.enums.EnumEntries

/**
 * The shared entries of [ClickstreamState] that ClickstreamModels.getState returns, the same object
 * on every call.
 */
object ClickstreamStates {
    @JvmField
    val entries: EnumEntries<ClickstreamState> = ClickstreamState.entries
}
