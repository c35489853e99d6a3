package universalpaywall

import app.common.SafeUseCase
import sale.ActiveSaleUseCase

/**
 * Whether a premium sale is running now, in which case the sale's own paywall is shown instead of
 * the regular one.
 */
class HaveUniversalPayWallUseCase(
    private val activeSaleUseCase: ActiveSaleUseCase,
) : SafeUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean = activeSaleUseCase.executeRaw(null) != null
}
