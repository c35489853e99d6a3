/*
 * Returns a suspend lambda that shows its receiving content block through the given notice
 * manager.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import notice.ContentBlock
import notice.NoticeManager

fun EffectsCollectorLambda(noticeManager: NoticeManager): suspend ContentBlock.() -> Unit = {
    show(noticeManager) }
