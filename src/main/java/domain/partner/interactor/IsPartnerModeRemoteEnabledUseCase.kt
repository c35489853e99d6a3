/*
 * Reports whether partner mode is switched on by reading a boolean from the remote config reader
 * under one fixed key; ShouldShowPartnerModeUseCase relies on this flag.
 */
package domain.partner.interactor

import app.payments.config.PrefsReader as RemoteConfigService
import usecase.ParamUseCase
import javax.inject.Inject

class IsPartnerModeRemoteEnabledUseCase @Inject constructor(
    private val remoteConfigService: RemoteConfigService
) : ParamUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        return remoteConfigService[PARTNER_MODE_KEY]
    }

    private companion object {

        private const val PARTNER_MODE_KEY = "cl_android_partner_mode"
    }
}
