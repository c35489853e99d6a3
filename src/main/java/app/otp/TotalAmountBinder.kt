/*
 * Writes each emitted TotalAmountState into the spaySlobActvTotal text of the fragment's binding.
 * The binding is read again on every emit, and a null binding throws MissingBindingError.
 */
package app.otp

import kotlinx.coroutines.flow.FlowCollector
import npi.spay.MissingBindingError
import ru.evtatia.sdk.kassa.payments.l_2

internal class TotalAmountBinder(private val owner: TotalAmountFragment) : FlowCollector<TotalAmountState> {

    public override suspend fun emit(value: TotalAmountState) {
        val binding = owner.binding
        if (binding == null) {
            throw MissingBindingError
        }
        val spaySlobActvTotal = (binding as TotalAmountBinding).spaySlobActvTotal
        val total = value.amount
        val textResId: Int = l_2.G
        val comment = value.comment
        // Fills the string resource with the formatted amount and the comment. A null comment
        // becomes an empty string, so the placeholder never receives "null".
        val text = spaySlobActvTotal.context.getString(
            textResId,
            AmountFormatter.format(total),
            if (comment == null) "" else comment
        )
        spaySlobActvTotal.text = text
    }
}
