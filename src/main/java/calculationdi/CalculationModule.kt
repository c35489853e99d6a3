/*
 * Dagger builds CalculationPresenter by first calling the two use-case providers and passing their
 * results to providePresenter, where the presenter's other use cases are constructed inline. None
 * of the methods is scoped, so each injection gets new instances. Every other input is read from
 * AppComponent or built from its getters.
 */
package calculationdi

import app.content2.TrackCycleDayUseCase
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.cycle4.FindCycleUseCase
import app.di13.UseCaseModule
import app.di2.AppComponent
import app.library.ClearMenstrualFlowTagsUseCase
import app.params3.UpdateProfileParamUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.profile.interactor.RequestPriceGroupUseCase
import app.profile.interactor.UpdateUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.onboarding.step.calculation.mvp.CalculationPresenter
import dagger.Module
import dagger.Provides

/**
 * The calculation step view's presenter, from the app component's provisions. The cycle, reminder,
 * permission and price group use cases are built here from them as app.inject.EditModeModule,
 * app.di2.PeriodReminderSetupModule and app.di13.UseCaseModule build them.
 */
@Module
class CalculationModule {

    /**
     * Arguments are positional and must follow the order of ChangeCyclesUseCase's constructor.
     * FindCycleUseCase, TrackCycleDayUseCase and ClearMenstrualFlowTagsUseCase are created anew on
     * each call from the same repository, predictor and cycle use case getters.
     */
    @Provides
    fun provideChangeCyclesUseCase(appComponent: AppComponent): ChangeCyclesUseCase = ChangeCyclesUseCase(
        appComponent.getCycleRepository(),
        appComponent.getAnalytics(),
        appComponent.getCyclePredictor(),
        appComponent.getNextCycleUseCase(),
        FindCycleUseCase(appComponent.getCycleRepository(), appComponent.getCyclePredictor()),
        appComponent.getBillingService(),
        TrackCycleDayUseCase(appComponent.getCycleRepository(), appComponent.getAnalytics(), appComponent.getCycleUseCase()),
        appComponent.getScheduleSyncCycleUpdateUseCase(),
        ClearMenstrualFlowTagsUseCase(appComponent.getInsightsRepository(), appComponent.getCycleUseCase())
    )

    /**
     * UpdateUserUseCase, along with its story and profile-param use cases, is built inside this
     * call. UseCaseModule is created directly rather than through the graph, and only its
     * providePriceGroupService is used. getDayUseCase is read twice: once for
     * RequestPriceGroupUseCase and once for UpdateProfileParamUseCase.
     */
    @Provides
    fun provideRequestPriceGroupUseCase(appComponent: AppComponent): RequestPriceGroupUseCase = RequestPriceGroupUseCase(
        appComponent.getAnalytics(),
        appComponent.getDayUseCase(),
        UpdateUserUseCase(
            appComponent.getPredictedCyclesService(),
            appComponent.getProfileRepository(),
            appComponent.getAnalytics(),
            UpdateStoryUseCase(appComponent.getSubscriptionService()),
            UpdateProfileParamUseCase(appComponent.getDayUseCase(), appComponent.getRouter()),
            appComponent.getProfileUseCase()
        ),
        UseCaseModule().providePriceGroupService(appComponent.getApiService()),
        appComponent.getHealthRepository()
    )

    /**
     * Dagger supplies changeCyclesUseCase and requestPriceGroupUseCase from the providers above.
     * The remaining inputs come from AppComponent getters or are built here for each presenter, in
     * the order CalculationPresenter's constructor expects.
     */
    @Provides
    fun providePresenter(
        appComponent: AppComponent,
        changeCyclesUseCase: ChangeCyclesUseCase,
        requestPriceGroupUseCase: RequestPriceGroupUseCase
    ): CalculationPresenter = CalculationPresenter(
        appComponent.getTrackEventUseCase(),
        appComponent.getGetProfileUseCase(),
        ClearCyclesUseCase(appComponent.getCycleRepository(), appComponent.getCyclePredictor()),
        ReminderByTypeUseCase(appComponent.getArticleRepository()),
        SaveReminderUseCase(appComponent.getArticleRepository(), appComponent.getAnalytics()),
        changeCyclesUseCase,
        requestPriceGroupUseCase,
        IsNotificationsEnabledUseCase(
            appComponent.getPregnancyRepository(),
            GetNotificationPermissionsUseCase(appComponent.getPregnancyRepository(), appComponent.getAnalytics())
        )
    )
}
