package ru.evtatia.sdk.auth.socialAccounts.sberId

/**
 * Whether the Sber ID access request is under way: Idle before it, Active while it is.
 */
enum class AccessState {
    Idle,
    Active,
}
