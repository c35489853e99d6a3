package paywall.trialalert.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing2.PurchaseRepositoryImpl
import app.di2.AppComponent
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import domain.billing.AcknowledgePurchaseUseCase
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseUseCase
import javax.inject.Scope
import paywall.state.TrialAlertViewModel
import reminder5.TrialEndsReminderAction

/**
 * The trial-alert paywall's graph: the app's dependencies plus the store billing of the activity
 * that hosts the screen.
 */
@PurchaseComponent.PurchaseScope
@Component(dependencies = [AppComponent::class], modules = [PurchaseComponent.PurchaseModule::class])
interface PurchaseComponent {

    /**
     * The component's own scope: Dagger lets it depend on the app's singleton component only
     * under a scope of its own.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PurchaseScope

    fun viewModelFactory(): ViewModelProvider.Factory

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance activity: ComponentActivity): PurchaseComponent
    }

    /**
     * Builds the screen's use cases from the app component's provisions and the host activity's
     * store billing.
     */
    @Module
    class PurchaseModule {

        /**
         * The store billing and the use cases are made with the view model: TrialAlertPayWallActivity
         * makes it in onCreate, while the store's payment launchers can still register.
         */
        @Provides
        fun provideViewModelFactory(appComponent: AppComponent, activity: ComponentActivity): ViewModelProvider.Factory =
            viewModelFactory { addInitializer(TrialAlertViewModel::class) { createViewModel(appComponent, activity) } }

        private fun createViewModel(appComponent: AppComponent, activity: ComponentActivity): TrialAlertViewModel {
            val apiService = appComponent.getNetworkApiService()
            val purchaseStore = subscription.PurchaseStore.valueOf(appComponent.getPaymentRepository().name)
            val storeService = app.purchase.di2.PurchaseModule.createPaymentHandler(activity, apiService, purchaseStore)
            val trackEventUseCase = appComponent.getTrackEventUseCase()
            val getProfileUseCase = appComponent.getGetProfileUseCase()
            val saveProfileUseCase = UpdateUserUseCase(
                appComponent.getPredictedCyclesService(),
                appComponent.getProfileRepository(),
                appComponent.getAnalytics(),
                UpdateStoryUseCase(appComponent.getSubscriptionService()),
                UpdateProfileParamUseCase(appComponent.getDayUseCase(), appComponent.getRouter()),
                appComponent.getProfileUseCase()
            )
            val purchaseUseCase = PurchaseUseCase(
                PurchaseRepositoryImpl(apiService, appComponent.getApplication()),
                storeService,
                trackEventUseCase,
                saveProfileUseCase,
                AcknowledgePurchaseUseCase(storeService)
            )
            return TrialAlertViewModel(
                purchaseUseCase,
                getProfileUseCase,
                trackEventUseCase,
                GetProductDetailsUseCase(storeService),
                GetSubscriptionPricesUseCase(getProfileUseCase),
                TrialEndsReminderAction(appComponent.getKeyValueStorage(), appComponent.getArticleService())
            )
        }
    }
}
