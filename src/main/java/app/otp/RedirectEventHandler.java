package app.otp;

import dn0.h_2;

import spay.sdk.RedirectActivity;

import tj0.f_2;

import oj0.h0_2;

import uj0.b_2;

public final class RedirectEventHandler implements h_2 {

    public final RedirectActivity activity;

    public RedirectEventHandler(RedirectActivity redirectActivity) {
        this.activity = redirectActivity;
    }

    @Override
    public final Object a(Object obj, f_2 continuation) {
        PaymentEvent event = (PaymentEvent) obj;
        // Each event gets a fresh context wrapping the activity with a null first argument. Events
        // that were already handled skip the call.
        RedirectContext redirectContext = new RedirectContext(
                null,
                this.activity);
        Object handle = event.handle(redirectContext, continuation);
        return handle == b_2.f() ? handle : h0_2.a;
    }
}
