/*
 * Tells Dagger how to build the Landador exercise screen's presenter and the use cases it needs.
 * The providers turn repositories and permission services into use cases.
 * IsNotificationsEnabledUseCase is built on top of GetNotificationPermissionsUseCase, and
 * provideLandadorPresenter collects seven of them. None of these providers has a scope annotation,
 * so each request creates new objects.
 */
package app.landador.di

import app.content2.TrackEventUseCase
import dagger.Module
import dagger.Provides
import app.common.KeyValueStore
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.story3.StoryLandadorPromoUseCase
import com.gartavio.womancalendar.landador.exercise.mvp.LandadorPresenter
import landador.ExerciseRepository
import elnelin.GetLandadorExerciseUseCase
import elnelin.GetRalmeLiaOrTrialUseCase
import elnelin.GetLandadorLevelsUseCase

@Module
class LandadorModule {

    /**
     * Returns GetLandadorExerciseUseCase, which LandadorPresenter takes as its first argument.
     */
    @Provides
    fun provideMarkLandadorExerciseFinishedUseCase(landadorRepository: ExerciseRepository) =
        GetLandadorExerciseUseCase(landadorRepository)

    /**
     * Feeds the presenter's second argument and shares ExerciseRepository with the other exercise
     * use cases.
     */
    @Provides
    fun provideGetSelectedLandadorExerciseUseCase(landadorRepository: ExerciseRepository) =
        GetRalmeLiaOrTrialUseCase(landadorRepository)

    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase
    ) = GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)

    /**
     * Takes the GetNotificationPermissionsUseCase built by the provider above, so Dagger creates
     * that one first; both depend on NotificationPermissions.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ) = IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)

    /**
     * Arguments are passed positionally, in the order LandadorPresenter's constructor declares them.
     */
    @Provides
    fun provideLandadorPresenter(
        markLandadorExerciseFinishedUseCase: GetLandadorExerciseUseCase,
        getSelectedLandadorExerciseUseCase: GetRalmeLiaOrTrialUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
        canShowLandadorPromoStoryUseCase: StoryLandadorPromoUseCase,
        getLandadorLevelsUseCase: GetLandadorLevelsUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        trackEventUseCase: TrackEventUseCase,
    ) = LandadorPresenter(
        markLandadorExerciseFinishedUseCase,
        getSelectedLandadorExerciseUseCase,
        isNotificationsEnabledUseCase,
        canShowLandadorPromoStoryUseCase,
        getLandadorLevelsUseCase,
        getReminderUseCase,
        trackEventUseCase,
    )

    /**
     * Feeds the presenter's canShowLandadorPromoStoryUseCase argument and is built on
     * KeyValueStore rather than a repository.
     */
    @Provides
    fun provideCanShowLandadorPromoStoryUseCase(keyValueStorage: KeyValueStore) =
        StoryLandadorPromoUseCase(keyValueStorage)

    @Provides
    fun provideGetLandadorLevelsUseCase(landadorRepository: ExerciseRepository) =
        GetLandadorLevelsUseCase(landadorRepository)

    /**
     * ReminderRepository has no provider here and must come from the component graph, as must
     * ExerciseRepository, NotificationPermissions, TrackEventUseCase and KeyValueStore.
     */
    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository) =
        ReminderByTypeUseCase(reminderRepository)

}
