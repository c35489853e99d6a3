/*
 * Backs the settings screen with an Orbit container whose creation logs a show event and fills the
 * state from the stored profile, biometric type, app list, measurement setting and purchase store.
 * Most public methods are intents that post a LaunchAction side effect for the view to act on. A
 * few others reload profile fields after the user returns from an edit. The profile is read again
 * on each use through requireProfile and never cached, so each refresh sees what other screens
 * last saved.
 */
package profile.settings

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import promo6.PromoLinksLoader as GetAvailableAppListUseCase
import app.config.AppInfo as ProfileApp
import device.sync.GetAvailableBiometricTypeUseCase as PinStore
import analytics.AnalyticsEvent
import app.feedback.FeedbackUtils
import feedback.toFeedbackData
import goal.GoalEditSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import onboarding7.Profile
import app.profile.interactor.GenerateDebugDataUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import app.onboarding4.SaveWeightMetricSystemAction
import app.analytics.promo.PromoScreenSource
import settings.cycle.CycleLengthSetting
import subscription.PurchaseStore
import app.analytics3.GoalSettingsEvent
import app.analytics3.OurAppsEvent
import app.analytics3.SettingsShowEvent
import kotlin.time.Duration.Companion.milliseconds

class ProfileAppSettingsViewModel(
	private val purchaseStore: PurchaseStore,
	private val getProfileUseCase: GetProfileUseCase,
	private val trackEventUseCase: TrackEventUseCase,
	private val getAvailableAppListUseCase: GetAvailableAppListUseCase,
	private val getAvailableBiometricTypeUseCase: PinStore,
	private val changeMeasurementSystemUseCase: SaveWeightMetricSystemAction,
	private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
	private val checkMetricSystemUseCase: GetWeightMetricSystemAction,
	private val generateDebugDataUseCase: GenerateDebugDataUseCase,
) : ViewModel(), ContainerHost<ProfileAppSettingsState, LaunchAction> {

	/**
	 * A null metric-system result counts as metric. Subscriptions are visible only for the
	 * PRIROTEC store, and debug data always starts hidden.
	 */
	override val container: Container<ProfileAppSettingsState, LaunchAction> = container(
		initialState = ProfileAppSettingsState(),
		onCreate = {
			emitEvent(SettingsShowEvent())
			val biometricType = getAvailableBiometricTypeUseCase.execute(null, 0)
			val profile = requireProfile()
			reduce {
				state.copy(
					goal = profile.goal,
					cycleLength = profile.cycleLength,
					periodLength = profile.periodLength,
					apps = getAvailableAppListUseCase.execute(null, emptyList()),
					hasFaceUnlock = biometricType == 1,
					themeType = profile.themeType,
					isAdjustThemeToSystem = profile.isAdjustThemeToSystem,
					isDebugDataVisible = false,
					isMetricSystem = checkMetricSystemUseCase.executeNonNull(null, true),
					isSubscriptionsVisible = purchaseStore == PurchaseStore.PRIROTEC,
				)
			}
		},
	)

	/**
	 * Runs on each screen start, not only on creation, so notification permission and cycle or
	 * period lengths changed on screens opened from here appear on return. A null permission
	 * result counts as not enabled.
	 */
	fun onScreenStarted() = intent {
		val isNotificationsEnabled = isNotificationsEnabledUseCase.executeNonNull(null, false)
		val profile = requireProfile()
		reduce {
			state.copy(
				isNotificationsEnabled = isNotificationsEnabled,
				cycleLength = profile.cycleLength,
				periodLength = profile.periodLength,
			)
		}
	}

	fun onThemeClicked() = intent {
		postSideEffect(LaunchAction.LaunchThemeEditDialog)
	}

	/**
	 * The analytics event is sent before the side effect, the same order onGoalClicked uses.
	 */
	fun onAppClicked(app: ProfileApp) = intent {
		emitEvent(OurAppsEvent(app.id))
		postSideEffect(LaunchAction.OpenApp(app.link))
	}

	/**
	 * Saves the choice before updating state, so if saving throws, the reduce never runs and the
	 * state keeps the previous value.
	 */
	fun onMeasurementSystemChanged(isMetricSystem: Boolean) = intent {
		changeMeasurementSystemUseCase.execute(isMetricSystem)
		reduce { state.copy(isMetricSystem = isMetricSystem) }
	}

	fun onPromoCodesClicked() = intent {
		postSideEffect(LaunchAction.LaunchPromoCode(PromoScreenSource.SETTINGS))
	}

	fun onGooglePlaySubscriptionsClicked() = intent {
		postSideEffect(LaunchAction.OpenGooglePlaySubscriptions)
	}

	fun onAccessCodeClicked() = intent {
		postSideEffect(LaunchAction.OpenAccessCode)
	}

	/**
	 * Only the goal is refreshed here. Theme fields are refreshed in onThemeChanged, and cycle and
	 * period lengths in onScreenStarted.
	 */
	fun onProfileEdited() = intent {
		reduce {
			state.copy(goal = requireProfile().goal)
		}
	}

	/**
	 * The state is reduced before the restart effect is posted, so it already holds the new theme
	 * values when that effect is delivered.
	 */
	fun onThemeChanged() = intent {
		val profile = requireProfile()
		reduce {
			state.copy(
				themeType = profile.themeType,
				isAdjustThemeToSystem = profile.isAdjustThemeToSystem,
			)
		}
		postSideEffect(LaunchAction.RestartScreenToApplyTheme)
	}

	fun onGoalClicked() = intent {
		emitEvent(GoalSettingsEvent())
		postSideEffect(LaunchAction.LaunchGoalEditDialog(GoalEditSource.SETTINGS))
	}

	fun onNotificationsClicked() = intent {
		postSideEffect(LaunchAction.OpenNotifications)
	}

	fun onPrivacyClicked() = intent {
		postSideEffect(LaunchAction.OpenPrivacy)
	}

	fun onSymptomsOrderClicked() = intent {
		postSideEffect(LaunchAction.OpenSymptomsOrder)
	}

	fun onBackupClicked() = intent {
		postSideEffect(LaunchAction.OpenBackup)
	}

	fun onCycleLengthClicked() = intent {
		postSideEffect(LaunchAction.OpenCycleSettings(CycleLengthSetting.CYCLE))
	}

	fun onPeriodLengthClicked() = intent {
		postSideEffect(LaunchAction.OpenCycleSettings(CycleLengthSetting.PERIOD))
	}

	fun onTermsClicked() = intent {
		postSideEffect(LaunchAction.OpenTerms)
	}

	fun onRateAppClicked() = intent {
		postSideEffect(LaunchAction.OpenRateApp)
	}

	/**
	 * The feedback payload is built from the profile as it is at click time. If no profile exists,
	 * requireProfile throws before any side effect is posted.
	 */
	fun onFeedbackClicked() = intent {
		postSideEffect(LaunchAction.OpenFeedbackForm(toFeedbackData(requireProfile(), FeedbackUtils.FeedbackType.FEEDBACK)))
	}

	fun onSubscriptionsClicked() = intent {
		postSideEffect(LaunchAction.OpenSubscriptions)
	}

	/**
	 * Shows a progress dialog, then waits one second and runs the generator on the IO dispatcher.
	 * The success path and the failure path both hide the dialog, and only the failure path also
	 * posts an error message.
	 */
	fun onDebugDataRequested() = intent {
		reduce { state.copy(isProgressDialogVisible = true) }
		try {
			withContext(Dispatchers.IO) {
				delay(1000.milliseconds)
				generateDebugDataUseCase.execute(GenerateDebugDataUseCase.Param(1))
			}
			reduce { state.copy(isProgressDialogVisible = false) }
		} catch (e: Exception) {
			reduce { state.copy(isProgressDialogVisible = false) }
			postSideEffect(LaunchAction.ShowErrorMessage)
		}
	}

	/**
	 * Each analytics event goes through trackWithDefault with null as its second argument.
	 */
	private fun emitEvent(event: AnalyticsEvent) {
		trackEventUseCase.trackWithDefault(event, null)
	}

	/**
	 * Reads the stored profile on every call and throws RuntimeException when the use case returns
	 * null, so callers never receive a null profile.
	 */
	private fun requireProfile(): Profile =
		getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
}
