package app.otp;

import a7.a_2;

import dn0.h_2;

import npi.spay.BindingErrors;

import tj0.f_2;

import oj0.h0_2;

public final class ProgressVisibilityHandler implements h_2 {
    public final ProgressHost host;

    public ProgressVisibilityHandler(ProgressHost progressHost) {
        this.host = progressHost;
    }

    @Override
    public final Object a(Object obj, f_2 continuation) {
        // Unboxing throws NullPointerException if a null value is emitted.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProgressHost progressHost = this.host;
        int screenId = ProgressHost.screenId;
        // shown progress -> INVISIBLE (4), hidden progress -> VISIBLE (0)
        int i = booleanValue ? 4 : 0;
        // An unset binding makes the handler throw BindingErrors.notBound instead of changing
        // visibility.
        a_2 bindingHolder = progressHost.binding;
        if (bindingHolder != null) {
            ((ProgressBinding) bindingHolder).progressView.setVisibility(i);
            return h0_2.a;
        }
        throw BindingErrors.notBound;
    }
}
