/*
 * Collects AmountState values and writes each one, as text, into the amount view of the binding it
 * was given.
 */
package app.otp;

import android.content.Context;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PayAmountBinder implements FlowCollector {
    public final AmountBinding amountBinding;
    public final Context context;

    public PayAmountBinder(AmountBinding amountBinding, Context context) {
        this.amountBinding = amountBinding;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AmountState amountState = (AmountState) obj;
        // AmountFormatter.format receives the stored Context along with the state, and the text is
        // overwritten on each emission.
        this.amountBinding.amountText.setText(AmountFormatter.format(amountState, this.context));
        return Unit.INSTANCE;
    }
}
