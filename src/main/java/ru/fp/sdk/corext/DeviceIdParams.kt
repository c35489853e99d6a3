/*
 * Supplies a fixed map of device identifier keys to allowed formats. Phone serial and serial are
 * hashed only, while Android ID may be hashed or clear text.
 */
package ru.fp.sdk.corext

import ru.fp.sdk.corext.global.FormatType
import ru.fp.sdk.corext.global.ParamKey

internal class DeviceIdParams(private val outer: DeviceInfoSource) : () -> Map<ParamKey, Set<FormatType>> {

    override operator fun invoke(): Map<ParamKey, Set<FormatType>> {
        val hash = setOf(FormatType.FORMAT_HASHED)
        return mapOf(
            ParamKey.PARAM_PHONE_SERIAL to hash,
            ParamKey.PARAM_SERIAL to hash,
            ParamKey.PARAM_ANDROID_ID to setOf(FormatType.FORMAT_HASHED, FormatType.FORMAT_CLEAR_TEXT)
        )
    }
}
