/*
 * Gson deserializer that picks the concrete choose-account response class from the shape of the
 * JSON. The chosen class is handed back to the Gson context, so that class's own field mappings do
 * the actual parsing.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse

internal class ChooseAccountDeserializer : JsonDeserializer<PasswordRecoveryChooseAccountResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryChooseAccountResponse {
        // asJsonObject throws if the payload is not a JSON object, for example an array or a
        // primitive.
        val jsonObject = json.asJsonObject
        // A response carrying an "error" field is an error response
        if (jsonObject.has("error")) {
            return context.deserialize(
                json,
                PasswordRecoveryChooseAccountErrorResponse::class.java
            )
        }
        // Any object without an error key, including an empty object, is read as a success
        // response.
        return context.deserialize(
            json,
            PasswordRecoveryChooseAccountSuccessResponse::class.java
        )
    }
}
