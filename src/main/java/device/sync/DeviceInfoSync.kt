/*
 * Syncs device details for the current user. It loads the profile, stores a credential made of the
 * user id and three fresh random UUIDs if none exists, then updates device params and profile
 * params through their use cases.
 */
package device.sync

import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore
import app.dradario.UserProfile
import app.display.SdkSettings
import app.params3.UpdateDeviceParamUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import java.util.UUID
import usecase.SafeUseCase

class DeviceInfoSync(
	private val installationService: SdkSettings,
	private val getProfileUseCase: GetUserUseCase,
	private val updateProductParamsUseCase: UpdateProfileParamUseCase,
	private val updateDeviceParamsUseCase: UpdateDeviceParamUseCase,
	private val authCredentialRepository: AuthCredentialStore,
) : SafeUseCase<DeviceInfoSync.Param, Unit>() {

	data class Param(val deviceBrand: String?, val deviceModel: String?)

	override fun execute(param: Param) {
		syncDeviceInfo(param)
	}

	protected fun syncDeviceInfo(param: Param) {
		// If there is no profile, the method returns before it touches credentials or params.
		val userProfile: UserProfile = getProfileUseCase.execute(null) ?: return

		// A credential is created only when none is stored, so an existing one is never replaced.
		if (authCredentialRepository.getCredential() == null) {
			val userId = userProfile.userId.toString()
			val sdkInstallationId = UUID.randomUUID().toString()
			val sdkAppUid = UUID.randomUUID().toString()
			val appUid = UUID.randomUUID().toString()
			val credential = AuthCredential(userId, sdkInstallationId, sdkAppUid, appUid)
			authCredentialRepository.saveCredential(credential)
		}

		// Device params combine the caller's brand and model with duration and locales read from
		// installationService.
		updateDeviceParamsUseCase.executeCatching(
			UpdateDeviceParamUseCase.Param(
				param.deviceBrand, param.deviceModel,
				installationService.duration, installationService.locales,
			)
		)

		updateProductParamsUseCase.executeCatching(null)
	}
}
