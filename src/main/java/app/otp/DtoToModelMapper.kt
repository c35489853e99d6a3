/*
 * Function object that turns any response DTO into its model through toModel().
 */
package app.otp

import spay.sdk.data.dto.response.DataDtoInterface

object DtoToModelMapper : (DataDtoInterface) -> Any? {
    override fun invoke(ddi: DataDtoInterface) = ddi.toModel()
}
