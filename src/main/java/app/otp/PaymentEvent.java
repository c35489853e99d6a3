package app.otp;

import ek0.p_2;

import tj0.f_2;

import oj0.h0_2;

import uj0.b_2;

public final class PaymentEvent {

    public final Object content;
    public boolean hasBeenHandled;

    public PaymentEvent(Object obj) {
        this.content = obj;
    }

    /**
     * Runs function2 on the content at most once. Later calls return h0_2.a without invoking it.
     */
    public final Object handle(p_2 function2, f_2 continuation) {
        if (this.hasBeenHandled) {
            return h0_2.a;
        }
        // The flag is set before the invoke, so the event counts as handled even if the invoke
        // throws.
        this.hasBeenHandled = true;
        Object invoke;
        return (invoke = function2.invoke(this.content, continuation)) == b_2.f() ? invoke : h0_2.a;
    }

    @Override
    public final String toString() {
        return "Event(content=" + this.content + ", hasBeenHandled=" + this.hasBeenHandled + ")";

    }
}
