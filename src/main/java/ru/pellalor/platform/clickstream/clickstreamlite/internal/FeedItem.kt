package ru.pellalor.platform.clickstream.clickstreamlite.internal

/**
 * The item that a [ClickstreamCollector] binds each collection of its upstream to. No caller reads
 * a member of it, so it has none.
 */
interface FeedItem
