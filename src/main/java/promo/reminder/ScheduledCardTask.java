/*
 * Use case whose Completable calls listener.onIndexChanged(3) when subscribed. Nothing runs until
 * subscription, and each subscription repeats the call.
 */
package promo.reminder;

import app.meta.ChangeListener;

import app.common.CompletableUseCase;

import io.reactivex.Completable;

public class ScheduledCardTask extends CompletableUseCase<Void> {
    private final ChangeListener listener;

    public ScheduledCardTask(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected Completable execute(Void dParams) {
        return Completable.fromAction(
                () -> listener.onIndexChanged(3));
    }
}
