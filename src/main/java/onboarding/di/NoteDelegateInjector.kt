package onboarding.di

import onboarding.OnBoardingNotificationManager

/**
 * Members-injection hook that fills OnBoardingNotificationManager's injected fields from the
 * component.
 */
interface NoteDelegateInjector {
    fun inject(delegate: OnBoardingNotificationManager)
}
