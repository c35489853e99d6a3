/*
 * Wraps a content value with a flag so a consumer runs on it once. RedirectEventHandler passes
 * each event to a RedirectContext through handle.
 */
package app.otp;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PaymentEvent {

    public final Object content;
    public boolean hasBeenHandled;

    public PaymentEvent(Object obj) {
        this.content = obj;
    }

    /**
     * Runs function2 on the content at most once. Later calls return Unit.INSTANCE without invoking it.
     */
    public final Object handle(Function2 function2, Continuation continuation) {
        if (this.hasBeenHandled) {
            return Unit.INSTANCE;
        }
        // The flag is set before invoking, so if function2 throws, the event still counts as
        // handled and later calls skip it.
        this.hasBeenHandled = true;
        Object invoke;
        return (invoke = function2.invoke(this.content, continuation)) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Event(content=" + this.content + ", hasBeenHandled=" + this.hasBeenHandled + ")";

    }
}
