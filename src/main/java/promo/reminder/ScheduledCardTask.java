package promo.reminder;

import app.meta.ChangeListener;

import app.common.CompletableUseCase;

import ph0.b_2;

public class ScheduledCardTask extends CompletableUseCase<Void> {
    private final ChangeListener listener;

    public ScheduledCardTask(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected b_2 execute(Void dParams) {
        // The listener is called with the fixed index 3 only from inside the lambda, not while
        // execute runs.
        return b_2.u(
                () -> listener.onIndexChanged(3));
    }
}
