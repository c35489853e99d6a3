package com.gartavio.womancalendar.extras.billing;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import f40.b_2;

public class BillingLifecycleObserver implements DefaultLifecycleObserver {

    @NonNull
    private final b_2 disposables;

    public BillingLifecycleObserver() {
        // One instance per observer; every getDisposables() caller receives this same object.
        disposables = b_2.J();
    }

    @NonNull
    public e30.b_2 getDisposables() {
        return disposables;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Runs at the owner's final lifecycle event, DESTROYED, so a() acts on everything callers
        // shared.
        disposables.a();
    }

}
