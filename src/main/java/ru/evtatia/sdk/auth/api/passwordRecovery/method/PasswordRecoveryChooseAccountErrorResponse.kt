/*
 * Error variant of the choose-account response, holding the process error read from the JSON error
 * field.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class PasswordRecoveryChooseAccountErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PasswordRecoveryChooseAccountResponse()
