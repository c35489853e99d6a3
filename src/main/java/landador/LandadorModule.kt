/*
 * Builds the Landador presenter and the use cases behind it by plain constructor calls. The
 * landador ExerciseRepository, imported as LandadorRepository, backs three of the use cases. The
 * permission check is layered: the notification-and-alarm use case takes the permissions use case,
 * which another method builds from the NotificationChecker, TrackEventUseCase and Storage. Nothing
 * is cached, so the caller decides which instances are shared.
 */
package landador

import analytics.TrackEventUseCase
import app.story.promo.LandadorPromoShownUseCase
import com.gartavio.womancalendar.landador.exercise.mvp.LandadorPresenter
import landador.ExerciseRepository as LandadorRepository
import landador.usecase.GetLandadorExercise
import landador.usecase.GetLandadorLevels
import landador.usecase.GetTrialRalmeLia
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import reminder.GetReminderUseCase
import reminder.repository.ReminderRepository
import storage.Storage

/**
 * The class holds no state, and every call to a provide method constructs a new object.
 */
class LandadorModule {

    /**
     * Takes the seven dependencies, most of them built by the other methods here, and forwards
     * them unchanged. TrackEventUseCase is the one that comes from outside this class.
     */
    fun provideLandadorPresenter(
        markLandadorExerciseFinishedUseCase: GetLandadorExercise,
        getSelectedLandadorExerciseUseCase: GetTrialRalmeLia,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
        canShowLandadorPromoStoryUseCase: LandadorPromoShownUseCase,
        getLandadorLevelsUseCase: GetLandadorLevels,
        getReminderUseCase: GetReminderUseCase,
        trackEventUseCase: TrackEventUseCase
    ): LandadorPresenter {
        // Arguments are passed by position, so their order must match LandadorPresenter's constructor
        // parameters.
        return LandadorPresenter(
            markLandadorExerciseFinishedUseCase,
            getSelectedLandadorExerciseUseCase,
            isNotificationsEnabledUseCase,
            canShowLandadorPromoStoryUseCase,
            getLandadorLevelsUseCase,
            getReminderUseCase,
            trackEventUseCase
        )
    }

    fun provideMarkLandadorExerciseFinishedUseCase(
        landadorRepository: LandadorRepository
    ): GetLandadorExercise {
        return GetLandadorExercise(landadorRepository)
    }

    fun provideGetSelectedLandadorExerciseUseCase(
        landadorRepository: LandadorRepository
    ): GetTrialRalmeLia {
        return GetTrialRalmeLia(landadorRepository)
    }

    /**
     * Needs the result of provideGetNotificationPermissionsUseCase, so that method must run first
     * when wiring. Both methods take a NotificationChecker.
     */
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationAndAlarmAllowedUseCase {
        return IsNotificationAndAlarmAllowedUseCase(permissionService, getNotificationPermissionsUseCase)
    }

    /**
     * The promo use case is built from the key-value Storage alone, which also feeds the
     * permissions use case.
     */
    fun provideCanShowLandadorPromoStoryUseCase(
        keyValueStorage: Storage
    ): LandadorPromoShownUseCase {
        return LandadorPromoShownUseCase(keyValueStorage)
    }

    fun provideGetLandadorLevelsUseCase(
        landadorRepository: LandadorRepository
    ): GetLandadorLevels {
        return GetLandadorLevels(landadorRepository)
    }

    /**
     * Builds the permissions use case consumed by provideIsNotificationsEnabledUseCase, combining
     * the checker with analytics tracking and key-value storage.
     */
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(permissionService, trackEventUseCase, keyValueStorage)
    }

    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository,
    ): GetReminderUseCase {
        return GetReminderUseCase(reminderRepository)
    }
}
