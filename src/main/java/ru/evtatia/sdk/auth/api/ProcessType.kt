package ru.evtatia.sdk.auth.api

/**
 * Kind of the process the sign-in server runs for the current flow.
 */
enum class ProcessType {
    LOGIN,
    REGISTRATION,
    ENROLLMENT,
    PASSWORD_RECOVERY,
    CHANGE_PASSWORD,
    CHANGE_PHONE,
    CHANGE_EMAIL,
}
