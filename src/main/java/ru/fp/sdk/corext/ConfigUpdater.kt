/*
 * Maps a config snapshot to a copy whose blacklist has the given entry added.
 */
package ru.fp.sdk.corext

import ru.fp.sdk.corext.global.BlackListEntry

internal class ConfigUpdater(private val filter: BlackListEntry) :
    Function1<ConfigSnapshot, ConfigSnapshot> {
    override fun invoke(config: ConfigSnapshot) = config.copy(blackList = config.blackList + filter)
}
