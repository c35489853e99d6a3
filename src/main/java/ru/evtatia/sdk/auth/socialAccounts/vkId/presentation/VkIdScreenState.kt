package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

/**
 * What the VK ID screen draws.
 */
sealed interface VkIdScreenState {
    /** A progress indicator while the sign-in runs. */
    object Progress : VkIdScreenState
}
