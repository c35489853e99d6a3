package ru.evtatia.sdk.auth.login.presentation

import notice.j_2

/**
 * The returned lambda calls e(noticeState) on the receiver it is invoked with.
 */
internal fun noticeAction(noticeState: j_2): suspend gr0.a_2.() -> Unit = {
    e(noticeState)
}
