/*
 * Converts a nullable Failure to and from JSON for navigation arguments: bundles hold the plain
 * JSON text, while route strings hold it percent-encoded.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.Failure

internal class FailureNavType(
    private val format: Json.Default,
) : NavType<Failure?>(isNullableAllowed = true) {

    override fun get(bundle: Bundle, key: String): Failure? {
        return bundle.getString(key)?.let { format.decodeFromString<Failure?>(it) }
    }

    override fun parseValue(value: String): Failure? {
        // Route values arrive percent-encoded by serializeAsValue, so they are decoded before JSON
        // parsing.
        return format.decodeFromString<Failure?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: Failure?) {
        // A null value is written as the JSON literal null, which get decodes back to null.
        bundle.putString(key, format.encodeToString<Failure?>(value))
    }

    override fun serializeAsValue(value: Failure?): String {
        return Uri.encode(format.encodeToString<Failure?>(value))
    }
}
