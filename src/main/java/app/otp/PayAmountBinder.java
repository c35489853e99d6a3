package app.otp;

import android.content.Context;

import dn0.h_2;

import tj0.f_2;

import oj0.h0_2;

public final class PayAmountBinder implements h_2 {
    public final AmountBinding amountBinding;
    public final Context context;

    public PayAmountBinder(AmountBinding amountBinding, Context context) {
        this.amountBinding = amountBinding;
        this.context = context;
    }

    @Override
    public final Object a(Object obj, f_2 continuation) {
        AmountState amountState = (AmountState) obj;
        // Replaces the amount text on each emitted AmountState, formatted with the context given
        // at construction.
        this.amountBinding.amountText.setText(AmountFormatter.format(amountState, this.context));
        return h0_2.a;
    }
}
