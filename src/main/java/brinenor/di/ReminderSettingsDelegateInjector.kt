package brinenor.di

import app.injection3.PersonalOfferNotifier

/**
 * Members-injection hook that fills PersonalOfferNotifier's injected fields from the component.
 */
interface ReminderSettingsDelegateInjector {
    fun inject(delegate: PersonalOfferNotifier)
}
