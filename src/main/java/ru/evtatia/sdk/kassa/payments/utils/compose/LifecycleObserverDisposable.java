package ru.evtatia.sdk.kassa.payments.utils.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Keeps the lifecycle and observer together so that dispose() later hands this exact observer to
 * lifecycle.removeObserver.
 */
public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;

    public LifecycleObserverDisposable(
        Lifecycle lifecycle,
        LifecycleObserver observer
    ) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        lifecycle.removeObserver(observer);
    }
}
