package ad

import app.ads.ShouldShowAdUseCase

/**
 * Whether an ad of the given type may show now, by app.ads.ShouldShowAdUseCase (never for
 * premium users); a failure gives the default.
 */
class CanShowAdUseCase(
    private val shouldShowAdUseCase: ShouldShowAdUseCase
) {

    fun executeNonNull(adType: String, defaultValue: Boolean): Boolean =
        shouldShowAdUseCase(ShouldShowAdUseCase.AdSpec.Any(adType), defaultValue)
}
