/*
 * Adapts notices to a suspend function that shows each one on the given manager.
 */
package ru.evtatia.sdk.auth.loading.presentation

import notice.Notice
import notice.NoticeManager

internal class LoadingEffectsCollector(
    private val hostState: NoticeManager
) : suspend (Notice) -> Unit {

    override suspend fun invoke(effects: Notice) {
        effects.show(hostState)
    }
}
