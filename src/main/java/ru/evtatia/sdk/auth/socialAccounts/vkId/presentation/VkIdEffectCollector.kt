package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdEffect

/**
 * Suspend wrapper that lets a plain callback act as an effect collector. Effects are passed on
 * unchanged. VkIdController collects the view model's effects with it.
 */
class VkIdEffectCollector(
    private val showEffect: (VkIdEffect) -> Unit
) : suspend (VkIdEffect) -> Unit {
    /**
     * Обрабатывает входящие эффекты и передает их в обработчик.
     */
    override suspend operator fun invoke(effect: VkIdEffect) {
        showEffect(effect)
    }
}
