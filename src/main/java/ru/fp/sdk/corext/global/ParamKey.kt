package ru.fp.sdk.corext.global

/**
 * The device parameters that DeviceIdParams asks for.
 */
enum class ParamKey {
    PARAM_PHONE_SERIAL,
    PARAM_SERIAL,
    PARAM_ANDROID_ID,
}
