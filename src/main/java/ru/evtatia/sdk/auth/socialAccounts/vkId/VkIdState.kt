package ru.evtatia.sdk.auth.socialAccounts.vkId

/**
 * State of the sign-in through VK ID.
 */
sealed interface VkIdState {
    /** The sign-in has not answered yet. */
    object Initial : VkIdState
}
