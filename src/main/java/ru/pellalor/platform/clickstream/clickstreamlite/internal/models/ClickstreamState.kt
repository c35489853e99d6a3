package ru.pellalor.platform.clickstream.clickstreamlite.internal.models

/**
 * A state of the clickstream (ClickstreamModels.getState lists them). No line names an entry, so it
 * has none.
 */
enum class ClickstreamState
