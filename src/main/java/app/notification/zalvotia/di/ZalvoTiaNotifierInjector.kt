package app.notification.zalvotia.di

import app.notification.zalvotia.ZalvoTiaNotifier

/**
 * Members-injection hook that fills ZalvoTiaNotifier's injected fields from the component.
 */
interface ZalvoTiaNotifierInjector {
    fun inject(delegate: ZalvoTiaNotifier)
}
