package ru.evtatia.sdk.auth.socialAccounts.vkId

/**
 * What the VK ID screen's view model asks its host to do; VkIdController hands each one to the
 * host's showEffect.
 */
sealed interface VkIdEffect
