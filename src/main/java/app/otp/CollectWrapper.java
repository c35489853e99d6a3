/*
 * Wraps a Flow so that each collection passes the downstream collector through a KeyedHandler
 * built with the stored key.
 */
package app.otp;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import e5.f_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectWrapper implements Flow {

    public final Flow delegate;
    public final f_2.a_2 key;

    public CollectWrapper(Flow flow, f_2.a_2 key) {
        this.delegate = flow;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector eventHandler, Continuation continuation) {
        Object collect = this.delegate.collect(new KeyedHandler(eventHandler, this.key), continuation);
        // The suspension marker is returned unchanged so the caller suspends too; any other
        // completion reports Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
