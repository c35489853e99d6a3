/*
 * Reports whether the renew sale is active by delegating to IsRenewSaleShownUseCase, with false as
 * the default.
 */
package app.offer

import app.common.SafeUseCase
import session3.IsRenewSaleShownUseCase

class RenewSaleActiveCheck(
    private val isRenewSaleActiveUseCase: IsRenewSaleShownUseCase
) : SafeUseCase<Any?, Boolean>() {
    override fun execute(param: Any?): Boolean = isRenewSaleActiveUseCase.executeOrDefault(null, false)
}
