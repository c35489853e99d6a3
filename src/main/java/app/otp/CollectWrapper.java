package app.otp;

import dn0.g_2;

import dn0.h_2;

import e5.f_2;

import oj0.h0_2;

import uj0.b_2;

public final class CollectWrapper implements g_2 {

    public final g_2 delegate;
    public final f_2.a_2 key;

    public CollectWrapper(g_2 flow, f_2.a_2 key) {
        this.delegate = flow;
        this.key = key;
    }

    @Override
    public final Object b(h_2 eventHandler, tj0.f_2 continuation) {
        // Each downstream handler is wrapped in a KeyedHandler carrying the stored key before the
        // delegate collects.
        Object collect = this.delegate.b(new KeyedHandler(eventHandler, this.key), continuation);
        return collect == b_2.f() ? collect : h0_2.a;
    }
}
