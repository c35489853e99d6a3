package app.notification.zalvotia.di

import app.notification.zalvotia.BasalTemperatureNotifier

/**
 * Members-injection hook that fills BasalTemperatureNotifier's injected fields from the component.
 */
interface BasalTemperatureNotifierInjector {
    fun inject(delegate: BasalTemperatureNotifier)
}
