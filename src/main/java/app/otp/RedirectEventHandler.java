/*
 * Collects PaymentEvent values and handles each one with a new RedirectContext built around the
 * stored activity.
 */
package app.otp;

import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.RedirectActivity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RedirectEventHandler implements FlowCollector {

    public final RedirectActivity activity;

    public RedirectEventHandler(RedirectActivity redirectActivity) {
        this.activity = redirectActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PaymentEvent event = (PaymentEvent) obj;
        RedirectContext redirectContext = new RedirectContext(
                null,
                this.activity);
        // Handling goes through PaymentEvent.handle, so an event that was already handled is
        // skipped. A suspended result is returned as is, so this collector suspends too.
        Object handle = event.handle(redirectContext, continuation);
        return handle == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? handle : Unit.INSTANCE;
    }
}
