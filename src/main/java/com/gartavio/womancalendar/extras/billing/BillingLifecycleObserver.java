/*
 * Turns the observed owner's destruction into a Completable, completing a shared subject in
 * onDestroy for subscribers of getDisposables().
 */
package com.gartavio.womancalendar.extras.billing;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

public class BillingLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * A CompletableSubject replays its completion, so subscribers that arrive after onDestroy
     * still complete at once.
     */
    @NonNull
    private final CompletableSubject disposables;

    public BillingLifecycleObserver() {
        disposables = CompletableSubject.create();
    }

    /**
     * Typed as Completable, so callers can subscribe but cannot call onComplete themselves.
     */
    @NonNull
    public Completable getDisposables() {
        return disposables;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Runs at the owner's final lifecycle event, DESTROYED, so everyone holding getDisposables()
        // sees it complete.
        disposables.onComplete();
    }

}
