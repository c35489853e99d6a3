package ru.evtatia.sdk.auth.loading.presentation

import notice.NoticeManager

/**
 * Every effect is sent to the single NoticeManager given at construction.
 */
internal class LoadingEffectsCollector(
    private val hostState: NoticeManager
) : suspend (NoticeManager.Effects) -> Unit {

    override suspend fun invoke(effects: NoticeManager.Effects) {
        effects.launchNotice(hostState)
    }
}
