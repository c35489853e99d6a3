package ru.fp.sdk.corext.global

/**
 * How a device parameter is given: hashed or as clear text (DeviceIdParams).
 */
enum class FormatType {
    FORMAT_HASHED,
    FORMAT_CLEAR_TEXT,
}
