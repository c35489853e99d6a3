package ru.evtatia.sdk.kassa.payments.utils.compose;

import androidx.lifecycle.s_2;
import androidx.lifecycle.y_2;

import d1.v0_2;

/**
 * Keeps the lifecycle and observer together so that a() later hands this exact observer to
 * lifecycle.d.
 */
public final class LifecycleObserverDisposable implements v0_2 {
    public final s_2 lifecycle;
    public final y_2 observer;

    public LifecycleObserverDisposable(
        s_2 lifecycle,
        y_2 observer
    ) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void a() {
        lifecycle.d(observer);
    }
}
