package app.di2

import app.assistant.InputPaywallWidgetImpl
import app.survey.input.PaywallView
import dagger.Module
import dagger.Provides

/**
 * The paywall that the assistant screens show.
 */
@Module
class PaymentModule {

    @Provides
    fun providePaywallView(): PaywallView = InputPaywallWidgetImpl()
}
