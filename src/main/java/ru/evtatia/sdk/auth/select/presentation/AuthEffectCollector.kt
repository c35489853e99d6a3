/*
 * Suspending collector that shows each NoticeEffect it receives through the NoticeManager given at
 * construction.
 */
package ru.evtatia.sdk.auth.select.presentation

import notice.NoticeEffect
import notice.NoticeManager

private class AuthEffectCollector(private val effectHandler: NoticeManager) : suspend (NoticeEffect) -> Unit {
    override suspend fun invoke(effect: NoticeEffect) {
        effect.show(effectHandler)
    }
}
