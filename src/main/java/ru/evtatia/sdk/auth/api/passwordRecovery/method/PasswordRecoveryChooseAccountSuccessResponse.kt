/*
 * Success variant of the choose-account response, holding the password recovery process read from
 * the JSON process field.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryChooseAccountSuccessResponse(
    @SerializedName("process") val process: PasswordRecoveryProcess,
) : PasswordRecoveryChooseAccountResponse()
